package app.core;

/**
 * The hash step of a data class's generated hashCode (RechargeOption): adds one int field to the
 * running hash and multiplies by the factor.
 */
public final class Objects {
    public static int hashStep(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** prefix + value + suffix (QuestionLoadCoroutine's SMS failure text); Formatter.concat. */
    public static String concat(int value, String prefix, String suffix) {
        return Formatter.concat(value, prefix, suffix);
    }
}
