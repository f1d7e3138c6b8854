/*
 * Describes a serializable type by its name, kind, element count, element names and per-element
 * descriptors, all fixed at construction from a builder's lists. Index lookups read the stored
 * arrays directly. Equality compares the name, the type parameters and each element descriptor's
 * name and kind. The hash is computed lazily on first use and then reused.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SerialDescriptorImpl implements SerialDescriptor, DescriptorMarker {
    public final String serialName;
    public final Dispatch kind;
    public final int elementsCount;
    /**
     * A set copy of the names for membership checks; elementNames keeps their order for index
     * lookups.
     */
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;
    public final SerialDescriptor[] typeParameterDescriptors;
    public final SynchronizedLazy hashCodeValue;

    public SerialDescriptorImpl(String str, Dispatch dispatch, int i, List list, SerialBuilder serialBuilder) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        this.serialName = str;
        this.kind = dispatch;
        this.elementsCount = i;
        ArrayList arrayList = serialBuilder.names;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // The set is presized from the name count, so it does not need to grow while it is filled.
        HashSet hashSet = new HashSet(Lists.mapCapacity(CollectionSize.collectionSizeOrDefault(arrayList, 12)));
        CollectionJoins.addAll(arrayList, hashSet);
        this.elementNameSet = hashSet;
        this.elementNames = (String[]) arrayList.toArray(new String[0]);
        this.elementDescriptors = AppUtils3.toSectionArray(serialBuilder.descriptors);
        serialBuilder.annotations.toArray(new List[0]);
        ArrayList arrayList3 = serialBuilder.optionals;
        Intrinsics.checkNotNullParameter(arrayList3, "<this>");
        boolean[] zArr = new boolean[arrayList3.size()];
        int i2 = 0;
        for (Object obj : arrayList3) {
            int i3 = i2 + 1;
            zArr[i2] = ((Boolean) obj).booleanValue();
            i2 = i3;
        }
        String[] strArr = this.elementNames;
        Intrinsics.checkNotNullParameter(strArr, "<this>");
        IndexRange indexRange = new IndexRange(0, new IndexedFunction(0, strArr));
        ArrayList arrayList2 = new ArrayList(CollectionSize.collectionSizeOrDefault(indexRange, 10));
        SkippingIterator it = (SkippingIterator) indexRange.iterator();
        while (it.source.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) it.next();
            arrayList2.add(new ChunkPair(indexedValue.value, indexedValue.index));
        }
        Lists.sort(arrayList2);
        // Type parameters come from the list argument, not from the builder.
        this.typeParameterDescriptors = AppUtils3.toSectionArray(list);
        // The hash is not computed here; the lazy holder computes it on the first hashCode call.
        this.hashCodeValue = StudyScreenKt.lazyInitializer(new IndexedFunction(9, this));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Dispatch getKind() {
        return this.kind;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final String getElementName(int i) {
        // Reads the array directly, so an index below 0 or at or past the number of names throws
        // ArrayIndexOutOfBoundsException.
        return this.elementNames[i];
    }

    /**
     * Always false, as is isInline; getAnnotations always returns an empty list.
     */
    @Override
    public final boolean isNullable() {
        return false;
    }

    /**
     * The other object must be a SerialDescriptorImpl. Element names are not compared. Only these
     * must match: the serial name, the type parameter descriptors (compared element by element),
     * the element count, and each element descriptor's serial name and kind for every index below
     * that count. Example: two descriptors named Point whose two elements have matching
     * descriptors are equal even if one names its elements x and y and the other a and b.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SerialDescriptorImpl) {
            SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
            if (Intrinsics.areEqual(this.serialName, serialDescriptor.getSerialName())) {
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                if (Arrays.equals(this.typeParameterDescriptors, serialDescriptorImpl.typeParameterDescriptors) && this.elementsCount == serialDescriptor.getElementsCount()) {
                    int i = this.elementsCount;
                    for (int i2 = 0; i2 < i; i2++) {
                        if (!Intrinsics.areEqual(this.elementDescriptors[i2].getSerialName(), serialDescriptor.getElementDescriptor(i2).getSerialName()) || !Intrinsics.areEqual(this.elementDescriptors[i2].getKind(), serialDescriptor.getElementDescriptor(i2).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Set getElementNameSet() {
        return this.elementNameSet;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptors[i];
    }

    /**
     * Returns the value cached in the lazy holder, which computes it on the first call.
     */
    public final int hashCode() {
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    public final String toString() {
        // Prints the serial name, then '(', then the entries for indexes 0 up to elementsCount
        // minus one as rendered by the lambda and joined by ", ", then ')'; with zero elements the
        // result is the name followed by ().
        return CollectionJoins.joinToString(RangeUtils.until(0, this.elementsCount), ", ", Formatter.appendStringChar(new StringBuilder(), this.serialName, '('), ")", new LambdaFunction(21, this), 24);
    }
}
