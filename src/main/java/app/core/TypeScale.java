package app.core;

import androidx.compose.ui.text.TextStyle;

/** The theme text styles (AppTypography) under the name ValueSupplier, LambdaWrapper and SpeechDialogContent cast to. */
public class TypeScale extends AppTypography {
    /** material3's default Typography(). */
    public TypeScale() {
        super();
    }

    public TypeScale(androidx.compose.material3.Typography typography) {
        super(typography);
    }

    /** Body text (bodyMedium). */
    public final TextStyle bodyStyle() {
        return bodyStyle;
    }

    /** A small note under a choice (bodySmall). */
    public final TextStyle noteStyle() {
        return smallStyle;
    }
}
