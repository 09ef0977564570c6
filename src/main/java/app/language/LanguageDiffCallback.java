/*
 * Diff rules for the language list: two rows are the same item when their ids match, and unchanged
 * only when all fields match through LanguageItem.equals.
 */
package app.language;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDiffCallback extends DiffUtil.ItemCallback<LanguageItem> {
    @Override
    public boolean areContentsTheSame(LanguageItem oldItem, LanguageItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(LanguageItem oldItem, LanguageItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on ids being unique within a list; LanguageLoadCoroutine numbers them by
        // position.
        return oldItem.id == newItem.id;
    }
}
