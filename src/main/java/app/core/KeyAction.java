/*
 * Re-exports the Compose text field's KeyCommand enum constants as static fields of the same
 * names, so Java code can test a command from the key mapping against them. Each field holds the
 * library's own constant, so both == and equals match the value Compose returns. The private
 * constructor keeps the class from being instantiated.
 */
package app.core;

import androidx.compose.foundation.text.KeyCommand;

/**
 * The text field key commands (Compose KeyCommand) under the app's name, as the first-commit
 * key mapping copy (AppUtils4.mapKeyEvent) returns them.
 */
public final class KeyAction {
    private KeyAction() {
    }

    /**
     * These fields are not enum constant names, so they cannot serve as case labels in a switch
     * over KeyCommand; compare with == or equals, or switch on the enum's own names.
     */
    public static final KeyCommand REDO = KeyCommand.REDO;
    public static final KeyCommand COPY = KeyCommand.COPY;
    public static final KeyCommand PASTE = KeyCommand.PASTE;
    public static final KeyCommand CUT = KeyCommand.CUT;
    public static final KeyCommand SELECT_ALL = KeyCommand.SELECT_ALL;
    public static final KeyCommand UNDO = KeyCommand.UNDO;
    /**
     * The eight SELECT_ commands from here on mirror, in the same order, the eight movement
     * commands from LEFT_CHAR to LINE_END below.
     */
    public static final KeyCommand SELECT_LEFT_CHAR = KeyCommand.SELECT_LEFT_CHAR;
    public static final KeyCommand SELECT_RIGHT_CHAR = KeyCommand.SELECT_RIGHT_CHAR;
    public static final KeyCommand SELECT_UP = KeyCommand.SELECT_UP;
    public static final KeyCommand SELECT_DOWN = KeyCommand.SELECT_DOWN;
    public static final KeyCommand SELECT_PAGE_UP = KeyCommand.SELECT_PAGE_UP;
    public static final KeyCommand SELECT_PAGE_DOWN = KeyCommand.SELECT_PAGE_DOWN;
    public static final KeyCommand SELECT_LINE_START = KeyCommand.SELECT_LINE_START;
    public static final KeyCommand SELECT_LINE_END = KeyCommand.SELECT_LINE_END;
    public static final KeyCommand LEFT_CHAR = KeyCommand.LEFT_CHAR;
    public static final KeyCommand RIGHT_CHAR = KeyCommand.RIGHT_CHAR;
    public static final KeyCommand UP = KeyCommand.UP;
    public static final KeyCommand DOWN = KeyCommand.DOWN;
    public static final KeyCommand PAGE_UP = KeyCommand.PAGE_UP;
    public static final KeyCommand PAGE_DOWN = KeyCommand.PAGE_DOWN;
    public static final KeyCommand LINE_START = KeyCommand.LINE_START;
    public static final KeyCommand LINE_END = KeyCommand.LINE_END;
    /**
     * The deletion, tab and new-line commands have no SELECT_ counterpart, unlike the movement
     * groups around them.
     */
    public static final KeyCommand DELETE_PREV_CHAR = KeyCommand.DELETE_PREV_CHAR;
    public static final KeyCommand DELETE_NEXT_CHAR = KeyCommand.DELETE_NEXT_CHAR;
    public static final KeyCommand TAB = KeyCommand.TAB;
    public static final KeyCommand NEW_LINE = KeyCommand.NEW_LINE;
    /**
     * These four SELECT_ commands mirror LINE_LEFT, LINE_RIGHT, HOME and END just below, in the
     * same order.
     */
    public static final KeyCommand SELECT_LINE_LEFT = KeyCommand.SELECT_LINE_LEFT;
    public static final KeyCommand SELECT_LINE_RIGHT = KeyCommand.SELECT_LINE_RIGHT;
    public static final KeyCommand SELECT_HOME = KeyCommand.SELECT_HOME;
    public static final KeyCommand SELECT_END = KeyCommand.SELECT_END;
    public static final KeyCommand LINE_LEFT = KeyCommand.LINE_LEFT;
    public static final KeyCommand LINE_RIGHT = KeyCommand.LINE_RIGHT;
    public static final KeyCommand HOME = KeyCommand.HOME;
    public static final KeyCommand END = KeyCommand.END;
    /**
     * The same pattern holds for words and paragraphs: these four mirror LEFT_WORD through
     * NEXT_PARAGRAPH.
     */
    public static final KeyCommand SELECT_LEFT_WORD = KeyCommand.SELECT_LEFT_WORD;
    public static final KeyCommand SELECT_RIGHT_WORD = KeyCommand.SELECT_RIGHT_WORD;
    public static final KeyCommand SELECT_PREV_PARAGRAPH = KeyCommand.SELECT_PREV_PARAGRAPH;
    public static final KeyCommand SELECT_NEXT_PARAGRAPH = KeyCommand.SELECT_NEXT_PARAGRAPH;
    public static final KeyCommand LEFT_WORD = KeyCommand.LEFT_WORD;
    public static final KeyCommand RIGHT_WORD = KeyCommand.RIGHT_WORD;
    public static final KeyCommand PREV_PARAGRAPH = KeyCommand.PREV_PARAGRAPH;
    public static final KeyCommand NEXT_PARAGRAPH = KeyCommand.NEXT_PARAGRAPH;
    public static final KeyCommand DELETE_NEXT_WORD = KeyCommand.DELETE_NEXT_WORD;
    public static final KeyCommand DELETE_PREV_WORD = KeyCommand.DELETE_PREV_WORD;
    /**
     * DESELECT is the only selection command here with no movement counterpart.
     */
    public static final KeyCommand DESELECT = KeyCommand.DESELECT;
    public static final KeyCommand DELETE_FROM_LINE_START = KeyCommand.DELETE_FROM_LINE_START;
    public static final KeyCommand DELETE_TO_LINE_END = KeyCommand.DELETE_TO_LINE_END;
}
