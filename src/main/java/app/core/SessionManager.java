/*
 * Holds one global read-aloud session in static fields and moves it through a fixed cycle. start()
 * resets the state and builds entries with updateEntries. playCurrent() then opens a TtsSession
 * for entries[listIndex] and launches background audio generation tagged with sessionCounter.
 * selectItem and startPlayer play the file at items[currentIndex] through a HandlerHolder. State
 * changes end in refreshQueue, which snapshots the fields with buildState and launches a task on
 * scope with that snapshot and the queue contents.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public abstract class SessionManager {
    public static AppContext book;                      // 当前书籍引用
    public static TtsSession session;                   // 播放会话状态
    /**
     * Read only by refreshQueue in this class; while queue is empty, every refresh does nothing.
     */
    public static final ArrayList queue = new ArrayList<>();
    public static int currentIndex = 0;                 // items 中的当前下标
    public static int listIndex = 0;                    // entries 中的当前下标
    /**
     * Incremented by each playCurrent and each reset. playCurrent passes the new value to
     * neuralPrefetch as the tag of that generation run.
     */
    public static int sessionCounter = 0;               // 会话计数器
    public static String gender = "female";             // 发音人性别
    public static int level;
    public static AccountTier sessionEffect = AccountTier.PRO;
    public static PlayMode mode = PlayMode.BOOK;        // 播放模式
    public static Object sourceItems = EmptyList.INSTANCE;  // 原始 ChapterRef 列表
    public static List entries = EmptyList.INSTANCE;   // 整理后的章节条目列表
    public static Object items = EmptyList.INSTANCE;   // LabelPair(id, StoredFile) 列表
    public static HandlerHolder player;                 // 当前播放器
    public static boolean isPlaying = false;            // 是否正在播放
    public static boolean isLoading = false;            // 是否正在加载
    public static boolean paused = false;               // 是否已暂停
    public static Integer pendingId = null;
    public static int stepCount = 0;                    // 步进计数器
    public static long elapsedMillis = 0L;
    public static PlaybackTimer timer;
    public static float playbackSpeed = 1.0F;           // 播放速度
    /**
     * Built once when the class loads. refreshQueue launches its tasks here, while playCurrent
     * launches generation on a separate background-dispatcher scope.
     */
    public static final AppScope scope;

    static {
        WorkerDispatcher background = WorkerDispatchers.background;
        scope = StudyScreenKt.withCoroutineContext(ScopeContexts.base);
    }

    /**
     * A speed of exactly 1.0 is skipped. Any other value is stored on the player and applied by a
     * SpeedApplier posted to its handler. Failures go to captureFailure instead of being thrown.
     */
    public static void applySpeed(HandlerHolder exoPlayer) {
        // 若播放速度不是 1.0，则设置播放速度
        float speed = playbackSpeed;
        if (speed != 1.0f) {
            try {
                // 记录速度并通过 handler 投递设置
                exoPlayer.speed = speed;
                exoPlayer.handler.post(new SpeedApplier(exoPlayer, speed));
            } catch (Throwable e) {
                StudyScreenKt.captureFailure(e);
            }
        }
    }

    public static int currentId() {
        // 根据当前索引取 items 中对应 LabelPair 的 id；无效返回 0
        LabelPair pair = (LabelPair) CollectionUtils.getOrNull((List) items, currentIndex);
        return pair != null ? ((Number) pair.first).intValue() : 0;
    }

    public static int getEntryCount() {
        // 返回当前会话的条目数；无会话时为 0
        TtsSession s = session;
        return s != null ? s.segments.size() : 0;
    }

    /**
     * A linear scan stops at the first pair whose id matches. With no match, currentIndex is left
     * unchanged and nothing plays. For example, ids [5, 9, 9] and id 9 give index 1.
     */
    public static void selectItem(int id) {
        // 根据 ID 查找 items 中的索引
        Iterator iterator = ((List) items).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((Number) ((LabelPair) iterator.next()).first).intValue() == id) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return;
        }
        // 找到对应 ID，设置当前索引并开始播放
        currentIndex = index;
        // startPlayer releases any current player first, so switching items does not leave two
        // players open.
        startPlayer();
    }

    public static void playCurrent() {
        AppContext b = book;
        if (b == null) return;  // 书籍未加载，直接返回

        if (entries.isEmpty()) {
            // 无有效条目，停止加载与播放
            isLoading = false;
            releasePlayer();
            refreshQueue();
            return;
        }

        // 获取当前列表项
        int idx = listIndex;
        // listIndex is expected to lie inside entries here; updateEntries clamps it to 0..size-1
        // whenever it rebuilds the list.
        ChapterRef entry = (ChapterRef) entries.get(idx);

        // 会话计数器自增，作为本次生成的标识
        int counter = ++sessionCounter;

        // 创建新的 TTS 会话
        session = new TtsSession(
                entry.bookId,
                entry.bookName,
                entry.chapterId,
                entry.chapterName,
                gender,
                level,
                EmptyList.INSTANCE,
                AccountTier.PRO
        );

        // Items from the previous chapter are dropped before generation starts, so currentId and
        // the item count read 0 until items is replaced.
        items = EmptyList.INSTANCE;
        currentIndex = 0;

        refreshQueue();

        // 启动异步音频生成与预取
        Toaster2.launch(StudyScreenKt.withCoroutineContext(WorkerDispatchers.background), null,
                SpeechJoinsKt.neuralPrefetch(b, entry, counter, idx), 3);
    }

    public static void refreshQueue() {
        ArrayList l = queue;
        if (l.isEmpty()) return;

        // 生成状态快照，连同 queue 的副本交给异步任务处理
        TtsPlayState state = buildState();
        // The snapshot is built on the calling thread before launch, so the task sees the fields
        // as they were at this call.
        List c = CollectionUtils.toList(l);

        StudyTaskLambda va = new StudyTaskLambda(c, state, null, 9);
        Toaster2.launch(scope, null, va, 3);
    }

    public static void startPlayer() {
        // 释放旧播放器
        releasePlayer();

        // 获取当前要播放的文件
        LabelPair pair = (LabelPair) CollectionUtils.getOrNull((List) items, currentIndex);
        // Returns without a player when currentIndex is outside items, when the pair has no file,
        // or when no book is set. The old player has already been released in each of these cases.
        if (pair == null) return;

        FilePath audio = (FilePath) pair.second;
        if (audio == null || book == null) return;

        // 创建新播放器
        HandlerHolder p = new HandlerHolder();
        player = p;

        try {
            // If prepare throws, the partly built player is released and cleared and isPlaying is
            // reset. The queue is still refreshed, so the snapshot shows playback stopped.
            p.prepare(
                    audio.path,
                    new PlayerCallback(10, p),
                    new TaskDispatcher(28),
                    new TaskDispatcher(29)
            );
        } catch (Exception e) {
            try {
                p.release();
            } catch (Throwable e1) {
                StudyScreenKt.captureFailure(e1);
            }
            player = null;
            isPlaying = false;
            refreshQueue();
            return;
        }
        refreshQueue();
    }

    public static void updateEntries(ChapterRef activeChapter) {
        // 根据播放模式构建条目列表
        List newEntries;
        // Ordinal 0 plays only the given chapter, and ordinal 1 plays every distinct chapter of
        // sourceItems. Any other ordinal throws.
        switch (mode.ordinal()) {
            case 0: {
                // 只包含指定的章节
                newEntries = activeChapter != null ? ListBuilders.listOf(activeChapter) : EmptyList.INSTANCE;
            }
            break;
            case 1: {
                HashSet seen = new HashSet();
                ArrayList deduplicatedList = new ArrayList<>();

                // 去重：基于 bookId 和 chapterId 生成 Key，仅保留第一次出现的
                Iterator deduplicatedEntrySequence = ((Iterable) sourceItems).iterator();
                while (deduplicatedEntrySequence.hasNext()) {
                    Object element = deduplicatedEntrySequence.next();
                    ChapterRef entry = (ChapterRef) element;
                    // Chapters are keyed by the (bookId, chapterId) pair, so a chapter listed
                    // twice keeps only its first occurrence and that position.
                    LabelPair pair = new LabelPair(entry.bookId, entry.chapterId);
                    if (seen.add(pair)) {
                        deduplicatedList.add(element);
                    }
                }

                // 计算活动章节在去重列表中的位置
                int activePosition = -1;
                if (activeChapter != null) {
                    int size = deduplicatedList.size();
                    for (int position = 0; position < size; position++) {
                        ChapterRef candidate = (ChapterRef) deduplicatedList.get(position);
                        if (candidate.bookId.equals(activeChapter.bookId)
                                && NullChecks.areEqual(candidate.chapterId, activeChapter.chapterId)) {
                            activePosition = position;
                            break;
                        }
                    }
                }
                if (activePosition >= 0) {
                    // 将活动章节及其后的条目移到开头，其前的条目接在末尾
                    List head = CollectionUtils.drop(deduplicatedList, activePosition);
                    List tail = CollectionUtils.take(deduplicatedList, activePosition);
                    newEntries = CollectionUtils.plus(head, tail);
                } else {
                    newEntries = deduplicatedList;
                }
            }
            break;
            default:
                throw new UnmatchedBranchException(0);
        }

        // 先更新 entries，再查找正在播放的章节位置
        entries = newEntries;
        if (activeChapter != null) {
            int playingPosition = -1;
            int position = 0;
            // When the active chapter was found above, it now sits at position 0 in both modes, so
            // listIndex becomes 0.
            for (Object element : newEntries) {
                ChapterRef entry = (ChapterRef) element;
                if (entry.bookId.equals(activeChapter.bookId)
                        && NullChecks.areEqual(entry.chapterId, activeChapter.chapterId)) {
                    playingPosition = position;
                    break;
                }
                position++;
            }
            if (playingPosition >= 0) {
                listIndex = playingPosition;           // 更新当前播放下标
            } else {
                // 未找到：将原下标夹紧到有效范围
                int maxIndex = newEntries.size() - 1;
                // For example, an old listIndex of 7 with three entries becomes 2. With no entries
                // the upper bound is forced to 0, so the index becomes 0 instead of the range
                // going negative.
                listIndex = Ranges.coerceIn(listIndex, 0, maxIndex >= 0 ? maxIndex : 0);
            }
        } else {
            int maxIndex = newEntries.size() - 1;
            listIndex = Ranges.coerceIn(listIndex, 0, maxIndex >= 0 ? maxIndex : 0);
        }
    }

    /**
     * The field is cleared before release, so even when release throws, the manager no longer
     * refers to the old player.
     */
    public static void releasePlayer() {
        // 释放播放器资源，停止任何正在播放的音频
        HandlerHolder p = player;
        if (p == null) return;
        player = null;
        isPlaying = false;
        try {
            p.release();
        } catch (Throwable e) {
            StudyScreenKt.captureFailure(e);
        }
    }

    /**
     * With no session this does nothing; an unchanged value also skips the refresh, so the queue
     * is refreshed only on an actual change.
     */
    public static void setPaused(boolean value) {
        // 存在播放会话且状态变化时，记录暂停状态并刷新
        if (session == null) return;

        if (paused != value) {
            paused = value;
            refreshQueue();
        }
    }

    /**
     * Right after playCurrent, items has just been emptied, so the id and item count in this
     * snapshot are both 0.
     */
    public static TtsPlayState buildState() {
        // 构建当前会话的状态快照
        return new TtsPlayState(
                session,                      // 当前TTS会话对象
                isLoading,                    // 是否正在加载
                currentId(),                  // 当前播放项的ID
                getEntryCount(),              // 当前条目总数
                currentIndex,                 // 当前播放索引
                ((List) items).size(),        // 音频文件总数
                mode,                         // 播放模式
                pendingId,
                paused                        // 是否暂停
        );
    }

    public static void start(
            List entries,
            ChapterRef start,
            String gender,
            int level,
            AccountTier audioEffects
    ) {
        // The stored book is the AppContext singleton, not a value supplied by the caller.
        AppContext book = AppContext.instance;

        NullChecks.checkParameter("startRef", start);
        NullChecks.checkParameter("gender", gender);
        NullChecks.checkParameter("sessionEffect", audioEffects);

        // 停止并清理任何现有的播放器实例，以开始新的会话
        releasePlayer();

        SessionManager.book = book;
        sourceItems = entries;
        SessionManager.gender = gender;
        SessionManager.level = level;
        sessionEffect = audioEffects;
        session = null;
        items = EmptyList.INSTANCE;
        currentIndex = 0;
        stepCount = 0;
        // In this class isLoading is cleared only when playCurrent finds no entries or reset runs;
        // isSpeaking reports this flag.
        isLoading = true;
        paused = false;

        // 根据起始章节更新条目列表
        updateEntries(start);

        refreshQueue();

        // 开始播放当前条目
        playCurrent();
    }

    public static void reset() {
        // 清除当前播放会话的所有状态并释放资源。
        isLoading = false;

        // 取消定时器
        CancellableTask timerJob = timer;
        if (timerJob != null) {
            timerJob.cancel(null);
        }

        pendingId = null;
        elapsedMillis = 0L;

        // 递增会话计数器，使未完成的异步任务失效
        sessionCounter++;

        releasePlayer();

        // 清空会话、条目、源数据及播放索引
        session = null;
        EmptyList empty = EmptyList.INSTANCE;
        items = empty;
        currentIndex = 0;
        entries = empty;
        sourceItems = empty;
        listIndex = 0;
        stepCount = 0;
        paused = false;

        refreshQueue();
    }

    /** Whether read-aloud is on (the flag saved as tts_playback "was_playing_on_exit"): TtsController.isSpeaking. */
    public static boolean isSpeaking() {
        return isLoading;
    }

    /**
     * The home root's start-up call (TaskCoroutine's last kind, restoreOnce(false)). GUESS:
     * setPaused, the only SessionManager member taking one boolean; with no session it does nothing.
     */
    public static void restoreOnce(boolean value) {
        setPaused(value);
    }
}
