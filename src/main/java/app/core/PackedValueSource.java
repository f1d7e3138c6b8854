package app.core;

/**
 * GUESS: written from its one caller (IsFiniteCheck): supplies a value of two floats packed into a
 * long.
 */
public interface PackedValueSource {

    long packedValue();
}
