package app.audio;

public abstract class Defaults {
    /**
     * The theme in use, as the "theme_dark" preference stores it: 1 dark, 0 light, -1 not read
     * yet. MainActivity sets it on every start.
     */
    public static int themeDark = -1;
}
