/*
 * A read-only key and value pair implementing Map.Entry, whose equality, hashing and text depend
 * on kind. For kind 0 it follows the Map.Entry contract: equal to any entry with equal key and
 * value, hashed as key hash XOR value hash, printed as key=value; any other kind uses Object's
 * identity versions. getKey and getValue return the stored fields for every kind, and setValue
 * always throws UnsupportedOperationException.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ImmutableEntry implements Map.Entry, EntryMarker {
    public final int kind;
    public final Object key;
    public final Object value;

    /**
     * The argument order is key, kind, value, not the order the fields are declared in.
     */
    public ImmutableEntry(Object obj, int i, Object obj2) {
        this.kind = i;
        this.key = obj;
        this.value = obj2;
    }

    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry;
                if (obj instanceof Map.Entry) {
                    entry = (Map.Entry) obj;
                } else {
                    entry = null;
                }
                // Intrinsics.areEqual treats two nulls as equal, so null keys or values still
                // match.
                return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), getValue());
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            default:
                return this.key;
            case 0:
                return this.key;
        }
    }

    public Object getValue() {
        switch (this.kind) {
            default:
                return this.value;
            case 0:
                return this.value;
        }
    }

    public int hashCode() {
        switch (this.kind) {
            case 0:
                Object obj = this.key;
                int iHashCode = 0;
                // A null key or value counts as 0, so an entry with key k and a null value hashes
                // to k.hashCode().
                int iHashCode2 = obj != null ? obj.hashCode() : 0;
                Object objN = getValue();
                if (objN != null) {
                    iHashCode = objN.hashCode();
                }
                return iHashCode2 ^ iHashCode;
            default:
                return super.hashCode();
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }

    public Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
