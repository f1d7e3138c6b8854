package app.core;

/**
 * StudyApi's request calls under the name QuestionLoadCoroutine (SMS send) uses. request returns
 * the answer as HttpResponse2: code is the HTTP status, error the server's error text.
 */
public final class AppApi {
    private AppApi() {
    }

    /** StudyApi.request (requestWithAuth). */
    public static HttpResponse2 request(AppContext context, String path, String method, String jsonBody, String token, int timeoutMillis) {
        return HttpResponse2.of(StudyApi.request(context, path, method, jsonBody, token, timeoutMillis));
    }

    /** StudyApi.errorMessage. */
    public static String errorMessage(Exception e) {
        return StudyApi.errorMessage(e);
    }
}
