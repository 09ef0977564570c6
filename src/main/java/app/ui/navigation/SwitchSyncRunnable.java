package app.ui.navigation;

import app.audio.Defaults;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Sets the switch from Defaults.themeDark: 1 turns it on, 0 turns it off, and any other value
 * leaves it unchanged.
 */
public final class SwitchSyncRunnable implements Runnable {
    public final SwitchMaterial switchView;

    @Override
    public final void run() {
        int theme = Defaults.themeDark;
        if (theme == 1) {
            this.switchView.setChecked(true);
        } else if (theme == 0) {
            this.switchView.setChecked(false);
        }
    }

    public SwitchSyncRunnable(SwitchMaterial view) {
        this.switchView = view;
    }
}
