package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** GUESS: written from its only caller (LayoutDefaults.DEFAULT_SPACING = new Spacing(4)); the class body is absent in the first commit. */
public class Spacing {
    public final int value;

    public Spacing(int value) {
        this.value = value;
    }

    /** Arrangement.Top (ChatScreenLambda's column). */
    public static final Arrangement.Vertical TOP = Arrangements.top;

    /** Arrangement.Start (ChatScreenLambda's rows). */
    public static final Arrangement.Horizontal START = Arrangements.start;

    /** Arrangement.spacedBy(space.dp), see Arrangements.spacedBy. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangements.spacedBy(space);
    }
}
