/*
 * Splits text into paragraphs, detects heading lines, drops repeated headings from a list of page
 * starts, and rewrites chapter titles into a uniform "第<number><unit>" form.
 * CHAPTER_NUMBER_PATTERNS drives the numbering work: it is a list of pattern groups whose index
 * serves as a heading level. groupByChapterPattern and parseChapterTitles both try the groups in
 * that order and take the first that matches. parseChapterTitles parses each title, settles its
 * number from its own digits, a Chinese numeral, or the lowest free number at its level, then
 * rebuilds it with chineseNumeral. The methods are static; the only state they share is the
 * options each PatternMatcher caches on first use.
 */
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

public abstract class TitleUtils {
    /**
     * Matches list markers anywhere in a line: one to three digits before a dot or closing
     * bracket, bracketed numbers, Chinese numbers before 、, bullet glyphs and circled digits;
     * mergeLines starts a new paragraph when a line contains one.
     */
    public static final PatternMatcher ORDINAL_PATTERN;
    /**
     * Matches a line made only of 1 to 4 digits padded with dashes, dots, stars or tildes, such as
     * "- 12 -"; mergeLines drops such lines.
     */
    public static final PatternMatcher NUMBERED_LINE_PATTERN;
    public static final PatternMatcher HEADING_PATTERN;
    /**
     * Unanchored, so isHeadingLine accepts a short line if any of these markers appears anywhere
     * in it.
     */
    public static final PatternMatcher CHAPTER_PATTERN;
    /**
     * Six groups of PatternMatcher, where a group's index is its level. Every pattern captures the
     * heading number in group 1, and the patterns written with `*` may capture an empty string.
     * The (?!分) lookahead in the first group keeps "第一部分" out of level 0, so that title reaches
     * the 部分 pattern of level 3.
     */
    public static final List CHAPTER_NUMBER_PATTERNS;
    public static final PatternMatcher LESSON_PATTERN;
    public static final PatternMatcher WHITESPACE_PATTERN;
    /**
     * Separators stripped from the start of the text after a heading number, and from the end of
     * text that is cut before a later heading.
     */
    public static final char[] PUNCTUATION_CHARS;
    /**
     * parseChapterTitles filters these characters out when it builds the unit word from a match,
     * so 第 and numerals never end up in it.
     */
    public static final Set CHINESE_DIGIT_CHARS;
    /**
     * Anchored only at the start, so anything may follow the suffix; "附录A" and "前言部分" both match.
     * isShortTitle uses this to keep such titles out of numbering.
     */
    public static final PatternMatcher FRONT_MATTER_PATTERN;

