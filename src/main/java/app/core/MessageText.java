package app.core;

/** Message texts: wrapStatus puts an HTTP status between a prefix and a suffix ("下单失败（" 500 "）..."). */
public final class MessageText {
    private MessageText() {
    }

    public static String wrapStatus(int status, String prefix, String suffix) {
        return prefix + status + suffix;
    }
}
