/*
 * Flips the theme_dark preference through the given editor, writing 0 when Defaults.themeDark is 1
 * and 1 for any other value, then recreates the activity.
 */
package app.ui.navigation;

import android.content.SharedPreferences;
import android.view.View;

import app.audio.Defaults;

import com.tallalin.android.mediadownloader.MainActivity;

public final class ThemeToggleListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (Defaults.themeDark == 1) {
            this.editor.putInt("theme_dark", 0);
        } else {
            this.editor.putInt("theme_dark", 1);
        }
        // The editor is kept from construction, so each click reuses the same editor.
        this.editor.apply();
        this.activity.recreate();
    }

    public ThemeToggleListener(MainActivity mainActivity, SharedPreferences.Editor editor) {
        this.activity = mainActivity;
        this.editor = editor;
    }
}
