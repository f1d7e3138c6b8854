package app.core;

/** GUESS: the operator of an Expression (font dictionary entry); nothing reads its members. */
public final class Operator {
}
