/*
 * q ignores both arguments and always returns the receiver itself.
 */
package app.core;

public final class an1 extends k42 implements gl2 {
    public Object u;

    @Override
    public final Object q(hl0 convert, Object data) {
        return this;
    }
}
