/*
 * Produces the ASN.1 form of an X.509 to-be-signed certificate body. It either returns
 * fallbackSequence as held or rebuilds a DER sequence from the individual fields, in the order
 * X.509 defines. The rebuild happens only when the allow_non-der_tbscert system property is
 * present and getBoolean reports false.
 */
package app.core;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;

public final class TbsCertificateBuilder extends ASN1Object {
    /**
     * Returned as is whenever the rebuild branch is not taken.
     */
    public ASN1Sequence fallbackSequence;
    public ASN1Integer version;
    public ASN1Integer serialNumber;
    public AlgorithmIdentifier signature;
    public X500Name issuer;
    public Time startDate;
    public Time endDate;
    public X500Name subject;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;
    public ASN1BitString issuerUniqueId;
    public ASN1BitString subjectUniqueId;
    public Extensions extensions;

    @Override // app.core.Asn1Base
    public final ASN1Primitive toASN1Primitive() {
        ASN1Integer version = this.version;
        ASN1Sequence fallbackSequence = this.fallbackSequence;
        // Example: if the property is unset, or getBoolean reports true, fallbackSequence is
        // returned; if it reports false, the sequence is rebuilt.
        if (SystemProperty.get("org.bouncycastle.x509.allow_non-der_tbscert") != null
                && !SystemProperty.getBoolean("org.bouncycastle.x509.allow_non-der_tbscert")) {
            ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
            // Version 0 is the default, so it is left out; any other value is added with explicit
            // tag [0].
            if (!version.hasValue(0)) {
                asn1EncodableVector.add(new DERTaggedObject(true, 0, version));
            }
            asn1EncodableVector.add(this.serialNumber);
            asn1EncodableVector.add(this.signature);
            asn1EncodableVector.add(this.issuer);
            ASN1EncodableVector asn1EncodableVector2 = new ASN1EncodableVector(2);
            asn1EncodableVector2.add(this.startDate);
            asn1EncodableVector2.add(this.endDate);
            // Validity is a nested sequence of the start date followed by the end date.
            DERSequence validity = new DERSequence(asn1EncodableVector2);
            asn1EncodableVector.add(validity);
            ASN1Object subject = this.subject;
            // A null subject is written as an empty sequence, so the field is still present.
            if (subject == null) {
                DERSequence emptySubject = new DERSequence();
                subject = emptySubject;
            }
            asn1EncodableVector.add(subject);
            asn1EncodableVector.add(this.subjectPublicKeyInfo);
            ASN1BitString issuerUniqueId = this.issuerUniqueId;
            // The two unique ids use implicit tags [1] and [2] and are added only when set;
            // extensions use explicit tag [3].
            if (issuerUniqueId != null) {
                asn1EncodableVector.add(new DERTaggedObject(false, 1, issuerUniqueId));
            }
            ASN1BitString subjectUniqueId = this.subjectUniqueId;
            if (subjectUniqueId != null) {
                asn1EncodableVector.add(new DERTaggedObject(false, 2, subjectUniqueId));
            }
            Extensions extensions = this.extensions;
            if (extensions != null) {
                asn1EncodableVector.add(new DERTaggedObject(true, 3, extensions));
            }
            // Fields are read at call time, so changes made to them show up in the next encoding.
            DERSequence sequence = new DERSequence(asn1EncodableVector);
            return sequence;
        }
        return fallbackSequence;
    }
}
