package app.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/** BouncyCastle ASN1Object; the first-commit copies name toASN1Primitive() b(). */
public abstract class r extends ASN1Object {
    public abstract ASN1Primitive b();

    @Override
    public ASN1Primitive toASN1Primitive() {
        return b();
    }
}
