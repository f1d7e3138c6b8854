package app.core;

/** NoWhenBranchException under the name some callers throw. */
public class FontLoader extends NoWhenBranchException {
    public FontLoader(int unused) {
    }
}
