/*
 * Wraps a byte array as outgoing HTTP content, reporting the array's length and a content type
 * that falls back to ContentTypes.DEFAULT.
 */
package app.core;

import io.ktor.http.ContentType;

public final class ByteArrayBody extends ByteContent {
    public final Object data;
    public final ContentType contentType;
    public final long contentLength;

    public ByteArrayBody(ContentType contentType, Object data) {
        this.data = data;
        // A null type is replaced, so getContentType() never returns null.
        if (contentType == null) {
            contentType = ContentTypes.DEFAULT;
        }
        this.contentType = contentType;
        // data must be a byte[], or this cast throws; the length is fixed at construction.
        this.contentLength = ((byte[]) data).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] getBytes() {
        return (byte[]) this.data;
    }
}
