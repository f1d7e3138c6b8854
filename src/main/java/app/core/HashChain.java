package app.core;

/**
 * The steps of a data class's hashCode (result = result * 31 + field hash), as R8 outlined them:
 * each adds one field's hash to the running value and multiplies by the factor. The other outline
 * holders (JsonBuilders, Formatter, HashHelpers, MiscUtils) call these.
 */
public final class HashChain {
    private HashChain() {
    }

    /** (acc + Integer.hashCode(value)) * factor. */
    public static int hashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** (acc + value.hashCode()) * factor. */
    public static int hashObject(Object value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    public static int hashList(Object value, int acc, int factor) {
        return hashObject(value, acc, factor);
    }

    public static int combine(Object value, int acc, int factor) {
        return hashObject(value, acc, factor);
    }

    /** (acc + value.hashCode()) * factor, the running value first. */
    public static int hashString(int acc, int factor, Object value) {
        return (acc + value.hashCode()) * factor;
    }

    /** (acc + Boolean.hashCode(value)) * factor. */
    public static int hashBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int mixBoolean(int acc, int factor, boolean value) {
        return hashBoolean(acc, factor, value);
    }

    /** (acc + Long.hashCode(value)) * factor. */
    public static int hashLong(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /** (acc + Float.hashCode(value)) * factor. */
    public static int hashFloat(int acc, int factor, float value) {
        return (acc + Float.hashCode(value)) * factor;
    }

    /**
     * The exception the serializers whose encoding is not supported throw for a value (the
     * first-commit bodies only keep the throw).
     */
    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Not supported: " + value);
    }

    public static UnsupportedOperationException createException(Object value) {
        return unsupported(value);
    }

    public static UnsupportedOperationException createSerializationError(Object value) {
        return unsupported(value);
    }
}
