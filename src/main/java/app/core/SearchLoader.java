/*
 * Coroutine body that turns a finished import result into a new pending-file entry and starts the
 * follow-up background job. It clears the loading flag and error text. It then builds the entry
 * from the import's name, chapter paths, blocks, range, tags and a freshly generated id. The entry
 * goes at the front of the shared items list, replacing any entry with the same name, and the
 * list, status and selection states are refreshed. Last, under the shared lock, it adds a
 * bookId:chapterId:name key to the in-flight set. It launches the next step on the IO dispatcher,
 * passing the same lock, set, key and states.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SearchLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ImportResult source;
   public final Book bookRef;
   public final MutableState loading;
   public final MutableState errorMessage;
   public final MutableState items;
   public final MutableState status;
   public final MutableState selection;
   /**
    * Guards inFlight; the add below happens only while it is held, and the same lock object is
    * handed to the launched job.
    */
   public final ReentrantLock mutex;
   public final CoroutineScope scope;
   /**
    * Keys of files being processed, each formatted as bookId:chapterId:name.
    */
   public final Set inFlight;

   public SearchLoader(ImportResult source, Book bookRef, MutableState loading, MutableState errorMessage, MutableState items, MutableState status, MutableState selection, ReentrantLock mutex, CoroutineScope scope, Set inFlight, Continuation completion) {
      // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
      super(2, completion);
      AppContext context = AppContext.INSTANCE;
      this.source = source;
      this.bookRef = bookRef;
      this.loading = loading;
      this.errorMessage = errorMessage;
      this.items = items;
      this.status = status;
      this.selection = selection;
      this.mutex = mutex;
      this.scope = scope;
      this.inFlight = inFlight;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completion) {
      // Creates a fresh instance bound to the given continuation and runs its body once. The body
      // never suspends, so invoke always returns Unit unless the body throws.
      SearchLoader loader = (SearchLoader)this.create((CoroutineScope)scopeArg, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AppContext context = AppContext.INSTANCE;
      Set inFlightKeys = this.inFlight;
      CoroutineScope scopeRef = this.scope;
      return new SearchLoader(this.source, this.bookRef, this.loading, this.errorMessage, this.items, this.status, this.selection, this.mutex, scopeRef, inFlightKeys, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      StudyScreenKt.throwIfFailed(result);
      // Loading ends and any earlier error text is cleared before the list changes, so the UI
      // never shows the new entry alongside a stale error.
      this.loading.setValue(Boolean.FALSE);
      this.errorMessage.setValue("");
      ImportResult imported = this.source;
      Collection warnings = imported.warnings;
      String name = imported.name;
      ArrayList chapters = imported.chapters;
      int chapterCount = chapters.size();
      int charCount = imported.charCount;
      // The size is only a capacity hint; the loop adds each chapter's path as a title, keeping
      // chapter order.
      int capacity = CollectionSize.sizeOrDefault(chapters, 10);
      ArrayList titles = new ArrayList(capacity);
      int titleCount = chapters.size();
      int index = 0;

      while(index < titleCount) {
         Object chapterEntry = chapters.get(index);
         ++index;
         titles.add(((PageText)chapterEntry).path);
      }

      ArrayList blocks = imported.blocks;
      int startIndex = imported.startIndex;
      int endIndex = imported.endIndex;
      List tags = imported.tags;
      // This id becomes the entry's id. Unless it is blank, it is also the id registered for
      // points tracking below.
      String newId = Ids.newId();
      EmptyList empty = EmptyList.INSTANCE;
      PendingFile pending = new PendingFile(name, chapterCount, charCount, titles, blocks, empty, empty, startIndex, endIndex, tags, true, newId);
      AppContext context = AppContext.INSTANCE;
      MutableState itemsState = this.items;
      Iterable current = (List)itemsState.getValue();
      ArrayList kept = new ArrayList();

      // Drop any existing entry with the same name; the new one is prepended below
      for(Object item : current) {
         if (!((PendingFile)item).name.equals(name)) {
            kept.add(item);
         }
      }

      // The new entry is followed by the kept ones. For example, importing B into [A, B, C] yields
      // [B', A, C].
      ArrayList merged = CollectionJoins.plus(pending, kept);
      MutableState statusState = this.status;
      MutableState selectionState = this.selection;
      // Runs before the selection is read below, so the chapter id comes from the refreshed
      // selection.
      StudyScreenKt.refreshChapters(itemsState, statusState, selectionState, merged);
      if (!warnings.isEmpty()) {
         // All warnings are joined with a full-width semicolon into one toast; an empty warning
         // list shows no toast.
         Toaster2.toast(CollectionJoins.joinToString(warnings, "；", null, null, null, 62));
      }

      AppContext contextAgain = AppContext.INSTANCE;
      Set inFlightKeys = this.inFlight;
      String bookId = this.bookRef.id;
      Chapter chapter = (Chapter)selectionState.getValue();
      String chapterId;
      if (chapter != null) {
         chapterId = chapter.id;
      } else {
         chapterId = null;
      }

      // No selection, or a chapter with a null id, gives an empty chapter id. The key still has
      // three parts, for example book1::notes.txt.
      if (chapterId == null) {
         chapterId = "";
      }

      String pendingId;
      // Only a blank generated id is replaced. Only in that case does the stored entry for this
      // book, chapter and name get updated, through a selector built from the replacement id.
      if (StringUtils.isBlank(newId)) {
         pendingId = Ids.newId();
      } else {
         pendingId = newId;
      }

      if (!pendingId.equals(newId)) {
         PlanSelector selector = new PlanSelector(pendingId, 3);
         ChapterStore.updatePendingFile(bookId, chapterId, pending.name, selector);
      }

      // Registers the id under a fixed category label before the job is launched.
      PointsStore.putPointsCategoryDefault(pendingId, "章节结构识别");
      String key = bookId + ":" + chapterId + ":" + name;
      ReentrantLock lock = this.mutex;
      // The unlock sits in finally, so a failing add cannot leave the lock held.
      lock.lock();

      try {
         inFlightKeys.add(key);
      } finally {
         lock.unlock();
      }

      CoroutineDispatcher dispatcher = Dispatchers.getIO();
      CoroutineScope scopeRef = this.scope;
      // The launched job receives the import, the entry, the ids, the lock, the in-flight set, the
      // key and the three shared states. This body returns without waiting for it.
      Toaster2.launch(scopeRef, dispatcher, new QuestionLoadCoroutine(imported, pending, bookId, chapterId, scopeRef, lock, pendingId, statusState, selectionState, itemsState, inFlightKeys, key, null), 2);
      return Unit.INSTANCE;
   }
}
