/*
 * Fills the language adapter with a fixed list of languages, as a Kotlin coroutine body.
 * invokeSuspend builds one LanguageItem per language, sets each id to its list position, and
 * submits the list to the adapter, where LanguageDiffCallback matches rows by id. create and
 * invoke each wrap the same adapter in a new instance, and invoke runs the body at once and
 * returns Unit.
 */
package app.language;

import com.aromaticnectarineapps.instagramsaver.R;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.manager.language.LanguageManager$LanguageDialog$onCreateDialog$1$2$1", f = "LanguageManager.kt", l = {}, m = "invokeSuspend")
public final class LanguageLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the built list through submitList.
    public final LanguageAdapter adapter;

    public LanguageLoadCoroutine(LanguageAdapter adapter, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new LanguageLoadCoroutine(this.adapter, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LanguageLoadCoroutine coroutine = new LanguageLoadCoroutine(this.adapter, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The adapter must already be made by the time this runs.
        LanguageAdapter languageAdapter = this.adapter;
        // Two entries: English with an empty translator, so the adapter hides its credit line, and
        // Romanian with a translator credit.
        LanguageItem[] languageItems = new LanguageItem[2];
        // Mask 16 makes the constructor ignore the 0 passed as id and start at -1; the loop below
        // replaces that value.
        LanguageItem english = new LanguageItem("English", "", "en", R.drawable.drawable_en, 0, 16);
        int index = 0;
        languageItems[0] = english;
        languageItems[1] = new LanguageItem("Română", "Ana Popescu", "ro", R.drawable.drawable_ro, 0, 16);
        List list = CollectionsKt.listOf(languageItems);
        // Renumbers by position, so English gets 0 and Romanian 1, giving the unique ids the diff
        // callback matches on.
        for (Object item : list) {
            int next = index + 1;
            // Stops if the counter has wrapped negative past Int.MAX_VALUE, as Kotlin's indexed
            // iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((LanguageItem) item).id = index;
            index = next;
        }
        // ListAdapter diffs against its current list before updating rows, and it ignores a second
        // submission of the same list instance.
        languageAdapter.submitList(list);
        return Unit.INSTANCE;
    }
}
