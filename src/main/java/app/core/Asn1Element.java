package app.core;

import org.bouncycastle.asn1.ASN1Object;

/**
 * BouncyCastle ASN1Object under the name the first commit's ASN.1 copies extend.
 */
public abstract class Asn1Element extends ASN1Object {
}
