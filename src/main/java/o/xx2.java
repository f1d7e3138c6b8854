/*
 * Adapts a PDFBox RandomAccessRead into an InputStream that keeps its own position. Every method
 * first seeks the source to that position, so seeks made on the source between calls do not move
 * where this stream reads. position advances only by the bytes read or the count skipped.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

import com.tom_roush.pdfbox.io.RandomAccessRead;

public class xx2 extends InputStream {
    public final RandomAccessRead source;
    public long position;

    public xx2(RandomAccessRead input) {
        this.source = input;
        this.position = 0L;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        long j = this.position;
        RandomAccessRead input = this.source;
        input.seek(j);
        // Counts bytes from position to the end, clamped because available returns an int. For
        // example, length 10 at position 4 gives 6.
        long length = input.length() - input.getPosition();
        if (length > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int) length;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        long j = this.position;
        RandomAccessRead input = this.source;
        input.seek(j);
        // At the end it returns -1 without reading or moving position.
        if (input.isEOF()) {
            return -1;
        }
        int read = input.read();
        if (read != -1) {
            this.position++;
        } else {
            input.getPosition();
        }
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        long j2 = this.position;
        RandomAccessRead input = this.source;
        input.seek(j2);
        // j is returned unchanged and added to position without being compared to the length.
        input.seek(this.position + j);
        this.position += j;
        return j;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.position;
        RandomAccessRead input = this.source;
        input.seek(j);
        if (input.isEOF()) {
            return -1;
        }
        int read = input.read(bArr, i, i2);
        if (read != -1) {
            // The count read may be smaller than i2, and position advances by exactly that count.
            this.position += read;
        } else {
            input.getPosition();
        }
        return read;
    }
}
