/*
 * Encodes its entries as an ie0 built from the valueMap values, taken in the order given by the
 * keys vector. The output order therefore follows keys and not the hashtable's own iteration
 * order, so keys and valueMap must be filled together.
 */
package app.core;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class OrderedLookup extends r {
    /**
     * Values to encode, looked up by key; every element of keys is cast to ASN1ObjectIdentifier,
     * so keys may hold nothing else.
     */
    public Hashtable valueMap;
    public Vector keys;

    @Override
    public final org.bouncycastle.asn1.ASN1Primitive b() {
        final Vector keys = this.keys;
        // The list is sized up front to the number of keys, one value per key.
        final l entries = new l(keys.size());
        final Enumeration elements = keys.elements();
        while (elements.hasMoreElements()) {
            final org.bouncycastle.asn1.ASN1ObjectIdentifier key = (org.bouncycastle.asn1.ASN1ObjectIdentifier) elements.nextElement();
            entries.a((org.bouncycastle.asn1.ASN1Encodable) this.valueMap.get(key));
        }
        final ie0 sequence = new ie0(entries, 0);
        sequence.d = -1;
        return sequence;
    }
}
