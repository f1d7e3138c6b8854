/*
 * Byte sink that is also a WritableByteChannel; every method except flush returns ds, so calls can
 * be chained.
 */
package app.core;

import java.nio.channels.WritableByteChannel;

public interface ds extends DataSink, WritableByteChannel {
    ds write(byte[] source);

    ds x(ByteData data);

    @Override
    void flush();

    ds writeByte(int value);

    ds writeInt(int value);

    ds i(long value);

    ds writeShort(int value);

    ds J(String text);
}
