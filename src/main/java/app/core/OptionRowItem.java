package app.core;

/**
 * A knowledge-point hit of the search dialog (ScreenLambda case 2): where it is and its text.
 * GUESS: the first commit only casts to it; the fields follow QuestionHit's book/chapter.
 */
public final class OptionRowItem {
    public final String book;
    public final String chapter;
    public final String text;

    public OptionRowItem(String book, String chapter, String text) {
        this.book = book;
        this.chapter = chapter;
        this.text = text;
    }
}
