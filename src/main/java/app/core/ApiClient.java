package app.core;

/**
 * The app server calls under the name OneKeyLoginTask uses: StudyApi.request, describeError and
 * fetchPoints (the points balance, null when it cannot be read).
 */
public final class ApiClient {
    public static HttpResponse request(AppContext context, String path, String method, String jsonBody, String token, int timeoutMillis) {
        return StudyApi.request(context, path, method, jsonBody, token, timeoutMillis);
    }

    public static String describeError(Exception error) {
        return StudyApi.describeError(error);
    }

    public static Integer fetchBalance(AppContext context) {
        return StudyApi.fetchPoints(context);
    }
}
