package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt's rowMeasurePolicy under the caller's name: the real policy, wrapped as w33 (v33.a). */
public final class RowLayoutKt {
    private RowLayoutKt() {
    }

    public static w33 rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return v33.a(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
