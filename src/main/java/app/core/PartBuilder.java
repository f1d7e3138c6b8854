package app.core;

import org.bouncycastle.asn1.ASN1Primitive;

/** BouncyCastle ASN1Object as ListItemBuilder names it: buildNode() = toASN1Primitive(). */
public abstract class PartBuilder extends r {
    public abstract ASN1Primitive buildNode();

    @Override
    public ASN1Primitive b() {
        return buildNode();
    }
}
