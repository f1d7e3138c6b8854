package app.core;

public final class KekRecipientInfo extends Asn1Element {
    public KekIdentifier kekIdentifier;
    public AlgorithmId keyEncryptionAlgorithm;
    public Asn1OctetString encryptedKey;
    public Asn1Integer version;

    /**
     * Returns null when the tagged object holds no sequence. Expects version, KEKIdentifier,
     * algorithm and encrypted key at indices 0 to 3. A wrong element type fails with
     * ClassCastException.
     */
    public static KekRecipientInfo getInstance(Asn1TaggedObject tagged, boolean explicit) {
        Asn1Sequence sequence = (Asn1Sequence) Asn1Sequence.TYPE.getContextInstance(tagged, explicit);
        if (sequence != null) {
            Asn1Sequence seq = Asn1Sequence.getInstance(sequence);
            KekRecipientInfo kekRecipientInfo = new KekRecipientInfo();
            kekRecipientInfo.version = (Asn1Integer) seq.getObjectAt(0);
            Name kekIdentifier = seq.getObjectAt(1);
            KekIdentifier identifier = null;
            // A null or already-built identifier is used as is. A raw sequence is parsed, and any
            // other type is rejected.
            if (kekIdentifier == null || (kekIdentifier instanceof KekIdentifier)) {
                identifier = (KekIdentifier) kekIdentifier;
            } else if (kekIdentifier instanceof Asn1Sequence) {
                Asn1Sequence varSeq = (Asn1Sequence) kekIdentifier;
                identifier = new KekIdentifier();
                identifier.keyIdentifier = (Asn1OctetString) varSeq.getObjectAt(0);
                int size = varSeq.size();
                // Size 1 holds only the key identifier. Size 2 adds either a date or another
                // attribute, told apart by type. Size 3 has both, date first. Any other size
                // throws.
                if (size != 1) {
                    if (size != 2) {
                        if (size != 3) {
                            throw new IllegalArgumentException("Invalid KEKIdentifier");
                        }
                        identifier.date = (Asn1Time) varSeq.getObjectAt(1);
                        Name time = varSeq.getObjectAt(2);
                        identifier.otherAttribute = OtherKeyAttribute.getInstance(time);
                    } else if (varSeq.getObjectAt(1) instanceof Asn1Time) {
                        identifier.date = (Asn1Time) varSeq.getObjectAt(1);
                    } else {
                        Name time2 = varSeq.getObjectAt(1);
                        identifier.otherAttribute = OtherKeyAttribute.getInstance(time2);
                    }
                }
            } else {
                throw new IllegalArgumentException("Invalid KEKIdentifier: ".concat(kekIdentifier.getClass().getName()));
            }
            kekRecipientInfo.kekIdentifier = identifier;
            kekRecipientInfo.keyEncryptionAlgorithm = AlgorithmId.getInstance(seq.getObjectAt(2));
            kekRecipientInfo.encryptedKey = (Asn1OctetString) seq.getObjectAt(3);
            return kekRecipientInfo;
        }
        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // Encodes the four fields in the same order that getInstance reads them.
        EncodableVector vector = new EncodableVector(4);
        vector.add(this.version);
        vector.add(this.kekIdentifier);
        vector.add(this.keyEncryptionAlgorithm);
        vector.add(this.encryptedKey);
        DefiniteSequence result = new DefiniteSequence(vector, 0);
        result.bodyLength = -1;
        return result;
    }
}
