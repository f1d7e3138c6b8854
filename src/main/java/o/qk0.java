package o;

/** GUESS: written from its only caller(s) in the first commit; the class body is absent there. */
public interface qk0 {
}
