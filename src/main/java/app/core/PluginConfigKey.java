/*
 * Type-parameter descriptor keyed by a ClassReference. equals and hashCode use only that key, so
 * instances with equal keys match in hash-based collections. toString always returns
 * "PluginConfigT".
 */
package app.core;

import java.util.List;

public final class PluginConfigKey implements TypeParameter {
    public volatile List cachedList;
    public final ClassReference key;

    public PluginConfigKey(ClassReference classReference) {
        Variance variance = Variance.INVARIANT;
        this.key = classReference;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PluginConfigKey) {
            ClassReference classReference = ((PluginConfigKey) obj).key;
            if (this.key.equals(classReference)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Equal keys give equal hashes, because the offset is the same constant for every
        // instance.
        return (this.key.hashCode() * 31) + 749883007;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Variance variance = Variance.INVARIANT;
        sb.append("PluginConfigT");
        return sb.toString();
    }
}
