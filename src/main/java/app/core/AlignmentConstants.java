/*
 * Resolves the ALIGN_LEFT and ALIGN_RIGHT constants of Layout.Alignment by matching enum names
 * when the class loads, and exposes them as leftAlignment and rightAlignment.
 */
package app.core;

import android.text.Layout;
import kotlin.jvm.internal.Intrinsics;

public abstract class AlignmentConstants {
    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;

    static {
        Layout.Alignment[] alignmentArrValues = Layout.Alignment.values();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Both results start as ALIGN_NORMAL, so a name missing from values() leaves its field at
        // ALIGN_NORMAL.
        Layout.Alignment alignment2 = alignment;
        for (Layout.Alignment alignment3 : alignmentArrValues) {
            if (Intrinsics.areEqual(alignment3.name(), "ALIGN_LEFT")) {
                alignment = alignment3;
            } else if (Intrinsics.areEqual(alignment3.name(), "ALIGN_RIGHT")) {
                alignment2 = alignment3;
            }
        }
        leftAlignment = alignment;
        rightAlignment = alignment2;
    }
}
