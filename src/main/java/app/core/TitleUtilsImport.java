package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

/**
 * TitleUtils' document import (importDocument: copy the picked file, read its lines or PDF text,
 * paginate it into page images and texts, cut it into sections), which nothing calls under this
 * name. Kept here as it stood: the import data classes it names (RawLine, SourcePage,
 * ImportContent, ImportedDocument, RenderedText, DocumentKind, ...) are not written yet, so this
 * file stays pending. It extends TitleUtils for the patterns and helpers it uses unqualified.
 */
public abstract class TitleUtilsImport extends TitleUtils {
    /**
     * Cuts rawLines into one section per marker. LineMarker.line is 1-based. A section runs from
     * its marker line to the line before the next marker, and the last section runs to the end.
     * pages is indexed by 1-based line number, and any index outside it gives page 1. Lines before
     * the first marker belong to no section, and sections with a blank body are dropped.
     */
    public static List buildSections(ArrayList rawLines, List parsed, String docName, int[] pages) {
        if (rawLines.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Without markers the whole text is one section, titled after the document name or 全文 when
        // that is blank.
        if (parsed.isEmpty()) {
            String strTrim = StringUtils.trim(StringUtils.cleanName(docName, '.', docName)).toString();
            String title = StringUtils.isBlank(strTrim) ? "全文" : strTrim;
            String strJoinToString = CollectionUtils.joinToString(rawLines, "\n", null, null, null, 62);
            int size = rawLines.size();
            // pages[size] is the page of the last line. A pages array shorter than size + 1 falls
            // back to 1.
            int endPage = size >= 0 && size < pages.length ? pages[size] : 1;
            return ListUtils.listOfSingle(new SourcePage(title, strJoinToString, 1, endPage));
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parsed, 10));
        Iterator it = parsed.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            LineMarker lineMarker = (LineMarker) obj;
            int line = lineMarker.line;
            int size2 = i == ListUtils.lastIndex(parsed) ? rawLines.size() : ((LineMarker) parsed.get(i2)).line - 1;
            String title = lineMarker.title;
            String strJoinToString2 = CollectionUtils.joinToString(rawLines.subList(line - 1, size2 < line ? line : size2), "\n", null, null, null, 62);
            int startPage = line >= 0 && line < pages.length ? pages[line] : 1;
            int i3 = size2 < line ? line : size2;
            int endPage = i3 >= 0 && i3 < pages.length ? pages[i3] : 1;
            arrayList.add(new SourcePage(title, strJoinToString2, startPage, endPage));
            i = i2;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!StringUtils.isBlank(((SourcePage) next).body)) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    public static List buildTitledSections(String fileName, List lines, List starts) {
        if (lines.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        if (starts.isEmpty()) {
            String strTrim = StringUtils.trim(StringUtils.cleanName(fileName, '.', fileName)).toString();
            if (StringUtils.isBlank(strTrim)) {
                strTrim = "全文";
            }
            return ListUtils.listOfSingle(new SourcePage(strTrim, CollectionUtils.joinToString(lines, "\n", null, null, null, 62), 0, 0));
        }
        ArrayList pageNumbers = new ArrayList(CollectionUtils2.collectionSizeOrDefault(starts, 10));
        Iterator startIterator = starts.iterator();
        while (startIterator.hasNext()) {
            pageNumbers.add(Integer.valueOf(((PageStart) startIterator.next()).page));
        }
        List listSorted = CollectionUtils.sorted(CollectionUtils.distinct(pageNumbers));
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(listSorted, 10));
        int i = 0;
        int i2 = 0;
        for (Object obj : listSorted) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            int iIntValue = ((Number) obj).intValue();
            int i4 = i2 == 0 ? 1 : iIntValue;
            int iIntValue2 = i2 == ListUtils.lastIndex(listSorted) ? lines.size() : ((Number) listSorted.get(i3)).intValue() - 1;
            PageStart pageStart = null;
            Iterator it = starts.iterator();
            while (it.hasNext()) {
                PageStart candidate = (PageStart) it.next();
                if (candidate.page == iIntValue) {
                    pageStart = candidate;
                    break;
                }
            }
            String strTitle = pageStart != null ? pageStart.title : null;
            if (strTitle == null) {
                strTitle = "";
            }
            if (StringUtils.isBlank(strTitle)) {
                strTitle = chapterTitle(i2);
            }
            // For the slice, the end is clamped into start..lines.size(). The stored end is only
            // raised to start, never lowered.
            int iCoerceIn = RangeUtils.coerceIn(iIntValue2, i4, lines.size());
            String body = CollectionUtils.joinToString(lines.subList(i4 - 1, iCoerceIn), "\n", null, null, null, 62);
            arrayList.add(new SourcePage(strTitle, body, i4, iIntValue2 < i4 ? i4 : iIntValue2));
            i2 = i3;
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        while (i < size) {
            Object obj2 = arrayList.get(i);
            i++;
            if (!StringUtils.isBlank(((SourcePage) obj2).body)) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }

    /**
     * Copies source into the cache, then extracts or renders its pages into the folderName
     * directory under "imported". Unsupported kinds, oversize files and empty results are reported
     * as IllegalArgumentException with a user-facing message. Other failures surface as the
     * original exception.
     */
    public static ImportResult importDocument(String source, String folderName, Function1 onProgress) {
        try {
            FilePath sourceFile = new FilePath(source);
            String sourceName = sourceFile.name();
            String fileName = StringUtils.isBlank(sourceName) ? "未命名文件" : sourceName;
            String lowerName = fileName.toLowerCase(Locale.ROOT);
            DocumentKind kind;
            if (TextChecks.endsWith(lowerName, ".pdf")) {
                kind = DocumentKind.PDF;
            } else if (TextChecks.endsWith(lowerName, ".docx")) {
                kind = DocumentKind.WORD;
            } else if (!TextChecks.endsWith(lowerName, ".doc")) {
                if (TextChecks.endsWith(lowerName, ".pptx")) {
                    kind = DocumentKind.SLIDES;
                } else if (!TextChecks.endsWith(lowerName, ".ppt") && (TextChecks.endsWith(lowerName, ".txt") || TextChecks.endsWith(lowerName, ".md") || TextChecks.endsWith(lowerName, ".markdown"))) {
                    kind = DocumentKind.TEXT;
                } else {
                    kind = null;
                }
            } else {
                kind = null;
            }
            if (kind == null) {
                throw new IllegalArgumentException("暂时不支持这种文件，请上传 PDF、Word(docx)、PPT(pptx) 或 txt 文件");
            }
            // 24 MB upload limit
            long sourceSize = sourceFile.length();
            // 24 × 1024 × 1024 = 25165824 bytes. The size is checked before reading and again on
            // the copy, since the copy is what gets parsed.
            if (sourceSize > 25165824L) {
                throw fileTooLargeError(sourceSize);
            }
            FilePath importedDir = new FilePath(AppStorage.filesDir(), "imported");
            FilePath targetDir = new FilePath(importedDir, folderName);
            targetDir.mkdirs();
            long now = System.currentTimeMillis();
            FilePath cacheDir = (FilePath) AppStorage.cacheDir.getValue();
            // now names the cache copy and is also passed to every renderer along with targetDir.
            String tempName = "import_" + now + "_" + kind.name();
            FilePath tempFile = new FilePath(cacheDir, tempName);
            int ordinal;
            try {
                tempFile.writeBytes(sourceFile.readBytes());
                long copiedSize = tempFile.length();
                if (copiedSize > 25165824L) {
                    throw fileTooLargeError(copiedSize);
                }
                ordinal = kind.ordinal();
            } catch (Throwable e) {
                tempFile.delete();
                throw e;
            }
            List empty = EmptyList.INSTANCE;
            String tempPath = tempFile.path;
            ImportResult document;
            try {
                ImportContent content;
                // Branches on the enum ordinal, so DocumentKind's declaration order decides which
                // reader runs. Ordinal 0 renders through renderPdfPages, and ordinals 1..3 read
                // text lines.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new NoBranchMatchedException(0);
                    }
                    int kindOrdinal = kind.ordinal();
                    ArrayList lines = kindOrdinal != 1
                            ? kindOrdinal != 2 ? readLines(tempFile, fileName) : DocumentExtractor.readSlideLines(tempPath)
                            : DocumentExtractor.readWordLines(tempPath);
                    RenderedText rendered = paginate(lines, targetDir, now, onProgress);
                    List renderedPages = rendered.pages;
                    ExtraPages extra;
                    // Kinds other than TEXT and SLIDES also get embedded image pages, appended
                    // after the text pages. Each gets an empty tag list so pageTags stays aligned
                    // with pages.
                    if (kind != DocumentKind.TEXT && kind != DocumentKind.SLIDES) {
                        extra = DocumentExtractor.extractImagePages(tempFile.path, kind, targetDir.path, now, renderedPages.size(), onProgress);
                    } else {
                        extra = new ExtraPages(empty, empty);
                    }
                    List extraPages = extra.pages;
                    ArrayList pages = CollectionUtils.plus((Collection) renderedPages, (Iterable) extraPages);
                    int textLength = 0;
                    // textLength is the sum of line lengths before wrapping.
                    int lineCount = lines.size();
                    for (int index = 0; index < lineCount; index++) {
                        textLength = ((RawLine) lines.get(index)).text.length() + textLength;
                    }
                    int extraCount = extraPages.size();
                    ArrayList extraTags = new ArrayList(extraCount);
                    for (int index = 0; index < extraCount; index++) {
                        extraTags.add(empty);
                    }
                    ArrayList pageTags = CollectionUtils.plus((Collection) rendered.pageTags, extraTags);
                    content = new ImportContent(pages, textLength, pageTags, rendered.pageTexts, renderedPages.size(), extraPages.size(), null, (List) extra.extras, 64);
                } else {
                    ArrayList imagePaths = DocumentExtractor.renderPdfPages(tempPath, targetDir.path, now, onProgress);
                    ArrayList pages = new ArrayList(CollectionUtils2.collectionSizeOrDefault(imagePaths, 10));
                    int pathCount = imagePaths.size();
                    for (int index = 0; index < pathCount; index++) {
                        pages.add(new PageText((String) imagePaths.get(index)));
                    }
                    PdfTextLayer textLayer = DocumentExtractor.analyzePdfText(pages.size(), tempPath);
                    // Pages with too little extractable text are kept as images.
                    List imagePageNumbers;
                    if (textLayer == null) {
                        imagePageNumbers = CollectionUtils.toList(new NumberRange(1, pages.size(), 1));
                    } else {
                        NumberProgression range = new NumberRange(1, pages.size(), 1);
                        ArrayList sparsePages = new ArrayList();
                        NumberProgressionIterator rangeIterator = range.iterator();
                        while (rangeIterator.hasNext) {
                            Object page = rangeIterator.next();
                            int pageNumber = ((Number) page).intValue();
                            Integer charCount = (Integer) CollectionUtils.getOrNull(textLayer.pageCharCounts, pageNumber - 1);
                            // The threshold is 80 extracted characters, and a missing count counts
                            // as 0. Without a text layer every page is an image page.
                            if ((charCount != null ? charCount.intValue() : 0) < 80) {
                                sparsePages.add(page);
                            }
                        }
                        imagePageNumbers = sparsePages;
                    }
                    NumberProgression allPages = new NumberRange(1, pages.size(), 1);
                    NumberProgressionIterator pageIterator = allPages.iterator();
                    int textPageCount = 0;
                    while (pageIterator.hasNext) {
                        if (!imagePageNumbers.contains(pageIterator.nextInt()) && ++textPageCount < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    // If every page has enough text, the result is a full text import with no
                    // image pages. If there are no text pages, it is an image-only import with
                    // textLength 0. Otherwise it is text data plus the 1-based image page numbers.
                    if (textLayer != null && imagePageNumbers.isEmpty()) {
                        ArrayList pageTexts = collectPageTexts(pages.size(), textLayer.lines);
                        content = new ImportContent(pages, textLayer.textLength, textLayer.pageTags, pageTexts, pages.size(), 0, null, null, 224);
                    } else if (textPageCount == 0) {
                        int pageCount = pages.size();
                        ArrayList pageTags = new ArrayList(pageCount);
                        for (int index = 0; index < pageCount; index++) {
                            pageTags.add(empty);
                        }
                        List allImagePages = CollectionUtils.toList(new NumberRange(1, pages.size(), 1));
                        content = new ImportContent(pages, 0, pageTags, null, 0, pages.size(), allImagePages, null, 152);
                    } else if (textLayer != null) {
                        ArrayList pageTexts = collectPageTexts(pages.size(), textLayer.lines);
                        content = new ImportContent(pages, textLayer.textLength, textLayer.pageTags, pageTexts, pages.size(), imagePageNumbers.size(), imagePageNumbers, null, 128);
                    } else {
                        int estimatedLength = pages.size() * 500;
                        int pageCount = pages.size();
                        ArrayList pageTags = new ArrayList(pageCount);
                        for (int index = 0; index < pageCount; index++) {
                            pageTags.add(empty);
                        }
                        content = new ImportContent(pages, estimatedLength, pageTags, null, 0, pages.size(), null, null, 216);
                    }
                }
                ArrayList contentPages = content.pages;
                // An import with no pages is rejected with a kind-specific message.
                if (contentPages.isEmpty()) {
                    int kindOrdinal = kind.ordinal();
                    String message = kindOrdinal != 1
                            ? kindOrdinal != 2
                            ? "未能从该文件中读取到内容，请更换文件后重试"
                            : "该演示文稿中没有可识别的文字或图片，请更换文件后重试"
                            : "该文档中没有可识别的文字或图片，请更换文件后重试";
                    throw new IllegalArgumentException(message);
                }
                document = new ImportResult(fileName, contentPages, content.textLength, content.pageTags, content.pageTexts,
                        content.textPageCount, content.imagePageCount, content.imagePageNumbers, content.extras);
            } catch (Throwable e) {
                tempFile.delete();
                throw e;
            }
            // The copy is deleted on success too. Files already written into targetDir are not
            // removed by this method.
            tempFile.delete();
            return document;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds one text per page 1..pageCount by joining that page's lines with "\n". Lines with
     * page 0 or less are skipped, and lines past pageCount are ignored. Pages with no lines get
     * "". The result is aligned with the pages list by index.
     */
    public static ArrayList collectPageTexts(int pageCount, ArrayList lines) {
        ArrayList withPage = new ArrayList();
        int size = lines.size();
        int i = 0;
        int i2 = 0;
        while (i2 < size) {
            Object line = lines.get(i2);
            i2++;
            if (((RawLine) line).page > 0) {
                withPage.add(line);
            }
        }
        LinkedHashMap byPage = new LinkedHashMap();
        int size1 = withPage.size();
        while (i < size1) {
            Object line = withPage.get(i);
            i++;
            Integer page = ((RawLine) line).page;
            Object pageLines = byPage.get(page);
            if (pageLines == null) {
                pageLines = new ArrayList();
                byPage.put(page, pageLines);
            }
            ((List) pageLines).add(line);
        }
        NumberProgression range = new NumberRange(1, pageCount, 1);
        ArrayList texts = new ArrayList(CollectionUtils2.collectionSizeOrDefault(range, 10));
        NumberProgressionIterator rangeIterator = range.iterator();
        while (rangeIterator.hasNext) {
            List pageLines = (List) byPage.get(rangeIterator.nextInt());
            if (pageLines == null) {
                pageLines = EmptyList.INSTANCE;
            }
            texts.add(CollectionUtils.joinToString(pageLines, "\n", null, null, new LineTextFunction(15), 30));
        }
        return texts;
    }

    /**
     * Reads a text file into trimmed, non-empty lines. For .md and .markdown a heading is a line
     * starting with '#', and leading '#' and spaces are removed, so "## 第一章" becomes "第一章". Other
     * files mark headings with isHeadingLine.
     */
    public static ArrayList readLines(FilePath storedFile, String str) {
        String strDecodeTextWithFallback = DocumentExtractor.decodeTextWithFallback(storedFile.readBytes());
        String strLowerCase = str.toLowerCase(Locale.ROOT);
        boolean z = TextChecks.endsWith(strLowerCase, ".md") || TextChecks.endsWith(strLowerCase, ".markdown");
        Iterable iterableSplit = StringUtils.split(strDecodeTextWithFallback, new char[]{'\n'});
        ArrayList arrayList = new ArrayList();
        for (String part : (Iterable<String>) iterableSplit) {
            String strTrim = StringUtils.trim(part).toString();
            RawLine rawLine;
            if (strTrim.length() == 0) {
                rawLine = null;
            } else {
                boolean heading = z ? TextChecks.startsWith(strTrim, "#", false) : isHeadingLine(strTrim);
                rawLine = new RawLine(z ? StringUtils.trimStartChars(strTrim, '#', ' ') : strTrim, heading, null, 0, 12);
            }
            if (rawLine != null) {
                arrayList.add(rawLine);
            }
        }
        return arrayList;
    }

    /**
     * Turns text lines into rendered page images. It picks one heading level, wraps lines to
     * width, fills pages, rejects more than 150 pages, then renders. It returns image pages,
     * per-page tag lists and per-page text, aligned by page index. Empty input gives three empty
     * lists and renders nothing.
     */
    public static RenderedText paginate(ArrayList lines, FilePath directory, long j, Function1 onProgress) {
        if (lines.isEmpty()) {
            List emptyList = EmptyList.INSTANCE;
            return new RenderedText(emptyList, emptyList, emptyList);
        }
        List patterns = CHAPTER_NUMBER_PATTERNS;
        int groupCount = patterns.size();
        List[] candidates = new List[groupCount];
        for (int i = 0; i < groupCount; i++) {
            candidates[i] = new ArrayList();
        }
        int lineCount = lines.size();
        int i3 = 0;
        int lineIndex = 0;
        while (lineIndex < lineCount) {
            String groupValue = "";
            RawLine rawLine = (RawLine) lines.get(lineIndex);
            lineIndex++;
            int i4 = i3 + 1;
            if (i3 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String text = rawLine.text;
            Integer matchedGroup = null;
            // Heading candidates are limited to 1..40 characters, wider than the 30-character
            // limit of isShortTitle and isHeadingLine. Groups are tried in level order, and the
            // first group with a matching pattern decides the level.
            if (text.length() != 0 && text.length() <= 40) {
                boolean hasPunctuation = false;
                for (int i5 = 0; i5 < text.length(); i5++) {
                    if (StringUtils.containsChar("，。；！？,.!?;", text.charAt(i5))) {
                        hasPunctuation = true;
                        break;
                    }
                }
                int i6 = 0;
                for (Object group : patterns) {
                    int i7 = i6 + 1;
                    if (i6 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ChapterMatch mFirstMatch = null;
                    Iterator it2 = ((List) group).iterator();
                    while (it2.hasNext()) {
                        mFirstMatch = ((PatternMatcher) it2.next()).firstMatch(text);
                        if (mFirstMatch != null) {
                            break;
                        }
                    }
                    if (mFirstMatch != null) {
                        if (!hasPunctuation) {
                            matchedGroup = i6;
                            break;
                        }
                        // A line with punctuation still counts when the marker is followed by a separator.
                        String strSubstring = text.substring(mFirstMatch.range().last + 1);
                        int length = strSubstring.length();
                        int i8 = 0;
                        String rest;
                        while (true) {
                            if (i8 >= length) {
                                rest = "";
                                break;
                            }
                            char c = strSubstring.charAt(i8);
                            if (c != ' ' && c != '\u3000') {
                                rest = strSubstring.substring(i8);
                                break;
                            }
                            i8++;
                        }
                        // For example, "第一章：概述，目标" matches 第一章 and the rest starts with '：', so it
                        // still counts. A punctuated line whose rest starts with a letter falls
                        // through to the next group.
                        if (rest.length() != 0) {
                            if (rest.length() == 0) {
                                throw new NoSuchElementException("Char sequence is empty.");
                            }
                            char first = rest.charAt(0);
                            if (ArrayUtils.contains(PUNCTUATION_CHARS, first) && text.length() <= 40) {
                                matchedGroup = i6;
                                break;
                            }
                        }
                    }
                    i6 = i7;
                }
            }
            // The number is read again from the first pattern in the group with a non-empty
            // capture. It stays "" when none has one, and such candidates share the empty key
            // below.
            if (matchedGroup != null) {
                int iIntValue = matchedGroup;
                Iterator it4 = ((Iterable) patterns.get(iIntValue)).iterator();
                String str;
                do {
                    if (!it4.hasNext()) {
                        str = null;
                        break;
                    }
                    ChapterMatch mFirstMatch2 = ((PatternMatcher) it4.next()).firstMatch(text);
                    if (mFirstMatch2 == null || (str = (String) CollectionUtils.getOrNull(mFirstMatch2.groups(), 1)) == null || str.length() <= 0) {
                        str = null;
                    }
                } while (str == null);
                if (str != null) {
                    groupValue = str;
                }
                candidates[iIntValue].add(new LabelTerms(i3, text, groupValue));
            }
            i3 = i4;
        }
        // Use the first heading level with at least two distinct headings.
        Map map;
        int groupIndex = 0;
        while (true) {
            int minCapacity = 16;
            if (groupIndex < groupCount) {
                List collection = candidates[groupIndex];
                if (!collection.isEmpty()) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it6 = collection.iterator();
                    while (it6.hasNext()) {
                        Object next2 = it6.next();
                        String label = (String) ((LabelTerms) next2).third;
                        Object arrayList = linkedHashMap.get(label);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                            linkedHashMap.put(label, arrayList);
                        }
                        ((List) arrayList).add(next2);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String str2 = (String) entry.getKey();
                        List list = (List) entry.getValue();
                        // Candidates with an empty number are all kept. For each non-empty number,
                        // lines matching LESSON_PATTERN are dropped if another line with that
                        // number remains. Lines that are equal after removing whitespace then
                        // collapse to their first occurrence, so a contents entry repeated as a
                        // body heading counts once, at its first position.
                        if (str2.length() != 0) {
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it7 = list.iterator();
                            while (it7.hasNext()) {
                                Object next3 = it7.next();
                                String trimmed = StringUtils.trim((String) ((LabelTerms) next3).second).toString();
                                if (!LESSON_PATTERN.containsMatch(trimmed)) {
                                    arrayList3.add(next3);
                                }
                            }
                            if (!arrayList3.isEmpty()) {
                                list = arrayList3;
                            }
                            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                            Iterator it8 = list.iterator();
                            while (it8.hasNext()) {
                                Object next4 = it8.next();
                                String trimmed = StringUtils.trim((String) ((LabelTerms) next4).second).toString();
                                String strReplace = WHITESPACE_PATTERN.pattern.matcher(trimmed).replaceAll("");
                                Object arrayList4 = linkedHashMap2.get(strReplace);
                                if (arrayList4 == null) {
                                    arrayList4 = new ArrayList();
                                    linkedHashMap2.put(strReplace, arrayList4);
                                }
                                ((List) arrayList4).add(next4);
                            }
                            ArrayList arrayList5 = new ArrayList(linkedHashMap2.size());
                            list = arrayList5;
                            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                                arrayList5.add((LabelTerms) CollectionUtils.first((List) entry2.getValue()));
                            }
                        }
                        MutableCollectionUtils.addAll(arrayList2, list);
                    }
                    List listSortedWith = CollectionUtils.sortedWith(arrayList2, new KeyComparator(12));
                    // A level is chosen only if at least two headings remain after this filtering;
                    // otherwise the next level is tried.
                    if (listSortedWith.size() >= 2) {
                        ArrayList positions = new ArrayList(CollectionUtils2.collectionSizeOrDefault(listSortedWith, 10));
                        Iterator positionIterator = listSortedWith.iterator();
                        while (positionIterator.hasNext()) {
                            positions.add(Integer.valueOf(((Number) ((LabelTerms) positionIterator.next()).first).intValue()));
                        }
                        Set set = CollectionUtils.toSet(positions);
                        ArrayList arrayList7 = new ArrayList();
                        int i9 = 0;
                        for (Object obj2 : lines) {
                            int i10 = i9 + 1;
                            if (i9 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            RawLine rawLine2 = (RawLine) obj2;
                            // Front-matter titles (see isShortTitle) are added as headings too,
                            // unless already chosen. Map keys are line indexes into lines.
                            LabelTerms extra = (set.contains(i9) || !isShortTitle(StringUtils.trim(rawLine2.text).toString())) ? null : new LabelTerms(i9, rawLine2.text, "");
                            if (extra != null) {
                                arrayList7.add(extra);
                            }
                            i9 = i10;
                        }
                        Iterable listSortedWith2 = CollectionUtils.sortedWith(CollectionUtils.plus(listSortedWith, arrayList7), new KeyComparator(11));
                        int iMapCapacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(listSortedWith2, 10));
                        LinkedHashMap linkedHashMap3 = new LinkedHashMap(iMapCapacity >= 16 ? iMapCapacity : minCapacity);
                        for (Object item : listSortedWith2) {
                            LabelTerms labelTerms = (LabelTerms) item;
                            linkedHashMap3.put(labelTerms.first, labelTerms.second);
                        }
                        map = linkedHashMap3;
                        break;
                    }
                }
                groupIndex++;
                continue;
            }
            // Reached when no level qualifies. Front-matter titles alone mark headings if there
            // are at least two; otherwise no line is a heading beyond its own heading flag.
            ArrayList arrayList9 = new ArrayList();
            int i11 = 0;
            for (Object obj4 : lines) {
                int i12 = i11 + 1;
                if (i11 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                RawLine rawLine3 = (RawLine) obj4;
                LabelTerms shortTitle = isShortTitle(StringUtils.trim(rawLine3.text).toString()) ? new LabelTerms(i11, rawLine3.text, "") : null;
                if (shortTitle != null) {
                    arrayList9.add(shortTitle);
                }
                i11 = i12;
            }
            if (arrayList9.size() >= 2) {
                int iMapCapacity2 = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(arrayList9, 10));
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(iMapCapacity2 >= 16 ? iMapCapacity2 : minCapacity);
                for (Object obj6 : arrayList9) {
                    linkedHashMap4.put(((LabelTerms) obj6).first, ((LabelTerms) obj6).second);
                }
                map = linkedHashMap4;
            } else {
                map = EmptyEntryMap.INSTANCE;
            }
            break;
        }
        // Wrap every line to the page width.
        ArrayList arrayList10 = new ArrayList();
        int i13 = 0;
        for (Object obj7 : lines) {
            int i14 = i13 + 1;
            if (i13 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            RawLine rawLine4 = (RawLine) obj7;
            boolean containsKey = map.containsKey(i13);
            // style doubles as the Typeface style: 1 is Typeface.BOLD for headings and 0 is
            // Typeface.NORMAL.
            int style = rawLine4.heading || containsKey ? 1 : 0;
            float textSize = style != 0 ? 40.0F : 26.0F;
            float maxWidth = 922;
            String remaining = rawLine4.text;
            while (remaining.length() > 0) {
                int iBreakText;
                if (remaining.length() == 0) {
                    iBreakText = 0;
                } else {
                    Paint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(textSize);
                    Typeface typefaceCreate = Typeface.create(Typeface.SERIF, style);
                    paint.setTypeface(typefaceCreate);
                    iBreakText = paint.breakText(remaining, true, maxWidth, null);
                }
                // breakText can return 0 when a single character is wider than 922 px. Forcing at
                // least one character keeps the loop advancing.
                if (iBreakText < 1) {
                    iBreakText = 1;
                }
                String strSubstring2 = remaining.substring(0, iBreakText);
                arrayList10.add(new PageLine(strSubstring2, style != 0, rawLine4.tags));
                remaining = remaining.substring(iBreakText);
            }
            i13 = i14;
        }
        // Fill pages by height and character count; headings start a new page.
        ArrayList arrayList11 = new ArrayList();
        Collection arrayList12 = new ArrayList();
        float maxHeight = 1344;
        float height = 0.0F;
        int charCount = 0;
        for (Object obj8 : arrayList10) {
            PageLine pageLine = (PageLine) obj8;
            float lineHeight;
            if (pageLine.heading) {
                lineHeight = 94.0F;
            } else {
                lineHeight = 35.100002F;
            }
            // Limits are 35.1 for a body line, 94 for a heading piece and 1344 for a page. A page
            // holds 38 body lines (38 × 35.1 = 1333.8; a 39th gives 1368.9), or a heading plus 35
            // (94 + 35 × 35.1 = 1322.5). The 1200-character check runs before a line is added, so
            // a page can end a little over 1200 characters.
            boolean full = height + lineHeight > maxHeight || charCount >= 1200;
            // Every heading piece starts a new page when the current page is non-empty. This
            // includes the later pieces of a heading that wrapped. A page is never emitted empty.
            if (!arrayList12.isEmpty() && (full || pageLine.heading)) {
                arrayList11.add(arrayList12);
                arrayList12 = new ArrayList();
                height = 0.0F;
                charCount = 0;
            }
            arrayList12.add(pageLine);
            charCount += pageLine.text.length();
            height += lineHeight;
        }
        if (!arrayList12.isEmpty()) {
            arrayList11.add(arrayList12);
        }
        // Only the pages built here from text lines are counted against the limit.
        if (arrayList11.size() > 150) {
            throw new IllegalArgumentException("这个文件的文字量约等于 " + arrayList11.size() + " 页，超过 150 页上限，请拆分后再上传");
        }
        ArrayList arrayList13 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList11, 10));
        // Tags per page are the union of the tags of its lines, in first-seen order, aligned with
        // arrayList11 by index.
        for (Object obj9 : arrayList11) {
            LinkedHashSet linkedHashSet3 = new LinkedHashSet();
            Iterator it9 = ((List) obj9).iterator();
            while (it9.hasNext()) {
                linkedHashSet3.addAll(((PageLine) it9.next()).tags);
            }
            arrayList13.add(CollectionUtils.toList(linkedHashSet3));
        }
        ArrayList arrayList14 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList11, 10));
        Iterator it10 = arrayList11.iterator();
        while (it10.hasNext()) {
            arrayList14.add(CollectionUtils.joinToString((List) it10.next(), "\n", null, null, new LineTextFunction(14), 30));
        }
        // Render the pages to images in batches of six.
        ArrayList arrayList15 = new ArrayList();
        // first is 0 and last is the final multiple of 6 below the page count. For example, 14
        // pages give batches 0..5, 6..11 and 12..13, with progress reports of 6, 12 and 14. With
        // no pages the progression is empty and the guard skips rendering.
        NumberProgression batches = NumberRange.step(6, NumberRange.until(0, arrayList11.size()));
        int start = batches.first;
        int last = batches.last;
        int step = batches.step;
        if (step > 0 && start <= last || step < 0 && last <= start) {
            while (true) {
                int end = Math.min(start + 6, arrayList11.size());
                // Progress is reported before the batch renders, using the page count that will be
                // done once it finishes.
                onProgress.invoke("正在排版（" + end + "/" + arrayList11.size() + " 页）");
                NumberProgression batch = NumberRange.until(start, end);
                ArrayList arrayList16 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(batch, 10));
                NumberProgressionIterator batchIterator = batch.iterator();
                while (batchIterator.hasNext) {
                    int pageIndex = batchIterator.nextInt();
                    arrayList16.add(new PageImageRenderer(arrayList11, pageIndex, directory, j));
                }
                Iterator it13 = CollectionUtils.sortedWith(TaskRunner.runAll(6, arrayList16), new KeyComparator(13)).iterator();
                while (it13.hasNext()) {
                    String path = ((FilePath) ((LabelPair) it13.next()).second).path;
                    arrayList15.add(new PageText(path));
                }
                if (start == last) {
                    break;
                }
                start += step;
            }
        }
        return new RenderedText(arrayList15, arrayList13, arrayList14);
    }

    /**
     * Sizes are truncated: 30,000,000 bytes gives 28MB, since 28.6 is rounded down. Below 1 MiB
     * the size is shown in KB.
     */
    public static IllegalArgumentException fileTooLargeError(long j) {
        StringBuilder builder;
        String unit;
        if (j >= 1048576L) {
            long j2 = 1024;
            long megabytes = j / j2 / j2;
            builder = new StringBuilder();
            builder.append(megabytes);
            unit = "MB";
        } else {
            long kilobytes = j / 1024;
            builder = new StringBuilder();
            builder.append(kilobytes);
            unit = "KB";
        }
        return new IllegalArgumentException("文件太大（" + builder.append(unit).toString() + "），请上传 24MB 以内的文件");
    }

    /** Throws thrown as it is, checked or not (TitleUtils.rethrowUnchecked). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
