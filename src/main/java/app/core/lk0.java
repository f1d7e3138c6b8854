package app.core;

/** Reads the value out of a holder (e). */
public interface lk0 {
    Object e(gv2 holder);
}
