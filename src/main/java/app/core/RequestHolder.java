/*
 * Mutable bundle with no behavior, holding font loading inputs, a text style, an arbitrary payload
 * and a start time.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
public final class RequestHolder {
    public FontLoader loader;
    public DensityConverter environment;
    public FontFamily.Resolver fetcher;
    public TextStyle style;
    public Object payload;
    public long startTime;
}
