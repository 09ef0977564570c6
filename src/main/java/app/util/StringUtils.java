package app.util;

/** String concatenation for the binding mapper's error messages. */
public final class StringUtils {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
