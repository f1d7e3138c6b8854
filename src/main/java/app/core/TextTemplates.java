package app.core;

/** prefix + first + middle + second + suffix (the prompt lines of QuestionParser). */
public final class TextTemplates {
    public static String joinInts(int first, int second, String prefix, String middle, String suffix) {
        return Outlined.intPair(first, second, prefix, middle, suffix).toString();
    }
}
