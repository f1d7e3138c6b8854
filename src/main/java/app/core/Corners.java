package app.core;

import androidx.compose.ui.graphics.Shape;

/** Rounded corners under the name LambdaWrapper reads them by (the shapes are px2's). */
public final class Corners {
    /** The card corner (px2.c, 16dp). */
    public static final Shape CARD = px2.c;

    private Corners() {
    }
}
