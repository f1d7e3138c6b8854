package app.core;

/** NetworkClient.send and the stdlib's count-overflow throw under QuestionParser's name. */
public final class CommonUtils {
    public static HttpResult send(HttpRequest request) throws RequestException {
        return NetworkClient.send(request);
    }

    public static void throwCountOverflow() {
        Support.throwCountOverflow();
    }
}
