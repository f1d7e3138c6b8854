package app.core;

/**
 * Method, URL, body and attributes are captured once from the request data. The call context is
 * read from the delegate on every request.
 */
public final class HttpRequestWrapper implements HttpRequestView {
    public final ClientCall delegate;
    public final RequestMethod method;
    public final RequestUrl url;
    public final RequestBodyData body;
    public final AttributeMap attributes;

    public HttpRequestWrapper(ClientCall delegate, RequestData data) {
        this.delegate = delegate;
        this.method = data.method;
        this.url = data.url;
        this.body = data.body;
        this.attributes = data.attributes;
    }

    @Override
    public final RequestBody getBody() {
        return this.body;
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final CallContext getDelegateResult() {
        return this.delegate.getContext();
    }

    @Override
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final RequestUrl getUrl() {
        return this.url;
    }
}
