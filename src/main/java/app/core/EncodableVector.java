package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;

/**
 * BouncyCastle ASN1EncodableVector under the caller's name.
 */
public class EncodableVector extends ASN1EncodableVector {
    public EncodableVector(int initialCapacity) {
        super(initialCapacity);
    }
}
