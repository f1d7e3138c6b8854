package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/**
 * BouncyCastle DERSequence(vector) (kind 0 of the merged copy). d is the copy's cached contents
 * length, -1 for not yet computed; the real DERSequence keeps its own (private) and starts at -1.
 */
public class ie0 extends DERSequence {
    public int d = -1;

    public ie0(ASN1EncodableVector elements, int kind) {
        super(elements);
    }
}
