package app.core;

/**
 * The R8 lambda QuizSheet passes with its insets padding, captured (3, 6): its inspector info, which
 * has no layout effect (MathKt.applyInsetsSides returns the modifier as it is). GUESS.
 */
public final class InsetsSides {
    public final int first;
    public final int second;

    public InsetsSides(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
