/*
 * Holds the language dialog for click handling; the class has no methods of its own.
 */
package app.language;

import com.tallalin.android.mediadownloader.manager.language.LanguageManager;

public final class LanguageClickListener {
    public final LanguageManager.LanguageDialog dialog;

    public LanguageClickListener(LanguageManager.LanguageDialog dialog) {
        this.dialog = dialog;
    }
}
