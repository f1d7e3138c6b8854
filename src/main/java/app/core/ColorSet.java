package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * A font weight (1..1000) as the app's copies of Compose's font code hold it (FontFamilyResolverImpl,
 * PageRangeLayout, the TypeScaleTokens copy ButtonTokens / TypefaceTokens copy TextStyles). The weights
 * the app passes to the real Text/TextStyle API are real FontWeights.
 */
public final class ColorSet {
    /** TypefaceTokens.WeightMedium. */
    public static final ColorSet primary = new ColorSet(500);
    /** TypefaceTokens.WeightRegular. */
    public static final ColorSet secondary = new ColorSet(400);
    /** FontWeight.Normal, the weight used when a span sets none. */
    public static final ColorSet regular = new ColorSet(400);
    /** Emphasised labels (FontWeight.SemiBold). */
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    public static final FontWeight emphasis = FontWeight.Companion.getSemiBold();

    public final int weight;

    public ColorSet(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSet && ((ColorSet) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
