package app.core;

/** GUESS: the value a DataHolder creates with itself (no-arg) and a FrameHolder keeps; no caller reads a member. */
public class Payload {
}
