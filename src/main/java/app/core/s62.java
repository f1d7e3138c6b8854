package app.core;

/** A container made empty (SharedHelper's no-arg constructor). */
public class s62 {
}
