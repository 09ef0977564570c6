package app.language;

import com.aromaticnectarineapps.instagramsaver.R;

import java.util.List;

import t0.r;
import t0.t.n;
import t0.v.o.a.h;
import t0.x.c.k;

import u0.a.d0;

/**
 * Fills the adapter with the fixed language list, with ids numbered by position.
 */
@t0.v.o.a.e(c = "com.tallalin.android.mediadownloader.manager.language.LanguageManager$LanguageDialog$onCreateDialog$1$2$1", f = "LanguageManager.kt", l = {}, m = "invokeSuspend")
public final class LanguageLoadCoroutine extends h implements t0.x.b.c<d0, t0.v.e<? super r>, Object> {
    public final LanguageDialogCoroutine parent;

    public LanguageLoadCoroutine(LanguageDialogCoroutine parent, t0.v.e completion) {
        super(2, completion);
        this.parent = parent;
    }

    @Override
    public final t0.v.e<r> a(Object value, t0.v.e<?> completion) {
        k.e(completion, "completion");
        return (t0.v.e<r>) (t0.v.e) new LanguageLoadCoroutine(this.parent, completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        t0.v.e completion = (t0.v.e) continuation;
        k.e(completion, "completion");
        LanguageLoadCoroutine coroutine = new LanguageLoadCoroutine(this.parent, completion);
        r unit = r.a;
        coroutine.e(unit);
        return unit;
    }

    @Override
    public final Object e(Object result) {
        r0.e.b.d.a.b4(result);
        // adapterRef.f must already hold the adapter by the time this runs.
        LanguageAdapter languageAdapter = (LanguageAdapter) this.parent.adapterRef.f;
        LanguageItem[] languageItems = new LanguageItem[2];
        // Mask 16 starts the id at -1. The loop below renumbers it.
        LanguageItem english = new LanguageItem("English", "", "en", R.drawable.drawable_en, 0, 16);
        int index = 0;
        languageItems[0] = english;
        // A non-empty translator makes the adapter show the credit line. English's empty one hides
        // it.
        languageItems[1] = new LanguageItem("Română", "Ana Popescu", "ro", R.drawable.drawable_ro, 0, 16);
        List list = n.A(languageItems);
        for (Object item : list) {
            int next = index + 1;
            if (index < 0) {
                n.R();
                throw null;
            }
            ((LanguageItem) item).id = index;
            index = next;
        }
        languageAdapter.p(list);
        return r.a;
    }
}
