/* STAND-IN for storage-chooser's Config (see StorageChooser): the settings the app gives it. */
package com.codekidlabs.storagechooser.models;

import android.app.FragmentManager;

public class Config {
    private FragmentManager fragmentManager;
    private boolean showMemoryBar;
    private boolean allowCustomPath;
    private float memorybarHeight;
    private String secondaryAction;
    private int[] scheme;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setShowMemoryBar(boolean showMemoryBar) {
        this.showMemoryBar = showMemoryBar;
    }

    public void setAllowCustomPath(boolean allowCustomPath) {
        this.allowCustomPath = allowCustomPath;
    }

    public void setMemorybarHeight(float memorybarHeight) {
        this.memorybarHeight = memorybarHeight;
    }

    /** the chooser type: "dir" picks a folder */
    public void setSecondaryAction(String secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    /** colours: [0] header background, [1] header text */
    public int[] getScheme() {
        return scheme;
    }

    public void setScheme(int[] scheme) {
        this.scheme = scheme;
    }
}
