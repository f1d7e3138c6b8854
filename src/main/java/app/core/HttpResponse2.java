package app.core;

/**
 * StudyApi.request's HttpResponse as TaskCoroutine kinds 6 and 8 read it: code is the HTTP status,
 * errorCode the server's error code.
 */
public final class HttpResponse2 {
    public final int code;
    public final String body;
    public final String errorCode;
    /** The server's error text (HttpResponse.message), as QuestionLoadCoroutine's SMS send reads it. */
    public final String error;

    public HttpResponse2(int code, String body, String errorCode) {
        this(code, body, errorCode, null);
    }

    public HttpResponse2(int code, String body, String errorCode, String error) {
        this.code = code;
        this.body = body;
        this.errorCode = errorCode;
        this.error = error;
    }

    public static HttpResponse2 of(HttpResponse response) {
        return new HttpResponse2(response.status, response.body, response.code, response.message);
    }
}
