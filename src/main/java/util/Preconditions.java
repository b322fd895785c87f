package util;

/**
 * Argument checks and message building shared by the small parts.
 */
public final class Preconditions {

    /** Gives prefix followed by the value, e.g. "Unexpected hex digit: g". */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
