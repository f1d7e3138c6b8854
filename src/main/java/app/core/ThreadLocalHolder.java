/*
 * Holds DEFAULT_INDEX, which the static initializer sets to 0 while also creating four ThreadLocal
 * objects.
 */
package app.core;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
    }
}
