package app.core;

/** TitleUtils' patterns under the name SwitchLambda (kind 17) reads them by. */
public final class ChapterParser {
    /** TitleUtils.ORDINAL_PATTERN. */
    public static final PatternMatcher ORDINAL_PATTERN = TitleUtils.ORDINAL_PATTERN;
    /** TitleUtils.HEADING_PATTERN: a paragraph style named as a heading. */
    public static final PatternMatcher HEADING_PATTERN = TitleUtils.HEADING_PATTERN;

    private ChapterParser() {
    }

    /** TitleUtilsImport.importDocument under the name PageLoadSuspend calls. */
    public static ImportResult importDocument(String source, String folderName, kotlin.jvm.functions.Function1 onProgress) {
        return TitleUtilsImport.importDocument(source, folderName, onProgress);
    }
}
