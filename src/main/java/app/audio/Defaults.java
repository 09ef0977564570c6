package app.audio;

public abstract class Defaults {
    /**
     * -1 marks a value that is not set. The field is mutable.
     */
    public static int UNSET_VALUE = -1;
}
