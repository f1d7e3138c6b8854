/*
 * Encodes an octet string in BER. It uses one primitive element by default. When sub-strings are
 * given or the contents exceed chunkSize, it writes a constructed, indefinite-length element made
 * of pieces. encodedLength mirrors writeTo byte for byte, so the two must change together. flatten
 * joins sub-string contents into one array.
 */
package app.core;

import java.io.IOException;

public final class BerOctetString extends Asn1Object {
    public final int chunkSize;
    public final Asn1Object[] subStrings;

    public BerOctetString(byte[] contents, Asn1Object[] subStrings) {
        super(contents);
        // chunkSize is fixed at 1000 bytes, so contents of exactly 1000 bytes still use the
        // primitive form.
        this.chunkSize = 1000;
        this.subStrings = subStrings;
    }

    // Joins the contents of all parts into a single array.
    public static byte[] flatten(Asn1Object[] parts) {
        // No parts yields the shared empty array, and one part returns that part's own array
        // without copying. Only two or more parts are summed and copied; for example, parts of 3
        // and 5 bytes give an 8-byte array.
        int length = parts.length;
        if (length != 0) {
            if (length != 1) {
                int total = 0;
                for (int i = 0; i < length; i++) {
                    total += parts[i].contents.length;
                }
                byte[] joined = new byte[total];
                int offset = 0;
                for (int i = 0; i < length; i++) {
                    byte[] part = parts[i].contents;
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            }
            return parts[0].contents;
        }
        return Asn1Object.EMPTY_CONTENTS;
    }

    @Override
    public final void writeTo(EditorWrapper editorWrapper, boolean z) throws IOException {
        int size;
        if (isChunked()) {
            // The 128 length byte here and the two zero bytes written after the pieces form BER's
            // indefinite-length framing around the chunks.
            editorWrapper.writeTag(36, z);
            editorWrapper.writeByte(128);
            Asn1Object[] parts = this.subStrings;
            if (parts != null) {
                editorWrapper.writeElements(parts);
            } else {
                byte[] bytes = this.contents;
                int i = 0;
                // Without sub-strings, the contents are cut into primitive chunks: 2500 bytes give
                // chunks of 1000, 1000 and 500.
                while (i < bytes.length) {
                    size = Math.min(bytes.length - i, this.chunkSize);
                    editorWrapper.writeTag(4, true);
                    editorWrapper.writeLength(size);
                    editorWrapper.writeBytes(bytes, i, size);
                    i += size;
                }
            }
            editorWrapper.writeByte(0);
            editorWrapper.writeByte(0);
            return;
        }
        byte[] bytes2 = this.contents;
        size = bytes2.length;
        editorWrapper.writeTag(4, z);
        editorWrapper.writeLength(size);
        editorWrapper.writeBytes(bytes2, 0, size);
    }

    @Override
    public final boolean isChunked() {
        return this.subStrings != null || this.contents.length > this.chunkSize;
    }

    @Override
    public final int encodedLength(boolean z) {
        if (!isChunked()) {
            return EditorWrapper.encodedLength(this.contents.length, z);
        }
        // Framing overhead is 4 bytes with z and one fewer without it, covering the tag when z is
        // set, the length marker and the two closing zero bytes.
        int i = z ? 4 : 3;
        Asn1Object[] parts = this.subStrings;
        if (parts != null) {
            for (Asn1Object part : parts) {
                i += part.encodedLength(true);
            }
            return i;
        }
        int size = this.chunkSize;
        // For 2500 bytes, two full 1000-byte chunks plus a 500-byte remainder are added to the
        // overhead; a remainder of 0 adds nothing.
        int fullChunks = this.contents.length / size;
        int total = EditorWrapper.encodedLength(size, true) * fullChunks + i;
        int remainder = this.contents.length - (fullChunks * size);
        return remainder > 0 ? EditorWrapper.encodedLength(remainder, true) + total : total;
    }
}
