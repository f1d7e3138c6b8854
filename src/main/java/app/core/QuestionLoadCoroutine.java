/*
 * Runs one of three background jobs, chosen by $r8$classId, and each job ends by launching a
 * follow-up coroutine that carries its result. Variant 0 splits an imported book into chapters,
 * variant 1 loads a book, and variant 3 requests an SMS code. The constructors store their
 * arguments in shared slot fields whose meaning depends on the variant; for example, $errorText
 * holds a ReentrantLock in variants 0 and 1 but a MutableState in variant 3, so each read must use
 * the cast for its own variant. invoke builds a fresh copy through create and runs invokeSuspend
 * on that copy. None of the bodies suspends, so each one runs to completion in a single call and
 * returns Unit.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body shared by four launch sites; {@code $r8$classId} selects which one runs.
 */
public final class QuestionLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Variant selector fixed by the constructor that was used: 0, 1 or 3. invoke, create and
     * invokeSuspend all branch on it, and create keeps it by calling the matching constructor.
     */
    public final int $r8$classId;
    /**
     * Holds a ReentrantLock in variants 0 and 1, and an error-text MutableState in variant 3.
     */
    public final Object $errorText;
    /**
     * Holds the pending Set in variants 0 and 1, and a MutableState in variant 3.
     */
    public final Object $explanation;
    public final MutableState $generating;
    public final MutableState $generatingStep;
    /**
     * Holds the PendingFile job in variant 0, and a MutableState in the other variants.
     */
    public final Object $hasGenerated;
    public final MutableState $items;
    /**
     * Holds the ImportResult in variant 0, and a MutableState in the other variants.
     */
    public final Object $onGenerateMore;
    public final String $phone;
    /**
     * The CoroutineScope in which every variant launches its follow-up coroutine.
     */
    public final Object L$0;
    /**
     * Holds the book path string in variants 0 and 1, and an extra MutableState in variant 3.
     */
    public final Object L$1;
    /**
     * Holds the split text string in variant 0, and a MutableState in the other variants.
     */
    public final Object $quizMasterKey;
    /**
     * Not final: variants 1 and 3 keep their Book or Captcha here, while in variant 0 create
     * assigns the scope receiver.
     */
    public Object result;
    /**
     * Holds the task key string in variant 0, and a MutableState in the other variants.
     */
    public final Object $selectedOptions;

    /**
     * Variant 1 loads the book at bookPath for phone; bookItem waits in result and is later handed
     * to the search loader.
     */
    public QuestionLoadCoroutine(String phone, String bookPath, CoroutineScope scope, MutableState generating, Book bookItem, MutableState generatingStep, MutableState items, MutableState onGenerateMore, MutableState hasGenerated, ReentrantLock lock, Set pending, MutableState quizMasterKey, MutableState selectedOptions, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 1;
        AppContext context = AppContext.INSTANCE;
        this.$phone = phone;
        this.L$1 = bookPath;
        this.L$0 = scope;
        this.$generating = generating;
        this.result = bookItem;
        this.$generatingStep = generatingStep;
        this.$items = items;
        this.$onGenerateMore = onGenerateMore;
        this.$hasGenerated = hasGenerated;
        this.$errorText = lock;
        this.$explanation = pending;
        this.$quizMasterKey = quizMasterKey;
        this.$selectedOptions = selectedOptions;
    }

    /**
     * Variant 3 requests an SMS code for phone; the captcha code is read from generating when the
     * body runs, and the remaining states go on to the result coroutine.
     */
    public QuestionLoadCoroutine(String phone, Captcha captcha, CoroutineScope scope, MutableState generating, MutableState generatingStep, MutableState items, MutableState onGenerateMore, MutableState hasGenerated, MutableState extra, MutableState quizMasterKey, MutableState selectedOptions, MutableState errorText, MutableState explanation, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 3;
        AppContext context = AppContext.INSTANCE;
        this.$phone = phone;
        this.result = captcha;
        this.L$0 = scope;
        this.$generating = generating;
        this.$generatingStep = generatingStep;
        this.$items = items;
        this.$onGenerateMore = onGenerateMore;
        this.$hasGenerated = hasGenerated;
        this.L$1 = extra;
        this.$quizMasterKey = quizMasterKey;
        this.$selectedOptions = selectedOptions;
        this.$errorText = errorText;
        this.$explanation = explanation;
    }

    /**
     * Variant 0 splits the pages of pendingFile into chapters for job; lock and pending are used
     * to remove taskKey once the work ends.
     */
    public QuestionLoadCoroutine(ImportResult pendingFile, PendingFile job, String phone, String bookPath, CoroutineScope scope, ReentrantLock lock, String text, MutableState generating, MutableState generatingStep, MutableState items, Set pending, String taskKey, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 0;
        AppContext context = AppContext.INSTANCE;
        this.$onGenerateMore = pendingFile;
        this.$hasGenerated = job;
        this.$phone = phone;
        this.L$1 = bookPath;
        this.L$0 = scope;
        this.$errorText = lock;
        this.$quizMasterKey = text;
        this.$generating = generating;
        this.$generatingStep = generatingStep;
        this.$items = items;
        this.$explanation = pending;
        this.$selectedOptions = taskKey;
    }

    /**
     * Every branch does the same thing: it copies through create, runs the body with Unit and
     * returns Unit, and the body's own return value is dropped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                QuestionLoadCoroutine questionLoadCoroutine = (QuestionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                questionLoadCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                QuestionLoadCoroutine questionLoadCoroutine2 = (QuestionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                questionLoadCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                QuestionLoadCoroutine questionLoadCoroutine3 = (QuestionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                questionLoadCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                QuestionLoadCoroutine questionLoadCoroutine4 = (QuestionLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                questionLoadCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    /**
     * Makes a fresh copy carrying the same slot values, so each run starts from the constructor
     * state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        switch (this.$r8$classId) {
            case 0: {
                ImportResult pendingFile = (ImportResult) this.$onGenerateMore;
                PendingFile job = (PendingFile) this.$hasGenerated;
                AppContext context = AppContext.INSTANCE;
                String bookPath = (String) this.L$1;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
                ReentrantLock reentrantLock = (ReentrantLock) this.$errorText;
                String text = (String) this.$quizMasterKey;
                Set pending = (Set) this.$explanation;
                String taskKey = (String) this.$selectedOptions;
                QuestionLoadCoroutine questionLoadCoroutine = new QuestionLoadCoroutine(pendingFile, job, this.$phone, bookPath, coroutineScope2, reentrantLock, text, this.$generating, this.$generatingStep, this.$items, pending, taskKey, continuationCallback);
                // Only variant 0 stores the receiver here, because variants 1 and 3 keep their
                // Book or Captcha in result and this assignment would overwrite it.
                questionLoadCoroutine.result = obj;
                return questionLoadCoroutine;
            }
            case 1: {
                AppContext context = AppContext.INSTANCE;
                return new QuestionLoadCoroutine(this.$phone, (String) this.L$1, (CoroutineScope) this.L$0, this.$generating, (Book) this.result, this.$generatingStep, this.$items, (MutableState) this.$onGenerateMore, (MutableState) this.$hasGenerated, (ReentrantLock) this.$errorText, (Set) this.$explanation, (MutableState) this.$quizMasterKey, (MutableState) this.$selectedOptions, continuationCallback);
            }
            // Builds a variant-3 copy for every id other than 0 and 1.
            default: {
                AppContext context = AppContext.INSTANCE;
                return new QuestionLoadCoroutine(this.$phone, (Captcha) this.result, (CoroutineScope) this.L$0, this.$generating, this.$generatingStep, this.$items, (MutableState) this.$onGenerateMore, (MutableState) this.$hasGenerated, (MutableState) this.L$1, (MutableState) this.$quizMasterKey, (MutableState) this.$selectedOptions, (MutableState) this.$errorText, (MutableState) this.$explanation, continuationCallback);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.$r8$classId) {
                case 0: {
                    String bookPath = (String) this.L$1;
                    String phone = this.$phone;
                    String taskKey = (String) this.$selectedOptions;
                    Set pending = (Set) this.$explanation;
                    ReentrantLock lock = (ReentrantLock) this.$errorText;
                    ImportResult pendingFile = (ImportResult) this.$onGenerateMore;
                    String title = pendingFile.title;
                    List pages = pendingFile.pages;
                    PendingFile job = (PendingFile) this.$hasGenerated;
                    CoroutineScope receiver = (CoroutineScope) this.result;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Results.throwOnFailure(obj);
                    try {
                        // Chapters are found locally only when there are pages and job.imagePageCount (image pages) is at
                        // most 3. Otherwise they are requested remotely.
                        boolean splitLocally = !pages.isEmpty() && job.imagePageCount <= 3;
                        AppContext context = AppContext.INSTANCE;
                        String text = (String) this.$quizMasterKey;
                        Object outcome;
                        // Any throwable from either path, including the IllegalStateException
                        // below or an out-of-range marker line, is stored in outcome as a failure
                        // value instead of escaping.
                        try {
                            if (splitLocally) {
                                // Flattens all pages into one list of lines, splitting each page
                                // on newline.
                                ArrayList lines = new ArrayList<>();
                                Iterator iterator = pages.iterator();
                                while (iterator.hasNext()) {
                                    ListExt.addAll(lines, StringExt.split((String) iterator.next(), new String[]{"\n"}));
                                }
                                // Maps every 1-based line number to the 1-based page it came from.
                                int size = lines.size();
                                int line = 1;
                                // Index 0 stays zero so that marker line numbers can index the
                                // array directly; for example, pages "a\nb" and "c" give lines a,
                                // b, c and pageOfLine [0, 1, 1, 2].
                                int[] pageOfLine = new int[size + 1];
                                Iterator pageIterator = pages.iterator();
                                int index = 0;
                                while (pageIterator.hasNext()) {
                                    Object page = pageIterator.next();
                                    int pageNumber = index + 1;
                                    // If the page counter wraps negative, the helper raises an
                                    // index-overflow error before any out-of-range write happens.
                                    if (index < 0) {
                                        IndexChecks.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Each page is split again exactly as it was when lines was
                                    // built, so the counts line up; the bound check keeps every
                                    // write inside the array regardless.
                                    int lineCount = StringExt.split((String) page, new String[]{"\n"}).size();
                                    for (int n = 0; n < lineCount; n++) {
                                        if (line <= lines.size()) {
                                            pageOfLine[line] = pageNumber;
                                            line++;
                                        }
                                    }
                                    index = pageNumber;
                                }
                                ChapterApi api = ChapterApi.INSTANCE;
                                List marks = ChapterApi.splitChapters(text, lines);
                                // A null result becomes an IllegalStateException, which the catch
                                // below turns into the failure outcome.
                                if (marks == null) {
                                    throw new IllegalStateException("\u6587\u672c\u5206\u7ae0\u8bf7\u6c42\u5931\u8d25");
                                }
                                int capacity = IterableExt.collectionSizeOrDefault(marks, 10);
                                ArrayList entries = new ArrayList<>(capacity);
                                for (LineMarker mark : (List<LineMarker>) marks) {
                                    int markPage = pageOfLine[mark.line];
                                    String chapterTitle = mark.title;
                                    entries.add(new ChapterStart(markPage, chapterTitle));
                                }
                                // Keeps only the first chapter entry of each page.
                                HashSet seenPages = new HashSet<>();
                                ArrayList unique = new ArrayList<>();
                                int count = entries.size();
                                int position = 0;
                                while (position < count) {
                                    Object entry = entries.get(position);
                                    position++;
                                    int entryPage = ((ChapterStart) entry).page;
                                    if (seenPages.add(Integer.valueOf(entryPage))) {
                                        unique.add(entry);
                                    }
                                }
                                // De-duplication happens before sorting, so the entry that
                                // survives for a page depends on marker order and not on the sort.
                                List chapters = SortExt.sortedWith(unique, new CompareLambda(25));
                                ParserState state = BookParser.state;
                                // Sections are built from all markers, not from the de-duplicated
                                // chapter list.
                                List sections = BookParser.buildFromMarks(lines, marks, title, pageOfLine);
                                outcome = new kotlin.Pair(chapters, sections);
                            } else {
                                ParserState state = BookParser.state;
                                ChapterApi api = ChapterApi.INSTANCE;
                                // Chapters are requested for job.pages rather than the text pages
                                // and then normalized, but sections are still built from the text
                                // pages.
                                List chapters = BookParser.normalize(ChapterApi.requestChapters(context, job.pages, text, ChapterApi.NO_PROGRESS, 4));
                                List sections = BookParser.buildFromEntries(title, pages, chapters);
                                outcome = new kotlin.Pair(chapters, sections);
                            }
                        } catch (Throwable failure) {
                            outcome = Results.createFailure(failure);
                        }
                        List registered = ImportRegistry.entries;
                        AppContext appContext = AppContext.INSTANCE;
                        // The registry entry for this job receives outcome, which is either the
                        // Pair of chapters and sections or a failure value.
                        ImportRegistry.update(phone, bookPath, job.id, new CallbackLambda(13, outcome));
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        // The same outcome, together with the job and the UI states, goes to a
                        // follow-up coroutine in the caller's scope.
                        UiTasks.launch(scope, null, new ChapterResultCoroutine(phone, bookPath, this.$generating, this.$generatingStep, this.$items, job, outcome, null), 3);
                    } finally {
                        // Runs whether or not the work above threw, so taskKey always leaves
                        // pending; the removal holds the lock that the caller passed in along with
                        // the set.
                        lock.lock();
                        try {
                            pending.remove(taskKey);
                        } finally {
                            lock.unlock();
                        }
                    }
                    return unit;
                }
                case 1: {
                    MutableState generatingStep = this.$generatingStep;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Results.throwOnFailure(obj);
                    try {
                        ParserState state = BookParser.state;
                        AppContext context = AppContext.INSTANCE;
                        String bookPath = (String) this.L$1;
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        // loadBook runs directly inside this body, and the progress lambda
                        // receives the scope and the generating state.
                        ImportResult pendingFile = BookParser.loadBook(this.$phone, bookPath, new LoadProgressLambda(scope, this.$generating, 2));
                        CoroutineScope launchScope = (CoroutineScope) this.L$0;
                        Book bookItem = (Book) this.result;
                        MutableState onGenerateMore = (MutableState) this.$onGenerateMore;
                        MutableState hasGenerated = (MutableState) this.$hasGenerated;
                        ReentrantLock lock = (ReentrantLock) this.$errorText;
                        Set pending = (Set) this.$explanation;
                        // On success the loaded book goes to SearchLoader along with the original
                        // Book, the lock and the pending set; a throw from this launch also ends
                        // up in the catch.
                        UiTasks.launch(launchScope, null, new SearchLoader(pendingFile, bookItem, generatingStep, this.$generating, this.$items, onGenerateMore, hasGenerated, lock, launchScope, pending, null), 3);
                    } catch (Throwable failure) {
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        MutableState quizMasterKey = (MutableState) this.$quizMasterKey;
                        AppContext context = AppContext.INSTANCE;
                        MutableState selectedOptions = (MutableState) this.$selectedOptions;
                        // Any failure from loading or launching is handed to LoadErrorCoroutine
                        // with the states it needs, so nothing escapes this variant.
                        UiTasks.launch(scope, null, new LoadErrorCoroutine(failure, generatingStep, quizMasterKey, scope, selectedOptions, null), 3);
                    }
                    return unit;
                }
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Results.throwOnFailure(obj);
                    AppContext context = AppContext.INSTANCE;
                    String captchaId = ((Captcha) this.result).id;
                    // The captcha code is read from the state passed in the generating slot at the
                    // moment the body runs.
                    String captchaCode = (String) this.$generating.getValue();
                    // A null phone or captcha code throws here before any request is made, and the
                    // outer catch rethrows it unchanged.
                    Checks.checkNotNullParameter("phone", this.$phone);
                    Checks.checkNotNullParameter("captchaCode", captchaCode);
                    // The phone is trimmed before it is sent, while the captcha id and code go
                    // into the body as they are.
                    String body = new JSONObject().put("phone", StringExt.trim(this.$phone).toString()).put("captchaId", captchaId)
                            .put("captchaCode", captchaCode).toString();
                    Checks.checkNotNullExpressionValue("toString(...)", body);
                    SmsResult smsResult;
                    // A labeled block lets a request exception skip all response handling with
                    // break send, with smsResult already set.
                    send: {
                        HttpResponse2 response;
                        try {
                            // Any Exception from the call becomes an SmsFailure carrying AppApi's
                            // message.
                            response = AppApi.request(context, "/api/auth/sms/send", "POST", body, null, 20000);
                        } catch (Exception e) {
                            smsResult = new SmsFailure(AppApi.errorMessage(e));
                            break send;
                        }
                        int code = response.code;
                        // Only status codes 200 to 299 count as sent; for example, 204 is a
                        // success and 300 is a failure.
                        if (200 <= code && code < 300) {
                            Object parsed;
                            try {
                                // A body that is not a JSON object leaves json null, so the
                                // defaults below apply.
                                parsed = new JSONObject(response.body);
                            } catch (Throwable failure) {
                                parsed = Results.createFailure(failure);
                            }
                            JSONObject json = (JSONObject) (parsed instanceof Failure ? null : parsed);
                            // Defaults to 60 when the body could not be parsed, and optInt also
                            // returns 60 when the field is missing or not numeric.
                            int cooldownSeconds = 60;
                            if (json != null) {
                                cooldownSeconds = json.optInt("cooldownSeconds", 60);
                            }
                            // Values of 0 or below are clamped to 1; for example, a
                            // cooldownSeconds of -5 yields 1.
                            if (cooldownSeconds < 1) {
                                cooldownSeconds = 1;
                            }
                            String devCode;
                            if (json != null) {
                                // optString returns an empty string for a missing key, so null
                                // appears only when json is null, and it is mapped to an empty
                                // string below.
                                devCode = json.optString("devCode");
                            } else {
                                devCode = null;
                            }
                            smsResult = new SmsSent(cooldownSeconds, devCode == null ? "" : devCode);
                        } else {
                            String error = response.error;
                            // The server's error text is used when present; when it is blank, a
                            // message is built from the status code and two fixed strings.
                            String message = StringExt.isBlank(error)
                                    ? Objects.concat(code, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25\uff08",
                                    "\uff09\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5") : error;
                            smsResult = new SmsFailure(message);
                        }
                    }
                    CoroutineScope scope = (CoroutineScope) this.L$0;
                    MutableState onGenerateMore = (MutableState) this.$onGenerateMore;
                    MutableState hasGenerated = (MutableState) this.$hasGenerated;
                    MutableState extra = (MutableState) this.L$1;
                    MutableState quizMasterKey = (MutableState) this.$quizMasterKey;
                    MutableState selectedOptions = (MutableState) this.$selectedOptions;
                    MutableState errorText = (MutableState) this.$errorText;
                    AppContext appContext = AppContext.INSTANCE;
                    MutableState explanation = (MutableState) this.$explanation;
                    // Whatever the outcome, the result and all UI states go to SmsResultCoroutine
                    // in the caller's scope.
                    UiTasks.launch(scope, null, new SmsResultCoroutine(smsResult, this.$generatingStep, this.$items, onGenerateMore, hasGenerated, extra, quizMasterKey, scope, selectedOptions, errorText, this.$generating, explanation, null), 3);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown inside a variant propagates unchanged; rethrow$ itself throws, so
            // this outer throw is never reached.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T only satisfies the compiler; the same object that was passed in is thrown.
        throw (T) thrown;
    }
}
