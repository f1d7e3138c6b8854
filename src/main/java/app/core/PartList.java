package app.core;

/** BouncyCastle ASN1EncodableVector(initialCapacity) (the same as l). */
public class PartList extends l {
    public PartList(int initialCapacity) {
        super(initialCapacity);
    }
}
