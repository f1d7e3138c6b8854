/*
 * Mutable record of an index, a key and a value tied to an up1 scope, with an i60 slot d that
 * starts as null.
 */
package o;

import app.core.i60;

public final class tp1 {

    public i60 d;
    public final up1 e;
    public final Object a;
    public final Object b;
    public int c;

    public tp1(up1 scope, int index, Object key, Object value) {
        this.e = scope;
        this.a = key;
        this.c = index;
        this.b = value;

    }
}
