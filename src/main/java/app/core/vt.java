package app.core;

/** A supertype of SharedHelper with no member SharedHelper defines; its role is not visible here. */
public interface vt {
}
