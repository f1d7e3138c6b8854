package app.core;

/**
 * okio's Sink under the name ds (okio's BufferedSink) extends.
 */
public interface DataSink extends okio.Sink {
}
