package app.core;

/** The kind of an imported document, in this order (DocumentExtractor and TitleUtils switch on the ordinal). */
public enum DocumentKind {
    PDF,
    WORD,
    SLIDES,
    TEXT
}
