package app.core;

/** The blocking HTTP call under the name TaskCoroutine's crash upload uses: CoreUtils.execute. */
public final class HttpClient {
    private HttpClient() {
    }

    public static HttpResult execute(HttpRequest request) {
        return CoreUtils.execute(request);
    }
}
