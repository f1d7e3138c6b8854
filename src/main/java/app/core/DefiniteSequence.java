package app.core;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/**
 * BouncyCastle DERSequence built from a vector. R8 merged DER sequence constructors (kind) and
 * exposed its contentsLength; the real constructor already sets that to -1, so bodyLength is only
 * the copy's store of the same value.
 */
public class DefiniteSequence extends DERSequence {
    public int bodyLength = -1;

    public DefiniteSequence(ASN1EncodableVector vector, int kind) {
        super(vector);
    }
}
