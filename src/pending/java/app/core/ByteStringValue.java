/*
 * Holds a byte array as a value whose text form is a hex dump. c() writes the prefix #1C, then the
 * length, then each byte as two uppercase hex digits, and toString returns that text. Equality
 * compares array contents, while o and q pass the bytes and their length to tu for binary output.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

import app.core.e0;
import app.core.tu;
import app.core.wz1;
import app.core.y;

public final class ByteStringValue extends y implements e0 {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public final byte[] bytes;

    public ByteStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Only bits 4-7 and 0-3 of i are read, so a negative byte such as -1 prints as FF.
     */
    public static void appendHexByte(StringBuffer stringBuffer, int i) {
        char[] digits = HEX_DIGITS;
        stringBuffer.append(digits[(i >>> 4) & 15]);
        stringBuffer.append(digits[i & 15]);
    }

    @Override
    public final String c() {
        byte[] data = this.bytes;
        int length = data.length;
        StringBuffer stringBuffer = new StringBuffer((tu.A(length) + length) * 2 + 3);
        stringBuffer.append("#1C");
        if (length >= 128) {
            // Long form: a count byte with the high bit set, then the big-endian length bytes.
            byte[] lengthBytes = new byte[5];
            int i = length;
            int i2 = 5;
            int i3;
            // For length 300 (0x012C), slots 4 and 3 get 2C and 01 and i3 ends at 3. The count
            // byte 0x82 then goes into slot 2, and 82 01 2C is printed.
            do {
                i3 = i2 - 1;
                lengthBytes[i3] = (byte) i;
                i >>>= 8;
                i2 = i3;
            } while (i != 0);
            int i4 = i2 - 1;
            lengthBytes[i4] = (byte) ((5 - i3) | 128);
            int i5 = i4;
            do {
                int i6 = i5 + 1;
                appendHexByte(stringBuffer, lengthBytes[i5]);
                i5 = i6;
            } while (i5 < 5);
        } else {
            // A length below 128 fits in one byte with its high bit clear.
            appendHexByte(stringBuffer, length);
        }
        for (int i7 = 0; i7 < length; i7++) {
            appendHexByte(stringBuffer, data[i7]);
        }
        return stringBuffer.toString();
    }

    @Override
    public final int hashCode() {
        return wz1.B(this.bytes);
    }

    @Override
    public final boolean m(y other) {
        if (!(other instanceof ByteStringValue)) {
            return false;
        }
        ByteStringValue that = (ByteStringValue) other;
        return Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public final void o(tu output, boolean tagged) throws IOException {
        output.V(28, tagged, this.bytes);
    }

    @Override
    public final String toString() {
        return c();
    }

    @Override
    public final boolean p() {
        return false;
    }

    @Override
    public final int q(boolean tagged) {
        return tu.B(this.bytes.length, tagged);
    }
}
