package app.core;

/** A container made with an initial capacity (SharedHelper's no-arg constructor). */
public class bw1 {
    public final int a;

    public bw1(final int capacity) {
        this.a = capacity;
    }
}
