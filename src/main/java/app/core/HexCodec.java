/*
 * Turns the first i bytes of an array into hex text bytes, two output bytes per input byte with
 * the high nibble first, by indexing the lookup table held in hexTable. Any exception is rethrown
 * as an AppStateException that carries the cause in its payload.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public abstract class HexCodec {
    public static final ByteArrayPool hexTable = new ByteArrayPool(8);

    public static byte[] encode(byte[] bArr, int i) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ByteArrayPool table = hexTable;
            table.getClass();
            // A negative count skips encoding and returns an empty array, and a count of zero also
            // gives an empty array.
            if (i >= 0) {
                byte[] bArr2 = new byte[72];
                int i2 = 0;
                // Encode in chunks of at most 36 input bytes (72 hex chars).
                while (i > 0) {
                    int min = Math.min(36, i);
                    int i3 = i2 + min;
                    int i4 = 0;
                    while (i2 < i3) {
                        byte b = bArr[i2];
                        int i5 = i4 + 1;
                        byte[] bArr3 = (byte[]) table.data;
                        // Worked nibbles: for byte 0xA7, (0xA7 & 255) >>> 4 is 10 and b & 15 is 7,
                        // so table entries 10 and 7 are written in that order.
                        bArr2[i4] = bArr3[(b & 255) >>> 4];
                        i4 += 2;
                        bArr2[i5] = bArr3[b & 15];
                        i2++;
                    }
                    byteArrayOutputStream.write(bArr2, 0, i4);
                    i -= min;
                    i2 = i3;
                }
            }
        } catch (Exception e) {
            AppStateException exception = new AppStateException("exception encoding Hex string: " + e.getMessage(), 2);
            exception.payload = e;
            throw exception;
        }
        return byteArrayOutputStream.toByteArray();
    }
}
