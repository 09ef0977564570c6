/*
 * Shows LanguageItem rows in a RecyclerView, and new lists are diffed by LanguageDiffCallback when
 * submitted. onCreateViewHolder inflates a translator item binding and wraps it in a
 * LanguageViewHolder together with the activity and click listener. onBindViewHolder binds the
 * item, builds the translator credit line, hides that line when the translator is empty, and sets
 * a row click action. The activity and the listener are kept for the adapter's lifetime and passed
 * to every holder.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.aromaticnectarineapps.instagramsaver.R;

import app.ui.binding.TranslatorItemBinding;
import app.ui.binding.TranslatorItemBindingBase;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ClickActionListener2;

public final class LanguageAdapter extends ListAdapter<LanguageItem, RecyclerView.ViewHolder> {
    /**
     * Passed to each view holder this adapter creates, together with the click listener.
     */
    public final AppCompatActivity activity;
    public final LanguageClickListener clickListener;

    public LanguageAdapter(AppCompatActivity activity, LanguageClickListener onLanguageClickListener) {
        super(new LanguageDiffCallback());
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onLanguageClickListener, "onLanguageClickListener");
        this.activity = activity;
        this.clickListener = onLanguageClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageItem languageItem = getItem(position);
        // The cast holds because onCreateViewHolder creates only LanguageViewHolder instances.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(languageItem, "item");
        Intrinsics.checkNotNullParameter(languageItem, "item");
        TranslatorItemBinding translatorItemBinding = (TranslatorItemBinding) languageViewHolder.binding;
        translatorItemBinding.setItem(languageItem);
        // The prefix and the name are joined with no separator; for a translator of "" the text is
        // just the prefix, and the view is hidden below.
        String text = languageViewHolder.owner.getApplicationContext().getString(R.string.translated_by) + languageItem.translator;
        TextView textView = languageViewHolder.binding.txtTitleTranslator;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtTitleTranslator");
        textView.setText(text);
        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // previous row left.
        if (Intrinsics.areEqual(languageItem.translator, "")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // A fresh listener on each bind ties the click to this item, not to the item the recycled
        // row showed before.
        languageViewHolder.binding.rootLayout.setOnClickListener(new ClickActionListener2(9, languageViewHolder, languageItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        TranslatorItemBindingBase binding = TranslatorItemBindingBase.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewLanguageRecyclerItem….context), parent, false)");
        return new LanguageViewHolder(binding, this.activity, this.clickListener);
    }
}
