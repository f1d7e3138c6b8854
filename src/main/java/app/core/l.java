/*
 * A growable list of ASN.1 elements; the constructor presets the backing capacity and a appends
 * one element.
 */
package app.core;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;

/** BouncyCastle ASN1EncodableVector(initialCapacity); a = add. */
public class l extends ASN1EncodableVector {
    public l(int initialCapacity) {
        super(initialCapacity);
    }

    public final void a(ASN1Encodable element) {
        add(element);
    }
}
