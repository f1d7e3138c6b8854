package app.core;

/** The long cell under the name most callers use; the same thing as Box. */
public class HashState extends Box {
}
