/*
 * Value for one language row: display name, translator credit, short ISO code, flag drawable and
 * an id, where only the id can change. equals, hashCode and toString all cover the five fields, so
 * changing id changes both equality and the hash.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    public final String language;
    public final String translator;
    public final String shortIso;
    public final int flagDrawable;
    /**
     * Not final, so LanguageLoadCoroutine can set it to the list position after construction.
     */
    public int id;

    /**
     * defaultsMask only chooses between the given id and -1, and its other bits are ignored; for
     * example, LanguageLoadCoroutine passes 16 (0x10), so its items start at -1 whatever id it
     * gives.
     */
    public LanguageItem(String language, String translator, String shortIso, int flagDrawable, int id, int defaultsMask) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(translator, "translator");
        Intrinsics.checkNotNullParameter(shortIso, "shortIso");
        // Bit 0x10 of the mask selects the default id of -1
        int itemId = (defaultsMask & 0x10) != 0 ? -1 : id;
        this.language = language;
        this.translator = translator;
        this.shortIso = shortIso;
        this.flagDrawable = flagDrawable;
        this.id = itemId;
    }

    @Override
    public int hashCode() {
        String language = this.language;
        // Folds the fields in declaration order with multiplier 31; a null string counts as 0, and
        // int overflow simply wraps.
        int hash = (language != null ? language.hashCode() : 0) * 31;
        String translator = this.translator;
        int hash2 = (hash + (translator != null ? translator.hashCode() : 0)) * 31;
        String shortIso = this.shortIso;
        return ((hash2 + (shortIso != null ? shortIso.hashCode() : 0)) * 31 + this.flagDrawable) * 31 + this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LanguageItem(language=");
        sb.append(this.language);
        sb.append(", translator=");
        sb.append(this.translator);
        sb.append(", shortIso=");
        sb.append(this.shortIso);
        sb.append(", flagDrawable=");
        sb.append(this.flagDrawable);
        sb.append(", id=");
        return sb.append(this.id).append(")").toString();
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; otherwise only another LanguageItem with all
        // five fields equal matches.
        if (this != obj) {
            if (obj instanceof LanguageItem) {
                LanguageItem languageItem = (LanguageItem) obj;
                if (Intrinsics.areEqual(this.language, languageItem.language) && Intrinsics.areEqual(this.translator, languageItem.translator) && Intrinsics.areEqual(this.shortIso, languageItem.shortIso) && this.flagDrawable == languageItem.flagDrawable && this.id == languageItem.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
