package app.util;

/** String concatenation that R8 outlined from the binding mapper's error messages. */
public final class StringUtils {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
