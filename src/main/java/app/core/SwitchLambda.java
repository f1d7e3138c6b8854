/*
 * Dispatches, on a kind fixed at construction, to one of several small conversions: taking a regex
 * group, reading a current value or a JSON book list from preferences, mapping a numeral character
 * to its value, saving a crash report, taking a line's text, or testing a heading pattern. Kinds
 * with no branch here throw IllegalStateException when invoked.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class SwitchLambda implements Function1<Object, Object> {
    /**
     * Chosen at construction; selects the branch that invoke runs on every call.
     */
    public final int kind;

    public SwitchLambda(int i) {
        this.kind = i;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "it");
                // Returns capture group 1, since index 0 of groupValues is the whole match; a
                // pattern without a group makes get(1) throw.
                return (String) match.getGroupValues().get(1);
            case 2:
                PrefsReader prefsReader2 = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader2, "sp");
                String string2 = prefsReader2.getString("current", null);
                // A missing "current" key yields an empty string rather than null.
                return string2 == null ? "" : string2;
            case 3:
                // Maps a Chinese numeral character to its value, or null for any other character.
                char charValue = ((Character) obj).charValue();
                // Only the ten characters listed map to the values 1 to 9, with two of them
                // sharing this boxed 2; any other character returns null.
                Integer num2 = 2;
                if (charValue == '\u4e00') {
                    return 1;
                }
                if (charValue == '\u4e03') {
                    return 7;
                }
                if (charValue == '\u4e09') {
                    return 3;
                }
                if (charValue == '\u4e24') {
                    return num2;
                }
                if (charValue == '\u4e5d') {
                    return 9;
                }
                if (charValue == '\u4e8c') {
                    return num2;
                }
                if (charValue == '\u4e94') {
                    return 5;
                }
                if (charValue == '\u516b') {
                    return 8;
                }
                if (charValue == '\u516d') {
                    return 6;
                }
                if (charValue == '\u56db') {
                    return 4;
                }
                return null;
            case 4:
                PrefsReader prefsReader = (PrefsReader) obj;
                Intrinsics.checkNotNullParameter(prefsReader, "sp");
                // Stays the empty list when the "books" key is missing or parsing throws.
                List books = EmptyList.INSTANCE;
                String string3 = prefsReader.getString("books", null);
                if (string3 != null) {
                    // Any exception, such as getString throwing for a book without an "id",
                    // discards the whole list, because books is replaced only after the loop
                    // finishes.
                    try {
                        JSONArray jsonArray = new JSONArray(string3);
                        IntRange indexRange = Ranges.until(0, jsonArray.length());
                        ArrayList bookList = new ArrayList(CollectionSizes.collectionSizeOrDefault(indexRange, 10));
                        IntIterator indexIterator = indexRange.iterator();
                        while (indexIterator.hasNext()) {
                            JSONObject bookJson = jsonArray.getJSONObject(indexIterator.nextInt());
                            String bookId = bookJson.getString("id");
                            Intrinsics.checkNotNullExpressionValue(bookId, "getString(...)");
                            String typeName = bookJson.optString("type");
                            Intrinsics.checkNotNullExpressionValue(typeName, "optString(...)");
                            // Unknown or missing types fall back to BOOK.
                            Iterator typeIterator = BookType.entries.iterator();
                            Object typeMatch;
                            // Scans BookType for the first entry whose name equals the stored
                            // string exactly; case matters, so "book" matches nothing and falls
                            // back to BOOK below.
                            do {
                                if (!typeIterator.hasNext()) {
                                    typeMatch = null;
                                    break;
                                }
                                typeMatch = typeIterator.next();
                            } while (!Intrinsics.areEqual(((BookType) typeMatch).name(), typeName));
                            BookType bookType = (BookType) typeMatch;
                            if (bookType == null) {
                                bookType = BookType.BOOK;
                            }
                            // optString returns an empty string for a missing "name" or
                            // "shared_from", so BookEntry never gets null for these.
                            String bookName = bookJson.optString("name");
                            Intrinsics.checkNotNullExpressionValue(bookName, "optString(...)");
                            String sharedFrom = bookJson.optString("shared_from");
                            Intrinsics.checkNotNullExpressionValue(sharedFrom, "optString(...)");
                            bookList.add(new BookEntry(bookId, bookType, bookName, sharedFrom));
                        }
                        books = bookList;
                    } catch (Exception ignored) {
                    }
                }
                return books;
            case 5:
                Hashing hashing = (Hashing) obj;
                // Ignores its argument and returns Unit.
                return Unit.INSTANCE;
            case 11:
                AppContext appContext = AppContext.INSTANCE;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                // Saves a crash report with an empty first argument; a failure while saving is
                // caught so it does not escape this handler.
                try {
                    CrashReporter.saveCrashReport("", th);
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 14:
                PageLine pageLine = (PageLine) obj;
                Intrinsics.checkNotNullParameter(pageLine, "it");
                // Returns the text field of the page line.
                return pageLine.text;
            case 15:
                RawLine rawLine = (RawLine) obj;
                Intrinsics.checkNotNullParameter(rawLine, "it");
                // Returns the text field of the raw line.
                return rawLine.text;
            case 16:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Only null-checks the string, then returns Unit.
                return Unit.INSTANCE;
            case 17:
                String str7 = (String) obj;
                PatternMatcher chapterPattern = ChapterParser.ORDINAL_PATTERN;
                // A null string gives false; otherwise the result is whatever
                // HEADING_PATTERN.matches reports for it.
                return Boolean.valueOf(str7 != null && ChapterParser.HEADING_PATTERN.matches(str7));
            case 18:
                String str9 = (String) obj;
                Set imageExtensions = DocumentExtractor.imageExtensions;
                // Returns false for every string.
                return Boolean.FALSE;
            // The constructor accepts any kind, so an unsupported one fails only when invoke is
            // called.
            default:
                // Kinds 1, 6-10, 12, 13, 19-28 and the default (JSON element descriptor) wait in SwitchLambdaLibrary.java.
                throw new IllegalStateException("SwitchLambda kind " + this.kind + " is not built");
        }
    }
}
