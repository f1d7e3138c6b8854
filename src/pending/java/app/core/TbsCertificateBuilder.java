package app.core;

public final class TbsCertificateBuilder extends Asn1Base {
    public Asn1Sequence fallbackSequence;
    public Asn1Integer version;
    public Asn1Integer serialNumber;
    public Asn1AlgorithmId signature;
    public Asn1Name issuer;
    public Asn1Time startDate;
    public Asn1Time endDate;
    public Asn1Name subject;
    public SubjectKeyInfo subjectPublicKeyInfo;
    public Asn1BitString issuerUniqueId;
    public Asn1BitString subjectUniqueId;
    public Asn1Extensions extensions;

    @Override // app.core.Asn1Base
    public final Asn1Object build() {
        Asn1Integer version = this.version;
        Asn1Sequence fallbackSequence = this.fallbackSequence;
        if (SystemProperty.get("org.bouncycastle.x509.allow_non-der_tbscert") != null
                && !SystemProperty.getBoolean("org.bouncycastle.x509.allow_non-der_tbscert")) {
            Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(0, false);
            // Version 0 is the DER default and is left out. Any other version goes in under
            // explicit tag [0].
            if (!version.hasValue(0)) {
                asn1EncodableVector.add(new Asn1TaggedObject(true, 0, version, 1));
            }
            // The adds follow the TBSCertificate field order, and reordering them changes the
            // encoding.
            asn1EncodableVector.add(this.serialNumber);
            asn1EncodableVector.add(this.signature);
            asn1EncodableVector.add(this.issuer);
            Asn1EncodableVector asn1EncodableVector2 = new Asn1EncodableVector(2);
            asn1EncodableVector2.add(this.startDate);
            asn1EncodableVector2.add(this.endDate);
            Asn1DerSequence validity = new Asn1DerSequence(asn1EncodableVector2, 0);
            validity.contentsLength = -1;
            asn1EncodableVector.add(validity);
            Asn1Base subject = this.subject;
            // A missing subject is encoded as an empty SEQUENCE.
            if (subject == null) {
                Asn1DerSequence emptySubject = new Asn1DerSequence(0);
                subject = emptySubject;
                emptySubject.contentsLength = -1;
            }
            asn1EncodableVector.add(subject);
            asn1EncodableVector.add(this.subjectPublicKeyInfo);
            Asn1BitString issuerUniqueId = this.issuerUniqueId;
            if (issuerUniqueId != null) {
                // The unique identifiers take context tags [1] and [2]. Extensions take tag [3],
                // and each is added only when present.
                asn1EncodableVector.add(new Asn1TaggedObject(2, 128, 1, issuerUniqueId, 1));
            }
            Asn1BitString subjectUniqueId = this.subjectUniqueId;
            if (subjectUniqueId != null) {
                asn1EncodableVector.add(new Asn1TaggedObject(2, 128, 2, subjectUniqueId, 1));
            }
            Asn1Extensions extensions = this.extensions;
            if (extensions != null) {
                asn1EncodableVector.add(new Asn1TaggedObject(true, 3, extensions, 1));
            }
            Asn1DerSequence sequence = new Asn1DerSequence(asn1EncodableVector, 0);
            sequence.contentsLength = -1;
            return sequence;
        }
        return fallbackSequence;
    }
}
