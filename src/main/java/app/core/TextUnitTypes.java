package app.core;

/** TextUnitType comparison on packed unit types (Compose's TextUnitType.equals). */
public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean same(long type, long other) {
        return type == other;
    }
}
