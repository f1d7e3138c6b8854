package app.core;

/** SetsKt under its minified name (DocumentExtractor's image extensions). */
public final class cd3 {
    private cd3() {
    }

    /** setOf(vararg elements), see SetHelpers.setOf. */
    public static java.util.Set k0(Object[] elements) {
        return SetHelpers.setOf(elements);
    }
}
