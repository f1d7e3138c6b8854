/*
 * Builds a PartGroup of up to four parts in fixed order: the leading integer, the optional
 * algorithm identifier when set, the content algorithm identifier, then the trailing octet string.
 * With optional null the group has three parts.
 */
package app.core;

public final class ListItemBuilder extends PartBuilder {
    public org.bouncycastle.asn1.ASN1Integer leading;
    public org.bouncycastle.asn1.x509.AlgorithmIdentifier optional;
    public org.bouncycastle.asn1.x509.AlgorithmIdentifier content;
    public org.bouncycastle.asn1.ASN1OctetString trailing;

    @Override
    public final org.bouncycastle.asn1.ASN1Primitive buildNode() {
        PartList parts = new PartList(4);
        parts.add(leading);
        org.bouncycastle.asn1.x509.AlgorithmIdentifier optional = this.optional;
        // the optional part is only added when present, wrapped first
        if (optional != null) {
            parts.add(new PartWrapper(false, 0, optional, 1));
        }
        parts.add(content);
        parts.add(trailing);
        PartGroup group = new PartGroup(parts, 0);
        group.limit = -1;
        return group;
    }
}