    static {
        RegexFlag ignoreCase = RegexFlag.IGNORE_CASE;
        ORDINAL_PATTERN = new PatternMatcher("[0-9０-９]{1,3}\\s*[.、)）]|[（(][0-9０-９一二三四五六七八九十]{1,4}[)）]|[一二三四五六七八九十]{1,3}、|[•·▪‣]|[①②③④⑤⑥⑦⑧⑨⑩]");
        NUMBERED_LINE_PATTERN = new PatternMatcher("^[\\s\\-—–·.。*~～]*(\\d{1,4})[\\s\\-—–·.。*~～]*$");
        HEADING_PATTERN = new PatternMatcher("^(Heading|Title|标题|大标题)\\s*\\d*$", ignoreCase);
        CHAPTER_PATTERN = new PatternMatcher("(第\\s*[0-9一二三四五六七八九十百]+\\s*[章节讲部分课]|Chapter|Unit|Lesson|目录|前言|绪论|小结|总结|习题|练习|考点)");
        // Groups ordered by level: chapter, unit, lesson, part/topic, Chinese ordinal, Arabic ordinal.
        CHAPTER_NUMBER_PATTERNS = ListUtils.listOf(new List[]{
                ListUtils.listOfSingle(new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两Xx×]*)\\s*[章篇部](?!分)")),
                ListUtils.listOf(new PatternMatcher[]{
                        new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两]*)\\s*单元"),
                        new PatternMatcher("^Unit\\s*([0-9]+)", ignoreCase)}),
                ListUtils.listOf(new PatternMatcher[]{
                        new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两]*)\\s*节课"),
                        new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两]*)\\s*课时"),
                        new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两]+)\\s*[讲课节回]"),
                        new PatternMatcher("^Lesson\\s*([0-9]+)", ignoreCase)}),
                ListUtils.listOf(new PatternMatcher[]{
                        new PatternMatcher("^(?:专题|实验|项目|情境|实战)\\s*([0-9０-９一二三四五六七八九十百零〇两]+)"),
                        new PatternMatcher("^第\\s*([0-9０-９一二三四五六七八九十百零〇两]*)\\s*部分")}),
                ListUtils.listOfSingle(new PatternMatcher("^([一二三四五六七八九十百]{1,3})\\s*[、.．:]")),
                ListUtils.listOfSingle(new PatternMatcher("^([0-9０-９]{1,3})\\s*[、.．](?!\\s*[0-9０-９])"))});
        LESSON_PATTERN = new PatternMatcher("^第\\s*[0-9０-９一二两三四五六七八九十百零〇]+\\s*节课");
        WHITESPACE_PATTERN = new PatternMatcher("\\s+");
        PUNCTUATION_CHARS = new char[]{'、', '，', ':', '：', '.', ' ', (char) 12288, '-', (char) 65293, (char) 8212};
        String digitChars = "第0123456789０-９一二两三四五六七八九十百零〇";
        LinkedHashSet digitSet = new LinkedHashSet(MapUtils.mapCapacity(28));
        // The bound 28 equals the length of digitChars, so every character of that string is boxed
        // and added.
        for (int index = 0; index < 28; index++) {
            digitSet.add(digitChars.charAt(index));
        }
        CHINESE_DIGIT_CHARS = digitSet;
        FRONT_MATTER_PATTERN = new PatternMatcher("^(序章|序言|前言|绪论|引论|引言|附录|番外|结语|尾声|后记|参考文献|致谢)([0-9０-９一二三四五六七八九十]{0,3}|[A-Za-z]{0,2})?");
    }

    /**
     * Writes an int in Chinese numerals by position in the ten-character digit string. A 1 in the
     * tens place is written as 十 without a leading 一 (15 → 十五), and 零 bridges a zero tens place
     * (105 → 一百零五). Zero and negative input give 零.
     */
    public static String chineseNumeral(int i) {
        if (i <= 0) {
            return "零";
        }
        // These are the hundreds, tens and units digits. From 1000 up, i2 exceeds 9 and would
        // index past the ten digit characters, so callers keep i below 1000; parseChapterTitles
        // does.
        int i2 = i / 100;
        int i3 = (i % 100) / 10;
        int i4 = i % 10;
        if (i < 10) {
            return String.valueOf("零一二三四五六七八九".charAt(i));
        }
        if (i < 100) {
            // For example, 10 → 十, 23 → 二十三, 40 → 四十.
            return (i3 == 1 ? "十" : "零一二三四五六七八九".charAt(i3) + "十") + (i4 == 0 ? "" : String.valueOf("零一二三四五六七八九".charAt(i4)));
        }
        String str = "零一二三四五六七八九".charAt(i2) + "百";
        // A zero tens place followed by a nonzero unit adds 零 (105 → 一百零五). A zero unit adds
        // nothing (200 → 二百, 230 → 二百三十).
        if (i3 == 0 && i4 > 0) {
            str = str.concat("零");
        } else if (i3 > 0) {
            str = str.concat(i3 == 1 ? "十" : "零一二三四五六七八九".charAt(i3) + "十");
        }
        if (i4 > 0) {
            return str + "零一二三四五六七八九".charAt(i4);
        }
        return str;
    }

    /**
     * Takes a zero-based index: 0 gives 第一章 and 9 gives 第十章.
     */
    public static String chapterTitle(int i) {
        return "第" + chineseNumeral(i + 1) + "章";
    }

    /**
     * Removes repeated chapter headings from a list of PageStart entries. Each title that is 1 to
     * 30 characters after trimming and free of sentence punctuation is matched against the pattern
     * groups in level order. The first pattern whose group 1 is non-empty supplies a level and a
     * number string. On the lowest level with at least two matches, only the first entry for each
     * distinct number stays; entries matched at any other level are dropped as well, and unmatched
     * entries always stay. The input list itself comes back when it has fewer than three entries,
     * fewer than two matches, or no level reaches two.
     */
    public static List groupByChapterPattern(List starts) {
        if (starts.size() < 3) {
            return starts;
        }
        List patterns = CHAPTER_NUMBER_PATTERNS;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(starts, 10));
        Iterator it = starts.iterator();
        while (it.hasNext()) {
            PageStart pageStart = (PageStart) it.next();
            LabelPair match = null;
            String strTrim = StringUtils.trim(pageStart.title).toString();
            // Same length and punctuation limits as isShortTitle; a title outside them gets no
            // match and is always kept.
            if (strTrim.length() != 0 && strTrim.length() <= 30) {
                boolean hasPunctuation = false;
                for (int i = 0; i < strTrim.length(); i++) {
                    if (StringUtils.containsChar("，。；！？,.!?;", strTrim.charAt(i))) {
                        hasPunctuation = true;
                        break;
                    }
                }
                if (!hasPunctuation) {
                    int i2 = 0;
                    for (Object group : patterns) {
                        int i3 = i2 + 1;
                        // A negative counter means the int index overflowed; that case goes to
                        // ListUtils.throwIndexOverflow.
                        if (i2 < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        Iterator it2 = ((List) group).iterator();
                        String number;
                        // Patterns in a group are tried in order until one yields a non-empty
                        // number. A match with an empty capture, as "第章" gives for the `*`
                        // patterns, counts as no match, so the next pattern and then the next
                        // group get a turn.
                        do {
                            if (!it2.hasNext()) {
                                number = null;
                                break;
                            }
                            ChapterMatch firstMatch = ((PatternMatcher) it2.next()).firstMatch(strTrim);
                            if (firstMatch == null || (number = (String) CollectionUtils.getOrNull(firstMatch.groups(), 1)) == null || number.length() <= 0) {
                                number = null;
                            }
                        } while (number == null);
                        if (number != null) {
                            // The number string is kept as written and not converted to an int, so
                            // "第一章" and "第1章" count as different numbers.
                            match = new LabelPair(Integer.valueOf(i2), number);
                            break;
                        }
                        i2 = i3;
                    }
                }
            }
            // There is one pair per input entry, in input order, so positions in arrayList equal
            // positions in starts.
            arrayList.add(new LabelPair(pageStart, match));
        }
        ArrayList arrayList2 = new ArrayList();
        int i4 = 0;
        for (Object obj : arrayList) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            LabelPair labelMatch = (LabelPair) ((LabelPair) obj).second;
            // Only matched entries get a LabelTerms of (position, level, number).
            LabelTerms labelTerms = labelMatch != null ? new LabelTerms(i4, labelMatch.first, labelMatch.second) : null;
            if (labelTerms != null) {
                arrayList2.add(labelTerms);
            }
            i4 = i5;
        }
        if (arrayList2.size() < 2) {
            return starts;
        }
        int size = patterns.size();
        // Levels are scanned from 0 upward. The first level with two matches decides the result,
        // and the method returns inside this loop.
        for (int i6 = 0; i6 < size; i6++) {
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : arrayList2) {
                if (((Number) ((LabelTerms) obj2).second).intValue() == i6) {
                    arrayList3.add(obj2);
                }
            }
            if (arrayList3.size() >= 2) {
                // Keep only the first heading for each repeated number of this level.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it4 = arrayList3.iterator();
                while (it4.hasNext()) {
                    Object next2 = it4.next();
                    String value = (String) ((LabelTerms) next2).third;
                    Object arrayList4 = linkedHashMap.get(value);
                    if (arrayList4 == null) {
                        arrayList4 = new ArrayList();
                        linkedHashMap.put(value, arrayList4);
                    }
                    ((List) arrayList4).add(next2);
                }
                // Collects the position of the first entry for each number, in order of first
                // occurrence.
                ArrayList arrayList5 = new ArrayList(linkedHashMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    arrayList5.add(Integer.valueOf(((Number) ((LabelTerms) CollectionUtils.first((List) entry.getValue())).first).intValue()));
                }
                Set set = CollectionUtils.toSet(arrayList5);
                ArrayList arrayList6 = new ArrayList();
                int i = 0;
                for (Object obj3 : arrayList) {
                    int i7 = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    LabelPair labelPair2 = (LabelPair) obj3;
                    // Example: the titles "第一章 A", "1、概念", "第一章 A" and "第二章 B" match level 0 with
                    // numbers 一, 一, 二, and "1、概念" matches level 5. Positions 0 and 3 stay.
                    // Position 2 repeats 一, and position 1 belongs to another level, so the result
                    // is "第一章 A", "第二章 B".
                    PageStart kept = (labelPair2.second == null || set.contains(i)) ? (PageStart) labelPair2.first : null;
                    if (kept != null) {
                        arrayList6.add(kept);
                    }
                    i = i7;
                }
                return arrayList6;
            }
        }
        // Reached when no level has two matches.
        return starts;
    }

    /**
     * Returns true only when the trimmed title is 1 to 30 characters long, has none of the listed
     * sentence punctuation, and starts as FRONT_MATTER_PATTERN describes, for example "前言" or
     * "附录A". Empty or longer text gives false. parseChapterTitles passes such titles through
     * unchanged.
     */
    public static boolean isShortTitle(String text) {
        String strTrim = StringUtils.trim(text).toString();
        if (strTrim.length() != 0 && strTrim.length() <= 30) {
            for (int i = 0; i < strTrim.length(); i++) {
                if (StringUtils.containsChar("，。；！？,.!?;", strTrim.charAt(i))) {
                    return false;
                }
            }
            return FRONT_MATTER_PATTERN.containsMatch(strTrim);
        }
        return false;
    }

    /**
     * Joins wrapped lines into paragraphs. Each trimmed line is appended to the pending text,
     * except in three cases: the pending text ends in 。！？；, either line is a heading line, or the
     * new line contains a list marker anywhere. In those cases the pending text is emitted and the
     * new line starts fresh. For example, "这是第一" followed by "段内容。" becomes "这是第一段内容。". Pending
     * text is never empty, because empty lines are skipped before it is set.
     */
    public static ArrayList mergeLines(LineSource lines) {
        ArrayList arrayList = new ArrayList();
        Iterator it = lines.iterator();
        String strTrim = null;
        while (true) {
            // lines.iterator() must return a LineIterator, or this cast fails.
            LineIterator lineIterator = (LineIterator) it;
            if (!lineIterator.hasNext()) {
                break;
            }
            String strTrim2 = StringUtils.trim((String) lineIterator.next()).toString();
            // Skip empty lines and bare page numbers.
            if (strTrim2.length() == 0 || NUMBERED_LINE_PATTERN.matches(strTrim2)) {
                continue;
            }
            if (strTrim != null) {
                if (!StringUtils.containsChar("。！？；", StringUtils.lastChar(strTrim)) && !isHeadingLine(strTrim) && !isHeadingLine(strTrim2) && !ORDINAL_PATTERN.containsMatch(strTrim2)) {
                    // When the pending text ends in 】, the new line starts with 【, and the
                    // characters next to both brackets are letters (CJK ideographs count as
                    // letters), both brackets are removed: "【重点】" then "【难点】" gives "【重点难点】". In
                    // every other case the lines are joined with no space between them.
                    strTrim2 = TextChecks.endsWith(strTrim, "】") && TextChecks.startsWith(strTrim2, "【", false) && strTrim.length() >= 2 && strTrim2.length() >= 2
                            && Character.isLetter(strTrim.charAt(strTrim.length() - 2)) && Character.isLetter(strTrim2.charAt(1))
                            ? StringUtils.dropLastChar(strTrim).concat(StringUtils.removePrefix(strTrim2, "【")) : strTrim.concat(strTrim2);
                } else {
                    arrayList.add(strTrim);
                }
            }
            // The merged or new line becomes the pending text, so a merged line can absorb more
            // lines on later passes.
            strTrim = strTrim2;
        }
        // Emits the last pending text; input with no kept lines gives an empty list.
        if (strTrim != null) {
            arrayList.add(strTrim);
        }
        return arrayList;
    }

    /**
     * Returns true for a line of at most 30 characters that does not end in sentence or list
     * punctuation and contains a chapter marker anywhere. So "第三章 函数" is a heading, but "见第三章。" is
     * not.
     */
    public static boolean isHeadingLine(String line) {
        if (line.length() > 30 || StringUtils.containsChar("。！？；，、.!?;,", StringUtils.lastChar(line))) {
            return false;
        }
        return CHAPTER_PATTERN.containsMatch(line);
    }

    /**
     * Rewrites each title into "第<number><unit> <text>" form, in four passes over the same
     * positions. The first pass parses each title into a level, number text, unit word and
     * trailing text. The second turns the number text into an int and marks it used at its level,
     * or queues the position when no number can be read. The third gives queued positions the
     * lowest unused numbers of their level, and the fourth builds the strings. Titles that match
     * no group, or that isShortTitle accepts, come out as their trimmed text, one output per input
     * in order.
     */
    public static ArrayList parseChapterTitles(ArrayList raw) {
        try {
            List patterns = CHAPTER_NUMBER_PATTERNS;
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(raw, 10));
            int rawSize = raw.size();
            int rawIndex = 0;
            while (rawIndex < rawSize) {
                String unitWord = "Unit";
                String strTrim2 = StringUtils.trim((String) raw.get(rawIndex)).toString();
                rawIndex++;
                ChapterLabel chapterLabel;
                // Front-matter titles skip parsing and get no level, so they are never renumbered.
                if (!isShortTitle(strTrim2)) {
                    String strTrim3 = StringUtils.trim(strTrim2).toString();
                    ParsedTitle parsedTitle = null;
                    int i = 0;
                    // Unlike groupByChapterPattern, any match counts here, even one with an empty
                    // number. So "第章 概述" still lands on level 0 and later receives a free number.
                    for (Object group : patterns) {
                        int i2 = i + 1;
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        ChapterMatch match = null;
                        Iterator it3 = ((List) group).iterator();
                        while (it3.hasNext()) {
                            match = ((PatternMatcher) it3.next()).firstMatch(strTrim3);
                            if (match != null) {
                                break;
                            }
                        }
                        if (match == null) {
                            i = i2;
                            continue;
                        }
                        String number = (String) CollectionUtils.getOrNull(match.groups(), 1);
                        if (number == null) {
                            number = "";
                        }
                        String strTrim4 = StringUtils.trim(match.value()).toString();
                        // The unit word is "Unit" or "Lesson" for English matches. Otherwise it is
                        // the CJK ideographs of the match (U+4E00 to U+9FFF) minus
                        // CHINESE_DIGIT_CHARS: "第三单元" gives 单元, "第2节课" gives 节课, and "专题3" gives
                        // 专题.
                        if (!TextChecks.startsWith(strTrim4, "Unit", true)) {
                            if (TextChecks.startsWith(strTrim4, "Lesson", true)) {
                                unitWord = "Lesson";
                            } else {
                                // Keep the CJK characters of the match that are not part of the number.
                                StringBuilder sb = new StringBuilder();
                                int length = strTrim4.length();
                                for (int i3 = 0; i3 < length; i3++) {
                                    char cCharAt = strTrim4.charAt(i3);
                                    if ('一' <= cCharAt && cCharAt < '\ua000' && !CHINESE_DIGIT_CHARS.contains(cCharAt)) {
                                        sb.append(cCharAt);
                                    }
                                }
                                unitWord = sb.toString();
                            }
                        }
                        // The trailing text starts right after the match's last index, and leading
                        // separators are stripped: "第三章：函数" gives 函数.
                        String strSubstring = strTrim3.substring(match.range().last + 1);
                        String rest = StringUtils.trimStartChars(strSubstring, Arrays.copyOf(PUNCTUATION_CHARS, PUNCTUATION_CHARS.length));
                        parsedTitle = new ParsedTitle(i, number, unitWord, rest);
                        break;
                    }
                    // When no group matched, level and number stay null, the unit is empty, and
                    // the text is the whole title.
                    Integer patternIndex = parsedTitle != null ? Integer.valueOf(parsedTitle.patternIndex) : null;
                    String number = parsedTitle != null ? parsedTitle.number : null;
                    String unit;
                    if (parsedTitle == null || (unit = parsedTitle.unit) == null) {
                        unit = "";
                    }
                    String rest;
                    if (parsedTitle == null || (rest = parsedTitle.rest) == null) {
                        rest = strTrim2;
                    }
                    chapterLabel = new ChapterLabel(strTrim2, patternIndex, number, unit, rest);
                } else {
                    chapterLabel = new ChapterLabel(strTrim2, null, null, "", strTrim2);
                }
                arrayList.add(chapterLabel);
            }
            // assigned maps a position to its final number, usedNumbers holds each level's taken
            // numbers, and unnumbered lists per level the positions that still need a number.
            HashMap assigned = new HashMap();
            HashMap usedNumbers = new HashMap();
            HashMap unnumbered = new HashMap();
            int i4 = 0;
            for (Object next2 : arrayList) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ChapterLabel chapterLabel2 = (ChapterLabel) next2;
                Integer pattern = chapterLabel2.patternIndex;
                if (pattern != null) {
                    String numberText = chapterLabel2.number;
                    if (numberText == null) {
                        numberText = "";
                    }
                    String strTrim5 = StringUtils.trim(numberText).toString();
                    String strTrim6 = StringUtils.trim(strTrim5).toString();
                    // Placeholder numbers such as "X" or "×" are left unnumbered.
                    boolean onlyPlaceholders = true;
                    for (int k = 0; k < strTrim6.length(); k++) {
                        if (!StringUtils.containsChar("Xx×", strTrim6.charAt(k))) {
                            onlyPlaceholders = false;
                            break;
                        }
                    }
                    // Empty number text also leaves onlyPlaceholders true, so that title is queued
                    // as well.
                    Integer value = null;
                    if (strTrim6.length() != 0 && !onlyPlaceholders) {
                        ArrayList normalized = new ArrayList(strTrim6.length());
                        for (int k = 0; k < strTrim6.length(); k++) {
                            char c = strTrim6.charAt(k);
                            // Full-width digits ０ to ９ are shifted down by 65248 to their ASCII
                            // forms, so "１２" parses as 12.
                            if ('０' <= c && c < '：') {
                                c -= 65248;
                            }
                            normalized.add(Character.valueOf(c));
                        }
                        // The text is read as an Arabic number first; if that gives no int, it is
                        // read as a Chinese numeral.
                        Integer arabic = TextChecks.toIntOrNull(CollectionUtils.joinToString(normalized, "", null, null, null, 62));
                        if (arabic != null) {
                            value = arabic.intValue();
                        } else {
                            // Chinese numeral, e.g. 二十三 or 一百零五
                            int total = 0;
                            // Trace of 二十三: 二 sets current to 2, 十 adds 20 to total, and 三 sets
                            // current to 3, giving 23. 十二 begins with current 0, so 十 counts it as
                            // 1 and the result is 12. 一百零五 gives 100 plus 5, which is 105. Any
                            // character outside the numeral set marks the text invalid and leaves
                            // value null.
                            int current = 0;
                            boolean valid = true;
                            for (int k = 0; k < strTrim6.length(); k++) {
                                char c = strTrim6.charAt(k);
                                // 〇 and 零 only fill empty places in the number, so they add
                                // nothing.
                                if (c == '〇' || c == '零') {
                                    continue;
                                }
                                if (c == '十') {
                                    if (current == 0) {
                                        current = 1;
                                    }
                                    total = current * 10 + total;
                                    current = 0;
                                } else if (c == '百') {
                                    if (current == 0) {
                                        current = 1;
                                    }
                                    total = current * 100 + total;
                                    current = 0;
                                } else {
                                    int digit;
                                    switch (c) {
                                        case '一':
                                            digit = 1;
                                            break;
                                        case '二':
                                        case '两':
                                            digit = 2;
                                            break;
                                        case '三':
                                            digit = 3;
                                            break;
                                        case '四':
                                            digit = 4;
                                            break;
                                        case '五':
                                            digit = 5;
                                            break;
                                        case '六':
                                            digit = 6;
                                            break;
                                        case '七':
                                            digit = 7;
                                            break;
                                        case '八':
                                            digit = 8;
                                            break;
                                        case '九':
                                            digit = 9;
                                            break;
                                        default:
                                            digit = -1;
                                            break;
                                    }
                                    if (digit < 0) {
                                        valid = false;
                                        break;
                                    }
                                    current = current * 10 + digit;
                                }
                            }
                            if (valid) {
                                value = total + current;
                            }
                        }
                    }
                    // Both branches queue the position: empty, placeholder-only and unreadable
                    // number text all receive a number later.
                    if (value == null && strTrim5.length() == 0) {
                        Object positions = unnumbered.get(pattern);
                        if (positions == null) {
                            positions = new ArrayList();
                            unnumbered.put(pattern, positions);
                        }
                        ((Collection) positions).add(i4);
                    } else if (value == null) {
                        Object positions = unnumbered.get(pattern);
                        if (positions == null) {
                            positions = new ArrayList();
                            unnumbered.put(pattern, positions);
                        }
                        ((Collection) positions).add(i4);
                    } else {
                        Set used = (Set) usedNumbers.get(pattern);
                        if (used == null) {
                            used = EmptyElementSet.INSTANCE;
                        }
                        // A repeated explicit number is kept as written rather than renumbered, so
                        // two "第一章" titles both stay 一.
                        if (used.contains(value)) {
                            assigned.put(i4, value);
                        } else {
                            Object linkedHashSet = usedNumbers.get(pattern);
                            if (linkedHashSet == null) {
                                linkedHashSet = new LinkedHashSet();
                                usedNumbers.put(pattern, linkedHashSet);
                            }
                            ((Collection) linkedHashSet).add(value);
                            assigned.put(i4, value);
                        }
                    }
                }
                i4 = i5;
            }
            // Give unnumbered headings the smallest numbers not yet used at their level.
            for (Map.Entry entry2 : (Set<Map.Entry>) unnumbered.entrySet()) {
                int iIntValue2 = ((Number) entry2.getKey()).intValue();
                Iterator it8 = ((List) entry2.getValue()).iterator();
                // The counter starts at 1 for each level and only rises. Queued positions
                // therefore get increasing numbers in input order, skipping every explicit number
                // at that level, including numbers from later titles. For example, explicit
                // numbers 1 and 3 with two queued positions give them 2 and 4.
                int i15 = 1;
                while (it8.hasNext()) {
                    int iIntValue3 = ((Number) it8.next()).intValue();
                    while (true) {
                        Set used = (Set) usedNumbers.get(iIntValue2);
                        if (used == null) {
                            used = EmptyElementSet.INSTANCE;
                        }
                        if (!used.contains(i15)) {
                            break;
                        }
                        i15++;
                    }
                    // Marking the given number as used keeps the next queued position from taking
                    // it.
                    assigned.put(iIntValue3, i15);
                    Integer key = iIntValue2;
                    Object linkedHashSet2 = usedNumbers.get(key);
                    if (linkedHashSet2 == null) {
                        linkedHashSet2 = new LinkedHashSet();
                        usedNumbers.put(key, linkedHashSet2);
                    }
                    ((Collection) linkedHashSet2).add(i15);
                    i15++;
                }
            }
            ArrayList arrayList5 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
            int i16 = 0;
            for (Object obj3 : arrayList) {
                int i17 = i16 + 1;
                if (i16 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ChapterLabel chapterLabel3 = (ChapterLabel) obj3;
                Integer pattern = chapterLabel3.patternIndex;
                String title = chapterLabel3.raw;
                // Every title with a level gets an entry in assigned during the second or third
                // pass, so num2 is null only for titles without a level.
                if (pattern != null) {
                    int iIntValue4 = pattern;
                    Integer num2 = (Integer) assigned.get(i16);
                    if (num2 != null) {
                        int iIntValue5 = num2;
                        String unit = chapterLabel3.unit;
                        // The unit depends on the level. Level 0 gives 章 and level 1 gives 单元.
                        // Level 2 gives 节 by default, keeps 课时, 讲 and 回, and gives 课 for titles
                        // starting with Lesson, so "第三课" becomes "第三节". Level 3 keeps the parsed
                        // word, such as 专题 or 部分, and levels 4 and 5 give 节.
                        if (iIntValue4 != 0) {
                            if (iIntValue4 != 1) {
                                if (iIntValue4 != 2) {
                                    if (iIntValue4 == 3) {
                                        if (unit.equals("部分")) {
                                            unit = "部分";
                                        }
                                    } else {
                                        unit = "节";
                                    }
                                } else if (!unit.equals("节课")) {
                                    if (unit.equals("课时")) {
                                        unit = "课时";
                                    } else if (!unit.equals("讲") && !unit.equals("回")) {
                                        if (TextChecks.startsWith(title, "Lesson", true)) {
                                            unit = "课";
                                        } else {
                                            unit = "节";
                                        }
                                    }
                                } else {
                                    unit = "节";
                                }
                            } else {
                                unit.equalsIgnoreCase("Unit");
                                unit = "单元";
                            }
                        } else {
                            unit = "章";
                        }
                        String text = chapterLabel3.rest;
                        if (!StringUtils.isBlank(text)) {
                            // Cut the text before any further heading marker it contains.
                            List firstGroups = patterns.subList(0, Math.min(3, patterns.size()));
                            ArrayList matches = new ArrayList();
                            Iterator groupIterator = firstGroups.iterator();
                            while (groupIterator.hasNext()) {
                                List group = (List) groupIterator.next();
                                ArrayList groupMatches = new ArrayList();
                                for (Object item : group) {
                                    PatternMatcher regex = (PatternMatcher) item;
                                    String source = regex.pattern.pattern();
                                    String unanchored = StringUtils.removePrefix(source, "^");
                                    Set options = regex.options;
                                    // The options set is built once from the compiled flags,
                                    // keeping each RegexFlag whose masked bits equal its value. It
                                    // is stored on the shared PatternMatcher so later calls reuse
                                    // it. The pattern itself is compiled again for every title,
                                    // with Unicode case matching added to its flags.
                                    if (options == null) {
                                        int flags = regex.pattern.flags();
                                        EnumSet allFlags = EnumSet.allOf(RegexFlag.class);
                                        Iterator flagIterator = allFlags.iterator();
                                        while (flagIterator.hasNext()) {
                                            RegexFlag flag = (RegexFlag) flagIterator.next();
                                            if ((flags & flag.mask) != flag.value) {
                                                flagIterator.remove();
                                            }
                                        }
                                        options = Collections.unmodifiableSet(allFlags);
                                        regex.options = options;
                                    }
                                    int bits = 0;
                                    for (Object option : options) {
                                        bits |= ((RegexFlag) option).value;
                                    }
                                    Pattern compiled = Pattern.compile(unanchored, RegexFlags.withUnicodeCase(bits));
                                    Matcher matcher = compiled.matcher(text);
                                    ChapterMatch found = MatchFinder.find(matcher, 0, text);
                                    if (found != null) {
                                        groupMatches.add(found);
                                    }
                                }
                                MutableCollectionUtils.addAll(matches, groupMatches);
                            }
                            // Picks the match with the smallest start. A tie keeps the match found
                            // first, from the lower level, because only a strictly smaller start
                            // replaces it.
                            Iterator matchIterator = matches.iterator();
                            Object earliest;
                            if (!matchIterator.hasNext()) {
                                earliest = null;
                            } else {
                                earliest = matchIterator.next();
                                if (matchIterator.hasNext()) {
                                    int earliestStart = ((ChapterMatch) earliest).range().first;
                                    do {
                                        Object candidate = matchIterator.next();
                                        int start = ((ChapterMatch) candidate).range().first;
                                        if (earliestStart > start) {
                                            earliest = candidate;
                                            earliestStart = start;
                                        }
                                    } while (matchIterator.hasNext());
                                }
                            }
                            ChapterMatch earliestMatch = (ChapterMatch) earliest;
                            if (earliestMatch != null) {
                                String head = text.substring(0, earliestMatch.range().first);
                                text = StringUtils.trimEndChars(head, Arrays.copyOf(PUNCTUATION_CHARS, PUNCTUATION_CHARS.length));
                            }
                        }
                        // Numbers in chineseNumeral's 0..999 range are written in Chinese
                        // numerals; larger ones keep Arabic digits.
                        String numeral = iIntValue5 < 1000 ? chineseNumeral(iIntValue5) : String.valueOf(iIntValue5);
                        // Blank text gives only the heading, such as "第三章"; otherwise one space
                        // joins the heading and the text, as in "第一章 函数".
                        if (StringUtils.isBlank(text)) {
                            title = "第" + numeral + unit;
                        } else {
                            title = "第" + numeral + unit + " " + text;
                        }
                    }
                }
                // Titles without a level keep their trimmed form.
                arrayList5.add(title);
                i16 = i17;
            }
            return arrayList5;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws thrown itself, unwrapped, so callers see the original
            // exception type; the leading throw tells Java this path ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it or declaring it. The cast to T
     * is unchecked and T is inferred as RuntimeException at the call site, so callers need no
     * throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
