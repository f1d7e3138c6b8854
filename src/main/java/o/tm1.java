/*
 * Mutable holder of float settings. Construction sets a and b to 1, h to 8, and i from jt3.b.
 */
package o;

public final class tm1 {
    public float c;
    public float d;
    public float e;
    public float f;
    public float g;
    public float a;
    public float b;
    public long  i;
    public float h;

    public tm1() {
        this.a = 1f;
        this.b = 1f;
        this.h = 8f;
        int c = jt3.c;
        this.i = jt3.b;
    }
}
