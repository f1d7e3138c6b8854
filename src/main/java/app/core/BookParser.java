package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * TitleUtils' document import under the name QuestionLoadCoroutine calls it by: buildFromMarks is
 * TitleUtilsImport.buildSections, buildFromEntries is buildTitledSections, normalize is
 * TitleUtils.groupByChapterPattern and loadBook is importDocument.
 */
public final class BookParser {
    /** Read only to run the parser's class initialisation (the R8 INSTANCE touch). */
    public static final ParserState state = new ParserState();

    private BookParser() {
    }

    public static List buildFromMarks(ArrayList lines, List marks, String docName, int[] pageOfLine) {
        return TitleUtilsImport.buildSections(lines, marks, docName, pageOfLine);
    }

    public static List buildFromEntries(String fileName, List pages, List starts) {
        return TitleUtilsImport.buildTitledSections(fileName, pages, starts);
    }

    public static List normalize(List starts) {
        return TitleUtils.groupByChapterPattern(starts);
    }

    public static ImportResult loadBook(String source, String folderName, Function1 onProgress) {
        return TitleUtilsImport.importDocument(source, folderName, onProgress);
    }
}
