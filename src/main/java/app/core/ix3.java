package app.core;

import androidx.compose.ui.text.TextStyle;

/** material3 Typography under its minified name: the slots under their minified field names (a..o by slot order). */
public class ix3 extends TextStyles {
    /** titleSmall */
    public final TextStyle i = titleSmall;
    /** bodyLarge */
    public final TextStyle j = bodyLarge;
    /** bodyMedium */
    public final TextStyle k = bodyMedium;
    /** bodySmall */
    public final TextStyle l = bodySmall;
    /** labelLarge */
    public final TextStyle m = labelLarge;
    /** labelMedium */
    public final TextStyle n = labelMedium;
    /** labelSmall */
    public final TextStyle o_3 = labelSmall;

    /** material3's default Typography(). */
    public ix3() {
        super();
    }

    public ix3(androidx.compose.material3.Typography typography) {
        super(typography);
    }

    /** getLabelMedium(), minified. */
    public final TextStyle c() {
        return labelMedium;
    }

    /** getTitleMedium(), minified. */
    public final TextStyle e() {
        return titleMedium;
    }
}
