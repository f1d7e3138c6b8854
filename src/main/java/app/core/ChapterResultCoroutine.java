/*
 * A suspend lambda that applies a finished chapter split's outcome to the screen state. A failure
 * outcome is shown as a toast. If the shown book and chapter still match the ids captured at
 * launch, each pending file named like the split's file is replaced by the result of
 * CallbackLambda kind 13 on it. Every other entry keeps its place and identity.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows a chapter split's outcome (QuestionLoadCoroutine id 0) on the caller's scope. GUESS (the
 * first commit lacks the body): the store was already updated through ImportRegistry; when the
 * shown book and chapter are still the ones the split ran for, the shown file list takes the same
 * update (CallbackLambda 13); a failure is toasted.
 */
public final class ChapterResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $bookId;
    public final String $chapterId;
    public final MutableState $book;
    public final MutableState $chapter;
    public final MutableState $files;
    public final PendingFile $file;
    public final Object $outcome;

    public ChapterResultCoroutine(String bookId, String chapterId, MutableState book, MutableState chapter, MutableState files, PendingFile file, Object outcome, Continuation continuation) {
        super(2, continuation);
        this.$bookId = bookId;
        this.$chapterId = chapterId;
        this.$book = book;
        this.$chapter = chapter;
        this.$files = files;
        this.$file = file;
        this.$outcome = outcome;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy built by create, so the captured fields are reused with a
        // new continuation; invokeSuspend's result is dropped and Unit returned.
        ChapterResultCoroutine copy = (ChapterResultCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterResultCoroutine(this.$bookId, this.$chapterId, this.$book, this.$chapter, this.$files, this.$file, this.$outcome, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value itself carries a failure, before any state is read.
        Results.throwOnFailure(obj);
        if (this.$outcome instanceof Failure) {
            Throwable failure = ((Failure) this.$outcome).exception;
            Toaster2.toast(failure.getMessage() != null ? failure.getMessage() : failure.toString());
        }
        Book book = (Book) this.$book.getValue();
        Chapter chapter = (Chapter) this.$chapter.getValue();
        // With no chapter shown, chapterId becomes empty and is compared like any other id.
        String chapterId = chapter != null ? chapter.id : "";
        // Stops when the user has moved to another book or chapter since the split began, so
        // another chapter's list is left alone; the toast above has already fired.
        if (book == null || !book.id.equals(this.$bookId) || !chapterId.equals(this.$chapterId)) {
            return Unit.INSTANCE;
        }
        CallbackLambda update = new CallbackLambda(13, this.$outcome);
        ArrayList files = new ArrayList();
        // Files are matched by name, so every entry with that name is updated; assigning a new
        // list makes the MutableState see a changed value.
        for (Object item : (List) this.$files.getValue()) {
            files.add(((PendingFile) item).name.equals(this.$file.name) ? update.invoke(item) : item);
        }
        this.$files.setValue(files);
        return Unit.INSTANCE;
    }
}
