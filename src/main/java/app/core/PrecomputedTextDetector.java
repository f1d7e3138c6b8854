package app.core;

/**
 * The base PrecomputedTextSpanner overrides: emoji2 UnprecomputeTextOnModificationSpannable
 * .PrecomputedTextDetector, which is package-private and so can not be extended from app.core.
 * The base answer (before API 28) is false; value is the int the subclass passes up.
 */
public class PrecomputedTextDetector {
    public final int value;

    public PrecomputedTextDetector(int value) {
        this.value = value;
    }

    public boolean isPrecomputed(CharSequence charSequence) {
        return false;
    }
}
