/*
 * An ASN.1 value holding raw bytes. It encodes the array through EditorWrapper under tag 19 and
 * takes its length from EditorWrapper.lengthOf. Both asString and toString render the bytes as
 * hex.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends Asn1Object implements Asn1String {
    public final byte[] data;

    public BytesValue(byte[] bArr) {
        // The array is stored as given, so changing it later changes equality, hash and encoding.
        this.data = bArr;
    }

    @Override // app.core.Asn1String
    public final String asString() {
        return HexUtils.toHex(this.data);
    }

    @Override // app.core.Asn1Object
    public final int encodedLength(boolean z) {
        return EditorWrapper.lengthOf(this.data.length, z);
    }

    @Override // app.core.Asn1Object
    public final boolean asn1Equals(Asn1Object obj) {
        // Equality is by content: only another BytesValue with equal bytes matches, and hashCode
        // hashes the same array, so the two agree.
        if (!(obj instanceof BytesValue)) {
            return false;
        }
        BytesValue other = (BytesValue) obj;
        return Arrays.equals(this.data, other.data);
    }

    @Override // app.core.Asn1Object
    public final void encode(EditorWrapper output, boolean constructed) throws IOException {
        output.writeEncoded(19, constructed, this.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return MathKt.hashBytes(this.data);
    }

    @Override // app.core.Asn1Object
    public final boolean isContainer() {
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        return HexUtils.toHex(this.data);
    }
}
