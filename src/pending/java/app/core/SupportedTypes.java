/*
 * Builds the SUPPORTED set of type constants once when the class loads. The set holds
 * ExtraTypes.twelfth, ExtraTypes.ninth and ComposedTypes third, fourth, seventh and eighth.
 * Membership follows the equals and hashCode of those constants.
 */
package app.core;

import java.util.HashSet;

public abstract class SupportedTypes {
    public static final HashSet SUPPORTED;

    static {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        // The set is assigned before it is filled, but code that reads SUPPORTED after class
        // initialization finishes sees all six additions.
        SUPPORTED = hashSet3;
        hashSet.add(BaseTypes.eighth);
        hashSet.add(ExtendedTypes.ninth);
        hashSet.add(ExtendedTypes.tenth);
        hashSet.add(ExtendedTypes.eleventh);
        hashSet.add(ExtendedTypes.twelfth);
        hashSet2.add(BaseTypes.seventh);
        hashSet2.add(BaseTypes.sixth);
        hashSet2.add(ExtendedTypes.fifth);
        hashSet2.add(ExtendedTypes.first);
        hashSet2.add(ExtendedTypes.sixth);
        hashSet2.add(ExtendedTypes.second);
        hashSet2.add(ExtendedTypes.seventh);
        hashSet2.add(ExtendedTypes.third);
        hashSet2.add(ExtendedTypes.eighth);
        hashSet2.add(ExtendedTypes.fourth);
        hashSet3.add(ExtraTypes.twelfth);
        hashSet3.add(ExtraTypes.ninth);
        hashSet3.add(ComposedTypes.seventh);
        hashSet3.add(ComposedTypes.eighth);
        hashSet3.add(ComposedTypes.third);
        hashSet3.add(ComposedTypes.fourth);
    }
}
