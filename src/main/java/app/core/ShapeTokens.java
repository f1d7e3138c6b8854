package app.core;

import app.core.tm2;

/**
 * Rounded shapes grow in steps of 4: 10, 14, 18, 22.
 */
public abstract class ShapeTokens {
    public static final ShapeSet smallShape;
    public static final ShapeSet mediumShape;
    public static final ShapeSet largeShape;
    public static final ShapeSet extraLargeShape;
    public static final ShapeSet fullShape;

    static {
        smallShape = ShapeFactory.rounded(10);
        mediumShape = ShapeFactory.rounded(14);
        largeShape = ShapeFactory.rounded(18);
        extraLargeShape = ShapeFactory.rounded(22);
        final tm2 percentCornerSize = new tm2(50);
        // All four corners share one corner-size instance.
        fullShape = new ShapeSet(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static ShapeSet getMediumShape() {
        return mediumShape;
    }

    public static ShapeSet getFullShape() {
        return fullShape;
    }

    /** The rounded shape of app buttons and boxes (the 14 step, mediumShape). */
    public static final ShapeSet rounded = mediumShape;

    /** The same shapes under the names the quiz composables read. */
    public static final ShapeSet small = smallShape;
    public static final ShapeSet medium = mediumShape;
    public static final ShapeSet large = largeShape;
    /** Input fields' shape: GUESSED as the 14 step (not in the first commit). */
    public static final ShapeSet inputShape = mediumShape;
    /** Cards' shape: GUESSED as the 18 step (not in the first commit). */
    public static final ShapeSet cardShape = largeShape;
}
