package app.core;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERTaggedObject;

/** BouncyCastle DERTaggedObject(explicit, tagNo, obj) (kind 1 of the merged copy). */
public class PartWrapper extends DERTaggedObject {
    public PartWrapper(boolean explicit, int tagNo, ASN1Encodable obj, int kind) {
        super(explicit, tagNo, obj);
    }
}
