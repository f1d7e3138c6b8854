package app.core;

/** Copies length bytes of original from offset into a new array (SharedHelper's byte copier role). */
public interface h20 {
    byte[] f(int offset, byte[] original, int length);
}
