package app.core;

import androidx.compose.ui.graphics.Shape;

/** Rounded corners under the name LambdaWrapper reads them by (the shapes are px2's). */
public final class Corners {
    /** The card corner (px2.c, 16dp). */
    public static final Shape CARD = px2.c;

    /** The text field corner (px2.a(), 12dp): the big-question answer editor (LambdaWrapper kind 0). */
    public static final Shape FIELD = px2.a();

    private Corners() {
    }
}
