/*
 * Holds the integer ids that data binding uses to name layout variables, as in setVariable and
 * notifyPropertyChanged calls.
 */
package com.tallalin.android.mediadownloader;

/** Ids of the layouts' binding variables, as the data-binding compiler generates them. */
public class BR {
    /**
     * _all is the id data binding reports when every property of an object changed at once.
     */
    public static final int _all = 0;
    /**
     * The ids run from 0 to 21 without gaps, and each is unique, as one id names one variable.
     */
    public static final int position = 1;
    public static final int author = 2;
    public static final int changeAdapterTypeListener = 3;
    public static final int contextMenuClickListener = 4;
    public static final int index = 5;
    public static final int deleteClickListener = 6;
    public static final int element = 7;
    public static final int filterClickListener = 8;
    public static final int filterMenuLauncher = 9;
    public static final int homeViewModel = 10;
    public static final int item = 11;
    public static final int licenseItem = 12;
    public static final int imageUrl = 13;
    public static final int listener = 14;
    public static final int mediaSource = 15;
    public static final int nameClickListener = 16;
    public static final int repostClickListener = 17;
    public static final int shareClickListener = 18;
    public static final int quickSaveClickListener = 19;
    public static final int viewModel = 20;
    public static final int viewPagerAdapter = 21;
}
