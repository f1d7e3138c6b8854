/*
 * Presents a byte source as ASN.1 octet strings or as an input stream, in one of two modes. Mode
 * 0, from the RawSource constructor, reads the raw source through a SourceInputStream. Mode 1,
 * from the no-argument constructor, expects source to hold a StreamWrapper assigned afterwards.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements ByteSource {

    public final int mode;
    public Object source;

    public StreamSource(RawSource rawSource) {
        this.mode = 0;
        this.source = rawSource;
    }

    public static BerOctetString fromStream(RawSource rawSource) throws IOException {
        // Reads the whole stream into a BerOctetString.
        return new BerOctetString(CoroutineSupport.readAll(new SourceInputStream(rawSource)), null);
    }

    @Override
    public Asn1Object readBytes() throws IOException {
        switch (this.mode) {
            case 0:
                return fromStream((RawSource) this.source);
            default:
                // Mode 1 copies the wrapper's bytes into a DerOctetString.
                return new DerOctetString(((StreamWrapper) this.source).toByteArray());
        }
    }

    @Override
    public InputStream openStream() {
        switch (this.mode) {
            case 0:
                // Mode 0 wraps the source anew on each call, while mode 1 returns the wrapper
                // itself.
                return new SourceInputStream((RawSource) this.source);
            default:
                return (StreamWrapper) this.source;
        }
    }

    @Override
    public Asn1Object toBytes() {
        switch (this.mode) {
            case 0:
                try {
                    return fromStream((RawSource) this.source);
                } catch (IOException e) {
                    // Rethrows the IOException as the unchecked ParseException, keeping it as the
                    // cause.
                    throw new ParseException("IOException converting stream to byte array: " + e.getMessage(), e);
                }
            default:
                try {
                    return readBytes();
                } catch (IOException e2) {
                    throw new ParseException("IOException converting stream to byte array: " + e2.getMessage(), e2);
                }
        }
    }

    public StreamSource() {
        this.mode = 1;
    }
}
