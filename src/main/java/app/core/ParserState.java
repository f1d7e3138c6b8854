package app.core;

/** The type of BookParser.state, which callers only read to trigger the parser's class init. */
public final class ParserState {
}
