/*
 * Stores protobuf fields by wire tag in two parallel arrays, tags and values, whose first count
 * slots are in use. addField appends to a mutable set and grows both arrays through
 * ensureCapacity. computeSize sums each field's encoded size and caches the total in memoizedSize.
 * writeTo emits the fields in insertion order through the ArchiveWriter's CodedOutput. equals and
 * hashCode look only at the used slots, never at spare capacity.
 */
package app.core;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set whose mutable flag is false, so addField throws on it.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int memoizedSize;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int i, int[] iArr, Object[] objArr, boolean z) {
        // -1 marks the size as not yet computed; computeSize fills it on the first call.
        this.memoizedSize = -1;
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFieldSet newMutable() {
        // Mutable sets start with room for 8 fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = i2 / 2;
            // The new capacity is the larger of the request and one and a half times count, and at
            // least 8. A full set with count 8 that needs 9 grows to 12.
            if (i3 + i2 >= i) {
                i = i3 + i2;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    public final int computeSize() {
        int computeRawVarint64Size;
        int i = this.memoizedSize;
        // A cached size is returned as is, so the sum runs once per set.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // Upper bits hold the field number, lower three bits the wire type
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 != 0) {
                if (i6 == 1) {
                    ((Long) this.values[i3]).getClass();
                    // The cast checks that the stored value is a Long; only the field number feeds
                    // a fixed64 size.
                    computeRawVarint64Size = CodedOutput.computeFixed64Size(i5);
                } else if (i6 == 2) {
                    computeRawVarint64Size = CodedOutput.computeBytesSize(i5, (ByteData) this.values[i3]);
                } else if (i6 != 3) {
                    if (i6 == 5) {
                        ((Integer) this.values[i3]).getClass();
                        computeRawVarint64Size = CodedOutput.computeFixed32Size(i5);
                    } else {
                        // Wire types 4, 6 and 7 have no sized form here and throw.
                        throw new IllegalStateException(ProtocolErrors.invalidWireType());
                    }
                } else {
                    // A group counts its start and end tags plus the nested set's own size.
                    int tagSize = CodedOutput.computeTagSize(i5) * 2;
                    computeRawVarint64Size = ((UnknownFieldSet) this.values[i3]).computeSize() + tagSize;
                }
                i2 += computeRawVarint64Size;
            } else {
                long longValue = ((Long) this.values[i3]).longValue();
                // A varint costs its encoded length plus the tag; for example, tag 8 is field 1
                // with wire type 0.
                i2 += CodedOutput.computeVarint64Size(longValue) + CodedOutput.computeTagSize(i5);
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    public final void addField(int i, Object obj) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Growth happens before the write, so slot count always exists; the tag is stored whole,
        // with field number and wire type together.
        ensureCapacity(this.count + 1);
        int[] iArr = this.tags;
        int i2 = this.count;
        iArr[i2] = i;
        this.values[i2] = obj;
        this.count = i2 + 1;
    }

    public final void writeTo(ArchiveWriter archiveWriter) {
        int i = this.count;
        if (i != 0) {
            // An empty set skips the cast and writes nothing; otherwise the output must be a
            // CodedOutput.
            CodedOutput codedOutput = (CodedOutput) archiveWriter.output;
            for (int i3 = 0; i3 < this.count; i3++) {
                int i4 = this.tags[i3];
                Object obj = this.values[i3];
                int i5 = i4 >>> 3;
                int i6 = i4 & 7;
                if (i6 != 0) {
                    if (i6 != 1) {
                        if (i6 != 2) {
                            if (i6 != 3) {
                                if (i6 == 5) {
                                    codedOutput.writeFixed32(i5, ((Integer) obj).intValue());
                                } else {
                                    throw new RuntimeException(ProtocolErrors.invalidWireType());
                                }
                            } else {
                                // Groups are framed by start (3) and end (4) tags
                                codedOutput.writeTag(i5, 3);
                                ((UnknownFieldSet) obj).writeTo(archiveWriter);
                                codedOutput.writeTag(i5, 4);
                            }
                        } else {
                            // Length-delimited values go through the writer's own writeBytes
                            // rather than straight to the CodedOutput.
                            archiveWriter.writeBytes(i5, (ByteData) obj);
                        }
                    } else {
                        codedOutput.writeFixed64(i5, ((Long) obj).longValue());
                    }
                } else {
                    codedOutput.writeUInt64(i5, ((Long) obj).longValue());
                }
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i = this.count;
        // Sets with different counts differ at once. Otherwise tags are compared before values,
        // slot by slot, and each used value must be non-null.
        if (i != unknownFieldSet.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSet.tags;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            if (iArr[i3] != iArr2[i3]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] objArr2 = unknownFieldSet.values;
        int i4 = this.count;
        while (i2 < i4) {
            if (!objArr[i2].equals(objArr2[i2])) {
                return false;
            }
            i2++;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.count;
        // Mixes count, a tag hash and a value hash, with each chain starting at 17. An empty set
        // hashes to 506991, since (527·31 + 17)·31 + 17 = 506991.
        int i2 = (i + 527) * 31;
        int[] iArr = this.tags;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        int i5 = (i2 + i3) * 31;
        Object[] objArr = this.values;
        int i6 = 17;
        for (int i7 = 0; i7 < this.count; i7++) {
            i6 = (i6 * 31) + objArr[i7].hashCode();
        }
        return i5 + i6;
    }
}
