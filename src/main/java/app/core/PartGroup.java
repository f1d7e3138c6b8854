package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;

/** BouncyCastle DERSequence(vector) (the same as ie0); limit is the copy's cached length, -1 unset. */
public class PartGroup extends ie0 {
    public int limit = -1;

    public PartGroup(ASN1EncodableVector elements, int kind) {
        super(elements, kind);
    }
}
