package app.core;

/** One line of a read-aloud session, as the player sheet lists it. */
public final class SessionSegment {
    public final String text;

    public SessionSegment(String text) {
        this.text = text;
    }
}
