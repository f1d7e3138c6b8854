/*
 * Builds a table that maps Variance ordinals 0, 1 and 2 to switch case numbers 1, 2 and 3. Each
 * slot is written inside its own try, so a NoSuchFieldError leaves that slot at zero.
 */
package app.core;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$app$core$Variance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Variance = is;
    }
}
