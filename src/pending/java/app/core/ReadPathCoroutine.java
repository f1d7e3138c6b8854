/*
 * A coroutine body that imports a text file into a book's chapters. It reads and parses the file
 * at path, maps each parsed chunk onto a chapter, and saves that chunk's knowledge points,
 * keywords and detailed topics. It then drops the first chapter that has no id and marks the first
 * chunk's chapter as current. Last, it starts a follow-up job on scope, or an error job carrying
 * the cause if any step failed.
 */
package app.core;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReadPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   public final MutableState onStart;
   public final MutableState onTitle;
   public final CoroutineScope scope;
   public final MutableState onError;
   public final String path;
   public final List files;
   public final MutableState onPage;
   public final MutableState onEnd;
   public final BookItem settings;

   public ReadPathCoroutine(String path, List files, final BookItem settings,
                     final CoroutineScope scope, MutableState onStart,
                     MutableState onPage, MutableState onTitle,
                     MutableState onEnd, MutableState onError,
                     final Continuation completion)
   {
      super(2, completion);
      this.path = path;
      this.files = files;
      this.settings = settings;
      this.scope = scope;
      this.onStart = onStart;
      this.onPage = onPage;
      this.onTitle = onTitle;
      this.onEnd = onEnd;
      this.onError = onError;
   }

   /**
    * Builds a fresh copy through create and runs its body at once with Unit; the body has no
    * suspension point, so the import steps finish inside this call.
    */
   @Override
   public final Object invoke(final Object first, final Object second)
   {
      ReadPathCoroutine coroutine = (ReadPathCoroutine) create((CoroutineScope) first, (Continuation) second);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   /**
    * The value argument is ignored; the copy shares every captured field and differs only in its
    * completion.
    */
   @Override
   public final Continuation create(final Object value, final Continuation completion)
   {
      return new ReadPathCoroutine(
              this.path, this.files, this.settings,
              this.scope, this.onStart, this.onPage, this.onTitle,
              this.onEnd, this.onError, completion);
   }

   @Override
   public final Object invokeSuspend(Object result)
   {
      MutableState onStart = this.onStart;
      CoroutineScope scope = this.scope;
      AppContext context = AppContext.INSTANCE;
      Iterable chapters = this.files;
      BookItem item = this.settings;
      String bookId = item.id;
      // This call sits outside the try, so a failed incoming result is rethrown and never reaches
      // the error job.
      StudyScreenKt.throwIfFailed(result);
      try
      {
         String path = this.path;
         // A null path throws here, and the catch below routes it to the error job.
         CoreUtils.requireNotNull("path", path);
         Object fileBytes;
         try
         {
            fileBytes = AppUtils2.readFileBytes(new File(path));
         }
         catch (Throwable cause)
         {
            fileBytes = StudyScreenKt.createFailure(cause);
         }

         // an unreadable file is handed to the error job
         if (fileBytes instanceof Failure)
         {
            throw ((Failure) fileBytes).exception;
         }
         byte[] bytes = (byte[]) (fileBytes instanceof Failure ? new byte[0] : fileBytes);
         Charset charset = TextCharsets.DEFAULT;
         ArrayList chunks = Parser.parse(new String(bytes, charset));

         // chapters that already have an id
         ArrayList namedChapters = new ArrayList();
         for (Object chapter : chapters)
         {
            if (!StringUtils.isBlank(((Chapter) chapter).id))
            {
               namedChapters.add(chapter);
            }
         }

         // first chapter without an id
         Chapter blankChapter = null;
         Iterator iterator = chapters.iterator();
         while (iterator.hasNext())
         {
            Chapter chapter = (Chapter) iterator.next();
            if (StringUtils.isBlank(chapter.id))
            {
               blankChapter = chapter;
               break;
            }
         }

         String firstId = null;
         int size = chunks.size();
         for (int index = 0; index < size; index++)
         {
            ParsedChunk chunk = (ParsedChunk) chunks.get(index);
            Chapter chapter;
            // A chapter is reused only when exactly one named chapter exists. With one named
            // chapter and three chunks, chunk 0 renames and reuses it and chunks 1 and 2 get new
            // chapters; with two named chapters, all three chunks get new chapters.
            if (index == 0 && namedChapters.size() == 1)
            {
               // a single existing chapter takes the first chunk's title
               ChapterStore.renameChapter(context, bookId, ((Chapter) namedChapters.get(0)).id, chunk.title);
               chapter = (Chapter) namedChapters.get(0);
            }
            else
            {
               chapter = ChapterStore.addChapterWithDefaults(16, false, bookId, chunk.title);
            }

            if (firstId == null)
            {
               firstId = chapter.id;
            }

            QuizStore.saveKnowledgePoints(bookId, chapter.id, chunk.knowledgePoints);
            QuizStore.saveKeywords(bookId, chapter.id, chunk.keywords);
            String chapterId = chapter.id;
            // Each knowledge point is paired with its detail, and pairs whose detail is blank are
            // left out of the saved topic names.
            ArrayList pairs = CollectionJoins.zip(chunk.knowledgePoints, chunk.details);
            ArrayList topics = new ArrayList();
            for (int i = 0; i < pairs.size(); i++)
            {
               Object pair = pairs.get(i);
               if (!StringUtils.isBlank((CharSequence) ((LabelPair) pair).second))
               {
                  topics.add(pair);
               }
            }

            CoreUtils.saveTopicNames(bookId, chapterId, ListUtils.copyOf(topics));
         }

         // Also runs when the file gives no chunks, in which case no chapter was added or renamed
         // and no current chapter is saved.
         if (blankChapter != null)
         {
            ChapterStore.removeChapter(bookId, blankChapter.id, context);
         }

         if (firstId != null)
         {
            ChapterStore.saveCurrentChapter(bookId, firstId, context);
         }

         // Only a fully successful import gets here; the success job gets the book, the parsed
         // chunks and four of the states, but not onError.
         Toaster2.startJob(scope, null, new ImportOrLogoutTask
            (item, chunks, onStart, onPage, onTitle, onEnd, null), 3);
      }
      catch (Throwable cause)
      {
         // A failure anywhere in the try, including a parse or store call, starts this error job
         // instead, and onTitle and onEnd are not passed to it.
         Toaster2.startJob(scope, null, new InvokeCr
            (cause, onStart, onPage, onError, null, 1), 3);
      }

      return Unit.INSTANCE;
   }
}
