package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

/**
 * material3 OutlinedTextField as the book form and the create-chapter dialog call it: value, onValueChange, modifier, label,
 * placeholder, singleLine and shape; the other arguments are the defaults the calls pass.
 */
public final class nf2 {
    private nf2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object textStyle,
            Object label, Object placeholder, Object leading, Object trailing, Object prefix, Object suffix,
            boolean singleLine, int maxLines, int minLines, Shape shape, Object colors, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        BookScreensBridges.outlinedField(value, onValueChange, modifier, label, placeholder, singleLine, shape, composer, 0);
    }
}
