/*
 * Parses and re-encodes a CMS key-encryption-key recipient record with Bouncy Castle types. The
 * record is a four-element ASN.1 sequence of version, identifier, key encryption algorithm and
 * encrypted key. getInstance reads the elements by position and builds the identifier from a
 * nested sequence when needed. toASN1Primitive writes the same four fields back in the same order.
 */
package app.core;

import org.bouncycastle.asn1.cms.OtherKeyAttribute;

public final class KekRecipientInfo extends Asn1Element {
    public KekIdentifier kekIdentifier;
    public org.bouncycastle.asn1.x509.AlgorithmIdentifier keyEncryptionAlgorithm;
    public org.bouncycastle.asn1.ASN1OctetString encryptedKey;
    public org.bouncycastle.asn1.ASN1Integer version;

    /**
     * Returns null when no sequence is obtained. Elements 0 and 3 are cast directly, so a wrong
     * element type there raises ClassCastException.
     */
    public static KekRecipientInfo getInstance(org.bouncycastle.asn1.ASN1TaggedObject tagged, boolean explicit) {
        org.bouncycastle.asn1.ASN1Sequence sequence = org.bouncycastle.asn1.ASN1Sequence.getInstance(tagged, explicit);
        if (sequence != null) {
            org.bouncycastle.asn1.ASN1Sequence seq = org.bouncycastle.asn1.ASN1Sequence.getInstance(sequence);
            KekRecipientInfo kekRecipientInfo = new KekRecipientInfo();
            kekRecipientInfo.version = (org.bouncycastle.asn1.ASN1Integer) seq.getObjectAt(0);
            org.bouncycastle.asn1.ASN1Encodable kekIdentifier = seq.getObjectAt(1);
            KekIdentifier identifier = null;
            // An element that is already a KekIdentifier is used as is, and a null element leaves
            // the identifier null.
            if (kekIdentifier == null || (kekIdentifier instanceof KekIdentifier)) {
                identifier = (KekIdentifier) kekIdentifier;
            } else if (kekIdentifier instanceof org.bouncycastle.asn1.ASN1Sequence) {
                // The nested sequence's first element is always taken as the key identifier octet
                // string.
                org.bouncycastle.asn1.ASN1Sequence varSeq = (org.bouncycastle.asn1.ASN1Sequence) kekIdentifier;
                identifier = new KekIdentifier();
                identifier.keyIdentifier = (org.bouncycastle.asn1.ASN1OctetString) varSeq.getObjectAt(0);
                int size = varSeq.size();
                // Size 1 needs nothing more. With size 3, the date comes before the other
                // attribute. Size 2 holds only one of the two, chosen by whether it is a
                // GeneralizedTime. Any other size reaching this check is rejected.
                if (size != 1) {
                    if (size != 2) {
                        if (size != 3) {
                            throw new IllegalArgumentException("Invalid KEKIdentifier");
                        }
                        identifier.date = (org.bouncycastle.asn1.ASN1GeneralizedTime) varSeq.getObjectAt(1);
                        org.bouncycastle.asn1.ASN1Encodable time = varSeq.getObjectAt(2);
                        identifier.otherAttribute = OtherKeyAttribute.getInstance(time);
                    } else if (varSeq.getObjectAt(1) instanceof org.bouncycastle.asn1.ASN1GeneralizedTime) {
                        identifier.date = (org.bouncycastle.asn1.ASN1GeneralizedTime) varSeq.getObjectAt(1);
                    } else {
                        org.bouncycastle.asn1.ASN1Encodable time2 = varSeq.getObjectAt(1);
                        identifier.otherAttribute = OtherKeyAttribute.getInstance(time2);
                    }
                }
            } else {
                // Any other element type is rejected, and the message names its class.
                throw new IllegalArgumentException("Invalid KEKIdentifier: ".concat(kekIdentifier.getClass().getName()));
            }
            kekRecipientInfo.kekIdentifier = identifier;
            // The algorithm element is converted through AlgorithmIdentifier.getInstance, while
            // the key is cast directly.
            kekRecipientInfo.keyEncryptionAlgorithm = org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(seq.getObjectAt(2));
            kekRecipientInfo.encryptedKey = (org.bouncycastle.asn1.ASN1OctetString) seq.getObjectAt(3);
            return kekRecipientInfo;
        }
        return null;
    }

    @Override
    public final org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        // The capacity of 4 matches the fields, and the add order must match the positions
        // getInstance reads.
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
