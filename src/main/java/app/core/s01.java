package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** Compose FontWeight's companion under its minified name: e W500 (Medium), f W600 (SemiBold), g W700 (Bold), by declaration order. */
public final class s01 {
    public static final FontWeight e = FontWeight.Companion.getW500();
    public static final FontWeight f = FontWeight.Companion.getW600();
    public static final FontWeight g = FontWeight.Companion.getW700();

    private s01() {
    }
}
