package app.core;

/** GUESS: the R8-merged base of BaseValue and LastTruncation; it only keeps the int its subclasses pass. */
public abstract class CodedValue {
    public final int code;

    public CodedValue(int code) {
        this.code = code;
    }
}
