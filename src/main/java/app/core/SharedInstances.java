/*
 * Holds two shared Compose font families, the platform default and sans-serif, created once when
 * the class loads.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily;

public abstract class SharedInstances {
    public static final FontFamily primary = FontFamily.Companion.getDefault();
    public static final FontFamily secondary = FontFamily.Companion.getSansSerif();
}
