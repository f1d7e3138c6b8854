package app.core;

/** A mutable long cell shared between a loop and its frame callback (kotlin.jvm.internal.Ref.LongRef). */
public class Box {
    public long value;
}
