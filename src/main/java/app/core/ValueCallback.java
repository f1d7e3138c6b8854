/*
 * A single-method callback that receives one untyped value from its caller.
 */
package app.core;

public interface ValueCallback {
    void accept(Object value);
}
