/*
 * Deletes one book and everything stored for it, then refreshes the on-screen state. The book is
 * filtered out of the saved list, its section and book keys are removed from the "book_store"
 * preferences, and the current-book pointer moves to another book if needed. Its imported folder
 * on disk, its study plan preference and its cached plan entry are then cleared. Finally the book
 * list is reloaded into the Compose states, selections are cleared, the callback runs and a toast
 * names the deleted title.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class BookDeleteTask implements Action {
    public final Action callback;
    public final MutableState books;
    public final MutableState selectedBook;
    public final MutableState selectedPlan;
    public final MutableState emptyState;
    public final MutableState currentBookName;
    public final MutableState revision;

    public final Book book;
    public final String title;

    /**
     * Only stores the arguments; no work is done until a() is invoked.
     */
    public BookDeleteTask(String title, Book book, Action callback, MutableState books, MutableState currentBookName, MutableState revision, MutableState selectedBook, MutableState selectedPlan, MutableState emptyState) {
        AppContext app = AppContext.instance;
        this.book = book;
        this.callback = callback;
        this.title = title;
        this.books = books;
        this.currentBookName = currentBookName;
        this.revision = revision;
        this.selectedBook = selectedBook;
        this.selectedPlan = selectedPlan;
        this.emptyState = emptyState;
    }

    @Override
    public final Object a() {
        AppContext app = AppContext.instance;
        List presets = BookStore.presets;
        String bookId = this.book.id;
        Iterable allBooks = BookStore.loadBooks(app);
        ArrayList remaining = new ArrayList<>();
        // Keeps every book whose id differs from the deleted one, so duplicates of that id are all
        // dropped.
        for (Object item : allBooks) {
            if (!((Book) item).id.equals(bookId)) {
                remaining.add(item);
            }
        }
        BookStore.saveBooks(remaining);
        PrefsEditor editor = Prefs.open(app, "book_store").edit();
        // Sections are loaded before their keys are removed, so each section's two keys can be
        // built from its id.
        for (Section section : (List<Section>) BookStore.loadSections(app, bookId)) {
            List sectionPresets = BookStore.presets;
            editor.remove(BookStore.sectionKey(bookId, section.id));
            editor.remove(BookStore.sectionDataKey(bookId, section.id));
        }
        editor.remove(BookStore.bookKey(bookId));
        editor.remove(BookStore.bookDataKey(bookId));
        // If the deleted book was the current one, switch to another remaining book
        if (Checks.areEqual(Prefs.open(app, "book_store").getString("current", null), bookId)) {
            // With remaining books [b2, b3], current becomes b2; with none left, the "current" key
            // is removed.
            Book next = (Book) CollectionUtils.firstOrNull(remaining);
            String nextId;
            if (next != null) {
                nextId = next.id;
            } else {
                nextId = null;
            }
            if (nextId == null) {
                editor.remove("current");
            } else {
                editor.putString("current", nextId);
            }
        }
        // All key removals and the current-book change are committed together by a single apply.
        editor.apply();
        StorageCache.refresh();
        StorageBackend backend = StorageRoots.defaultBackend;
        // A failure while deleting the imported folder is captured and does not stop the plan and
        // state cleanup below.
        try {
            FilePath root = AppContext.rootDir();
            String importedPath = PathUtils.join(root.path, "imported");
            String bookPath = PathUtils.join(importedPath, bookId);
            FileUtils.deleteRecursively(bookPath);
        } catch (Throwable e) {
            Failures.capture(e);
        }
        Prefs.open(app, "study_plan").edit().remove("plan_".concat(bookId)).apply();
        ReentrantLock cacheLock = StorageCache.lock;
        String storageKey = "plan_".concat(bookId);
        ReentrantLock lock = StorageCache.lock;
        // The cache map is changed only while holding StorageCache.lock, and the finally block
        // releases it even if removal throws.
        lock.lock();
        try {
            StorageCache.entries.remove(StorageCache.cacheKey(app, storageKey));
        } finally {
            lock.unlock();
        }
        List latestPresets = BookStore.presets;
        // The list is reloaded from storage rather than reusing remaining, so the UI shows what
        // was actually saved.
        List updatedBooks = BookStore.loadBooks(app);
        MutableState books = this.books;
        books.setValue(updatedBooks);
        String currentId = BookStore.currentBook(app);
        this.currentBookName.setValue(currentId);
        MutableState revision = this.revision;
        // Incrementing the revision, for example from 3 to 4, gives observers a changed value to
        // react to.
        revision.setValue(StateUtils.intValue(revision) + 1);
        this.selectedBook.setValue(null);
        this.selectedPlan.setValue(null);
        // The empty flag is only set to true here; it is never reset to false by this task.
        if (((List) books.getValue()).isEmpty()) {
            Boolean empty = Boolean.TRUE;
            this.emptyState.setValue(empty);
        }
        // The callback runs after all state updates, so it sees the refreshed list.
        this.callback.invoke();
        Toasts.show("\u5df2\u5220\u9664\u300a" + this.title + "\u300b");
        return Unit.INSTANCE;
    }
}
