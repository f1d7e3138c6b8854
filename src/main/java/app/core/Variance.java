package app.core;

/**
 * kotlin.reflect.KVariance's constants under the app name Variance. The lowered type-reference code
 * only reads INVARIANT (R8's leftover class-init reads) and values() (its switch map).
 */
public enum Variance {
    INVARIANT,
    IN,
    OUT
}
