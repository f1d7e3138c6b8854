package app.core;

import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;

/**
 * GUESS: ktor's HttpRequest as the app kept it (R8 pruned call/headers): the members
 * HttpRequestWrapper (ktor DefaultHttpRequest) overrides, with ktor's types.
 */
public interface HttpRequestView {
    OutgoingContent getBody();

    Attributes getAttributes();

    /** The call's coroutine context (HttpRequest.coroutineContext). */
    CoroutineContext getDelegateResult();

    HttpMethod getMethod();

    Url getUrl();
}
