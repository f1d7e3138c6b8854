/*
 * ASN.1 ENUMERATED value kept as its two's-complement content bytes. Negative values are refused,
 * as are inputs flagged by Asn1Checks.x. Values compare by byte content and encode as a primitive.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

import app.core.wz1;

public final class EnumeratedValue extends Asn1Object {
    public static final EnumeratedValue[] CACHE = new EnumeratedValue[12];
    public final byte[] bytes;

    public EnumeratedValue(byte[] bArr, boolean z) {
        if (Asn1Checks.x(bArr)) {
            throw new IllegalArgumentException("malformed enumerated");
        }
        // The top bit of the first byte is the sign bit, so a first byte such as 0x80 would mean a
        // negative value and is refused.
        if ((bArr[0] & 128) != 0) {
            throw new IllegalArgumentException("enumerated must be non-negative");
        }
        this.bytes = z ? wz1.p(bArr) : bArr;
        int length = bArr.length - 1;
        for (int i = 0; i < length; i++) {
            if (bArr[i] != (bArr[i + 1] >> 7)) {
                return;
            }
        }
    }

    @Override
    public final int hashCode() {
        return wz1.B(this.bytes);
    }

    @Override // app.core.Asn1Object
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof EnumeratedValue)) {
            return false;
        }
        EnumeratedValue enumeratedValue = (EnumeratedValue) asn1Object;
        // Only the byte arrays are compared, so two different encodings of one number count as
        // unequal.
        return Arrays.equals(this.bytes, enumeratedValue.bytes);
    }

    @Override // app.core.Asn1Object
    public final void encode(PrefsEditor prefsEditor, boolean z) throws IOException {
        // 10 is the universal ASN.1 tag number for ENUMERATED; z is passed through to the writer.
        prefsEditor.V(10, z, this.bytes);
    }

    @Override // app.core.Asn1Object
    public final boolean isConstructed() {
        return false;
    }

    @Override // app.core.Asn1Object
    public final int encodedLength(boolean z) {
        return PrefsEditor.B(this.bytes.length, z);
    }
}
