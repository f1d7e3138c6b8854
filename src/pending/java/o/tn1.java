/*
 * Result object that reports a fixed width, height and value map and returns null from c. On b it
 * passes a single value to the onResult callback.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class tn1
        implements h02 {
    public final int a;
    public final int b;
    public final Map c;
    public final un1 d;
    public final zn1 e;
    public final Function1 f;

    public tn1(int width, int height, Map values, un1 state, zn1 owner, Function1 onResult) {
        this.a = width;
        this.b = height;
        this.c = values;
        this.d = state;
        this.e = owner;
        this.f = onResult;
    }

    @Override
    public final Map a(){
        return c;
    }


    @Override

    public final Function1 c() {
        return null;
    }

    @Override
    public final int d() {
        return a;
    }
    @Override
    public final int getHeight() {
        return b;
    }

    @Override
    public final void b() {
        mn1 outer = e.a;
        boolean v = d.t();
        Function1 fun = f;
        // When d.t() is true and outer.K.b.U is non-null, the callback gets U.i. In every other
        // case it gets outer.K.b.i, so each call to b invokes the callback exactly once.
        if (v) {
            uv1 laCo = outer.K.b.U;
            if (laCo != null) {
                fun.invoke(laCo.i);
                return;
            }
        }
        fun.invoke(outer.K.b.i);
    }


}
