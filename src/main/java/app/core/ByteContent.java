package app.core;

import io.ktor.http.content.OutgoingContent;

/** ktor OutgoingContent.ByteArrayContent; the first-commit copies name bytes() getBytes(). */
public abstract class ByteContent extends OutgoingContent.ByteArrayContent {
    public abstract byte[] getBytes();

    @Override
    public byte[] bytes() {
        return getBytes();
    }
}
