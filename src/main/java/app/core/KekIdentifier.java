package app.core;

import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.KEKIdentifier;
import org.bouncycastle.asn1.cms.OtherKeyAttribute;

/**
 * BouncyCastle cms KEKIdentifier as KekRecipientInfo fills it (no-arg, then the three fields; the
 * first commit lacks its copy). Encoding is the real KEKIdentifier's.
 */
public final class KekIdentifier extends Asn1Element {
    public ASN1OctetString keyIdentifier;
    public ASN1GeneralizedTime date;
    public OtherKeyAttribute otherAttribute;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new KEKIdentifier(keyIdentifier.getOctets(), date, otherAttribute).toASN1Primitive();
    }
}
