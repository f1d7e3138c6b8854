package app.core;

/** A named marker object compared by identity (kotlinx's Symbol), e.g. Toaster2.REMOVED. */
public final class SentinelState {
    public final String symbol;

    public SentinelState(String symbol) {
        this.symbol = symbol;
    }

    public String toString() {
        return "<" + this.symbol + ">";
    }
}
