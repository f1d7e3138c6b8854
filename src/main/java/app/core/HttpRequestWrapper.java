/*
 * Copies the method, URL, body and attributes of ktor request data into final fields and keeps the
 * owning client call, exposing them through HttpRequestView. Only the coroutine context is read
 * live from the call on each request.
 */
package app.core;

public final class HttpRequestWrapper implements HttpRequestView {
    public final io.ktor.client.call.HttpClientCall delegate;
    public final io.ktor.http.HttpMethod method;
    public final io.ktor.http.Url url;
    public final io.ktor.http.content.OutgoingContent body;
    public final io.ktor.util.Attributes attributes;

    public HttpRequestWrapper(io.ktor.client.call.HttpClientCall delegate, io.ktor.client.request.HttpRequestData data) {
        this.delegate = delegate;
        this.method = data.getMethod();
        this.url = data.getUrl();
        this.body = data.getBody();
        this.attributes = data.getAttributes();
    }

    @Override
    public final io.ktor.http.content.OutgoingContent getBody() {
        return this.body;
    }

    @Override
    public final io.ktor.util.Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getDelegateResult() {
        // Returns the call's coroutine context on every request rather than a stored copy.
        return this.delegate.getCoroutineContext();
    }

    @Override
    public final io.ktor.http.HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final io.ktor.http.Url getUrl() {
        return this.url;
    }
}
