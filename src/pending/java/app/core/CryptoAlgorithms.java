/*
 * Static setup for cipher algorithm identifiers. DEFAULT_FLAGS is fixed to 0. The static block
 * fills four HashSets, one each for DES-family names and cipher ids, digest and MAC ids, further
 * digest and MAC ids, and PBE and hash ids. The sets are local variables of the block, so
 * DEFAULT_FLAGS is the only value other code can read.
 */
package app.core;

import java.util.HashSet;

public abstract class CryptoAlgorithms {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        HashSet hashSet4 = new HashSet();
        hashSet.add("DES");
        hashSet.add("DESEDE");
        hashSet.add(DesIds.DES.value);
        hashSet.add(CipherIds.FIRST.value);
        hashSet.add(CipherIds.SECOND.value);
        hashSet2.add(DigestIds.DIGEST_H);
        hashSet2.add(MacIds.MAC_I);
        hashSet2.add(MacIds.MAC_J);
        hashSet2.add(MacIds.MAC_K);
        hashSet2.add(MacIds.MAC_L);
        hashSet3.add(DigestIds.DIGEST_G);
        hashSet3.add(DigestIds.DIGEST_F);
        hashSet3.add(MacIds.MAC_E);
        hashSet3.add(MacIds.MAC_A);
        hashSet3.add(MacIds.MAC_F);
        hashSet3.add(MacIds.MAC_B);
        hashSet3.add(MacIds.MAC_G);
        hashSet3.add(MacIds.MAC_C);
        hashSet3.add(MacIds.MAC_H);
        hashSet3.add(MacIds.MAC_D);
        hashSet4.add(PbeIds.PBE_L);
        hashSet4.add(HashIds.HASH_G);
        hashSet4.add(HashIds.HASH_H);
    }
}
