/*
 * A closeable source whose read fills an okio Buffer, taking a long and returning a long.
 */
package app.core;

public interface ReadableSource extends AutoCloseable {
    long read(okio.Buffer buffer, long j);
}
