/*
 * Creates a new book from three Compose states (name, type, first-chapter title) when a() runs. It
 * rejects a name that already exists, then appends a BookItem with a fresh id and saves the list.
 * It records that id as current in user prefs, the cache and ChapterStore, and saves a one-chapter
 * list for it. Only after every write does it reload the list into bookListState, set
 * currentBookIdState, clear loadingState and show a toast, so the screen always reflects what was
 * stored.
 */
package app.core;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookCreator implements Action {
    public final int kind;
    public final MutableState nameState;
    public final MutableState typeState;
    public final MutableState firstChapterState;
    public final MutableState bookListState;
    public final MutableState currentBookIdState;
    public final MutableState loadingState;

    /**
     * This constructor fixes kind at 2. a() has only a default branch, so every kind runs the same
     * creation path.
     */
    public BookCreator(MutableState nameState, MutableState typeState, MutableState firstChapterState, MutableState bookListState, MutableState currentBookIdState, MutableState loadingState) {
        this.kind = 2;
        AppContext appContext = AppContext.INSTANCE;
        this.nameState = nameState;
        this.typeState = typeState;
        this.firstChapterState = firstChapterState;
        this.bookListState = bookListState;
        this.currentBookIdState = currentBookIdState;
        this.loadingState = loadingState;
    }

    public BookCreator(MutableState nameState, MutableState typeState, MutableState firstChapterState, MutableState bookListState, MutableState currentBookIdState, MutableState loadingState, int kind) {
        this.kind = kind;
        this.nameState = nameState;
        this.typeState = typeState;
        this.firstChapterState = firstChapterState;
        this.bookListState = bookListState;
        this.currentBookIdState = currentBookIdState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object a() {
        String text;
        String str3;
        switch (this.kind) {
            default: {
                AppContext appContext = AppContext.INSTANCE;
                String name2 = (String) this.nameState.getValue();
                // On a duplicate it shows a toast and returns Unit before any write, so neither
                // storage nor any of the six states changes.
                if (ChapterStore.hasDuplicateName(name2, (String) null)) {
                    Toaster2.show("已有同名书本，请换一个名字");
                    return Unit.INSTANCE;
                }
                BookType type = (BookType) this.typeState.getValue();
                String str = (String) this.nameState.getValue();
                String text3 = (String) this.firstChapterState.getValue();
                // Each check throws a NullPointerException if its state holds null, which aborts
                // before an id is generated or anything is saved.
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(text3, "firstChapter");
                String id = Ids.newId();
                // Leading and trailing whitespace is dropped from the stored name, so "  Notes "
                // is saved as "Notes".
                String trimmedName = StringsKt.trim(str).toString();
                // plus returns a new list with the book added at the end; the saved list is that
                // copy, not the one getBooks returned.
                List books = CollectionsKt.plus(ChapterStore.getBooks(appContext), new BookItem(id, type, trimmedName, StringsKt.trim("").toString()));
                ChapterStore.saveBooks(books);
                // The current id goes to the prefs file and to PrefsCache under the same store and
                // key, so a cached read and a prefs read give the same id.
                UserDataStore.userPrefs(appContext, "book_store").edit().putString("current", id).apply();
                PrefsCache.put(appContext, "book_store", "current", id);
                String text2 = StringsKt.trim(text3).toString();
                // A blank title falls back to the default chapter name, e.g. "   " trims to "" and
                // is replaced.
                if (!StringsKt.isBlank(text2)) {
                    text = text2;
                } else {
                    text = "第一章";
                }
                List ch = CollectionsKt.listOf(new Chapter(12, false, "", text));
                ChapterStore.saveChapters(appContext, id, ch);
                ChapterStore.saveCurrentChapter(id, "", appContext);
                ChapterStore.saveCurrentBook(appContext, id);
                // The list is read back from storage rather than reusing books, so the state shows
                // exactly what was saved.
                List books2 = ChapterStore.getBooks(appContext);
                this.bookListState.setValue(books2);
                this.currentBookIdState.setValue(id);
                this.loadingState.setValue(false);
                String leftBracket = "《";
                String rightBracket = "》";
                String prefix = "已创建";
                String suffix = "，可在下方 plan 制定计划";
                // A blank trimmed name shows a placeholder inside the brackets of the toast
                // instead of an empty pair.
                if (StringsKt.isBlank(trimmedName)) {
                    str3 = "未命名";
                } else {
                    str3 = trimmedName;
                }
                Toaster2.show(prefix + leftBracket + str3 + rightBracket + suffix);
                return Unit.INSTANCE;
            }
        }
    }
}
