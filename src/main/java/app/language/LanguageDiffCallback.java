package app.language;

import q0.y.b.a0;

import t0.x.c.k;

public final class LanguageDiffCallback extends a0 {
    @Override
    public boolean a(Object oldObject, Object newObject) {
        LanguageItem oldItem = (LanguageItem) oldObject;
        LanguageItem newItem = (LanguageItem) newObject;
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        // Contents match only when every field, id included, is equal.
        return k.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
        LanguageItem oldItem = (LanguageItem) oldObject;
        LanguageItem newItem = (LanguageItem) newObject;
        k.e(oldItem, "oldItem");
        k.e(newItem, "newItem");
        // Rows count as the same entry when ids match, even if other fields differ.
        return oldItem.id == newItem.id;
    }
}
