package o;

/** GUESS: the companion object of lr (BringIntoViewSpec copy); lr only touches it. */
public final class kr {
    public static final kr a = new kr();
}
