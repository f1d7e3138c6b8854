package app.core;

public final class KeywordMarks {
    /** A line with its keyword bracket marks 【 and 】 removed (GUESS: the app's own helper; no trim). */
    public static String remove(String line) {
        return line.replace("\u3010", "").replace("\u3011", "");
    }
}
