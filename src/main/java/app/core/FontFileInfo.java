/*
 * Holds one font file's weight, italic flag, variation settings, collection index and resource id,
 * all set once by the constructor.
 */
package app.core;

/** One font file of a font family resource (androidx.core's FontResourcesParserCompat.FontFileResourceEntry). */
public final class FontFileInfo {
    public final int weight;
    public final boolean italic;
    public final String variationSettings;
    /**
     * Index of this font inside a TrueType collection file.
     */
    public final int ttcIndex;
    public final int resourceId;

    public FontFileInfo(int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
    }
}
