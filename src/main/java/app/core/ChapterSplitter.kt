/*
 * Splits study material into chapters and text chunks, then runs a server-side organize task over
 * them and saves the merged results per chapter. runOrganize is the main path: it picks chapter
 * page ranges with splitPageRanges (or from an outline), creates or reuses course chapters, and
 * turns each chapter into an OrganizeBatch of text chunks and groups of up to 6 page images. It
 * then builds one JSON request per batch and passes them to submitOrganize, which calls
 * uploadContents and then pollTaskStatus. Any batch the server returns no result for is analyzed
 * locally through analyzeBatch. The "study_task_ref" preference holds the running task's
 * fingerprint and taskId. It is written once the upload succeeds and removed on completion,
 * failure, cancellation or an upload clash.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.BatchResultParser as CancelProgressCallback
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Holds only constants and the chapter regex, so every call works on its arguments plus
 * CourseStore, StudyApi and the shared preference.
 */
object ChapterSplitter {
    // Chunk constraints
    private const val MAX_CHUNK_CHARS = 8000
    /**
     * With MAX_CHUNK_CHARS at 8000, a chapter heading starts a new chunk only once the buffer
     * holds at least 5600 characters.
     */
    private const val MIN_SPLIT_RATIO = 0.7f

    // Chapter pattern: matches various chapter heading formats
    val CHAPTER_PATTERN = Regex(
        "^\\s*(第\\s*[0-9０-９一二三四五六七八九十百零〇两]+\\s*[章节讲部篇课]" +
            "|[0-9０-９]{1,2}\\s*[.．、](?!\\d)" +
            "|[一二三四五六七八九十]+\\s*[、.．]" +
            "|Chapter|Unit|Lesson|Section" +
            ")",
        RegexOption.IGNORE_CASE
    )

    /** Build highlight text for pages with highlights. */
    fun buildHighlightsText(pages: ArrayList<Pair<Int, List<String>>>): String? {
        // No highlighted pages means no highlight block at all, so callers pass null on to the
        // request builders.
        if (pages.isEmpty()) return null
        if (pages.size == 1) {
            // A single page gets one line with no page number, e.g. (3, [A, B]) gives the prefix
            // followed by "A、B".
            return "本页课件已标出的重点：" + pages.single().second.joinToString("、")
        }
        val sb = StringBuilder()
        // With several pages, each page gets its own line that names its page number. The trailing
        // newline after the last line is trimmed at the end.
        for ((pageNum, items) in pages) {
            sb.append("第 $pageNum 页课件已标出的重点：")
            sb.append(items.joinToString("、"))
            sb.append("\n")
        }
        return sb.toString().trimEnd()
    }

    /** Split pages into chapter ranges. */
    fun splitPageRanges(starts: List<ChapterStart>, totalPages: Int): List<ChapterSlice> {
        // Zero or negative page counts yield no slices, which runOrganize treats as a failure to
        // split.
        if (totalPages <= 0) return emptyList()
        // Drops markers outside 1..totalPages and keeps the first marker seen for each page. For
        // example, starts [5, 12, 40, 12] with 30 pages leave [5, 12].
        val unique = starts.filter { it.num in 1..totalPages }
            .distinctBy { it.num }
            .sortedBy { it.num }

        if (unique.isEmpty()) {
            // No chapter markers found: split into 12-page groups
            return (1..totalPages step 12).mapIndexed { i, start ->
                ChapterSlice(start, min(start + 11, totalPages), "第 ${i + 1} 部分")
            }
        }

        // Each chapter runs up to the page before the next marker, and the last one runs to
        // totalPages. Continuing the example, this gives 1..11 and 12..30.
        val ranges = unique.mapIndexed { i, chapter ->
            val startPage = if (i == 0) 1 else chapter.num
            // The first range always starts at page 1, so any pages before the first marker fold
            // into the first chapter.
            val endPage = if (i == unique.lastIndex) totalPages else unique[i + 1].num - 1
            ChapterSlice(startPage, endPage, chapter.title)
        }
        // Only keeps ranges whose start does not pass their end.
        return ranges.filter { it.start <= it.end }
    }

    /** Split text into chunks no larger than MAX_CHUNK_CHARS. */
    fun splitTextIntoChunks(text: String): List<String> {
        // Whitespace-only text produces no chunks. Text within the limit is returned unchanged as
        // one chunk.
        if (text.isBlank()) return emptyList()
        if (text.length <= MAX_CHUNK_CHARS) return listOf(text)

        val result = ArrayList<String>()
        val buffer = StringBuilder()

        // lineSequence splits on any line terminator, and lines are rejoined with '\n', so chunk
        // text may differ from the input in its line endings.
        for (line in text.lineSequence()) {
            // Start a new chunk at a chapter marker once the buffer is at least 70% full
            if (buffer.isNotEmpty() && buffer.length >= MAX_CHUNK_CHARS * MIN_SPLIT_RATIO && CHAPTER_PATTERN.containsMatchIn(line)) {
                flushChunk(buffer, result)
            }
            // Split oversized lines
            var remaining = line
            // A single line over 8000 characters is cut into 8000-character pieces that become
            // chunks of their own. For example, a 20000-character line yields two full pieces, and
            // its last 4000 characters go into the buffer. Flushing first keeps the chunks in text
            // order.
            while (remaining.length > MAX_CHUNK_CHARS) {
                flushChunk(buffer, result)
                result.add(remaining.substring(0, MAX_CHUNK_CHARS))
                remaining = remaining.substring(MAX_CHUNK_CHARS)
            }
            // Flush if adding this line would exceed budget
            if (buffer.isNotEmpty() && buffer.length + remaining.length + 1 > MAX_CHUNK_CHARS) {
                // The +1 accounts for the '\n' separator. Together with the cut above, this keeps
                // every chunk at or below MAX_CHUNK_CHARS.
                flushChunk(buffer, result)
            }
            // Append line to buffer
            if (buffer.isNotEmpty()) buffer.append('\n')
            buffer.append(remaining)
        }
        // The last partial buffer is flushed here. Chunks made only of blank lines are dropped by
        // the filter that follows.
        flushChunk(buffer, result)
        return result.filter { !it.isBlank() }
    }

    /**
     * Alias used by runOrganize for outline section text.
     */
    fun splitText(text: String): List<String> = splitTextIntoChunks(text)

    /**
     * Appends the buffer as a chunk and clears it for reuse. An empty buffer adds nothing, so
     * repeated flushes are harmless.
     */
    fun flushChunk(buffer: StringBuilder, result: ArrayList<String>) {
        if (buffer.isNotEmpty()) {
            result.add(buffer.toString())
            buffer.setLength(0)
        }
    }

    /** Analyze one batch of a chapter (a text chunk or a group of page images) directly. */
    suspend fun analyzeBatch(
        ctx: AppContext, batch: OrganizeBatch, idx: Int,
        excludeTypes: Set<String>, scanHard: Boolean, taskId: String,
        depth: Int, pageNum: Int?, highlights: List<List<String>>,
        onProgress: (String) -> Unit
    ): BatchResult? {
        // The batch index covers text chunks first and then image groups. For example, with 2 text
        // chunks, idx 3 selects image group 1.
        val textContent = batch.texts.getOrNull(idx)
        val imageIdx = idx - batch.texts.size
        val imageRange = if (textContent == null) batch.imageGroups.getOrNull(imageIdx) else null
        // An index past both lists has no content, so no analysis is attempted.
        if (textContent == null && imageRange == null) return null

        // Build highlights text for image batches
        val highlightsText = if (imageRange != null) {
            // pageGroups runs parallel to imageGroups and holds 1-based page numbers. highlights
            // is indexed by page number minus 1.
            val highlightIndices = batch.pageGroups.getOrNull(imageIdx) ?: emptyList()
            val highlightPairs = highlightIndices.mapNotNullTo(ArrayList<Pair<Int, List<String>>>()) { page ->
                val pageContent = highlights.getOrNull(page - 1) ?: emptyList()
                // Pages without highlight items are skipped, so only pages that have highlights
                // appear in the text.
                if (pageContent.isEmpty()) null else Pair(page, pageContent)
            }
            buildHighlightsText(highlightPairs)
        } else null

        // Filled by the result callback passed to QuestionParser.organize. If the callback is
        // never invoked, null is returned.
        var result: BatchResult? = null
        try {
            QuestionParser.organize(
                ctx,
                imageRange ?: emptyList(),
                excludeTypes,
                scanHard,
                taskId,
                depth,
                pageNum,
                highlightsText,
                textContent,
                { _, _ -> },
                LambdaWrapper(onProgress, 3, batch),
                { result = it }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into a failed batch.
            throw e
        } catch (e: Exception) {
            // Any other exception ends with null, and the caller treats that as a failed batch. Null is
            // also returned when the callback never delivers a result.
            return null
        }
        return result
    }

    /**
     * Splits the pages into chapters, creates or reuses the course chapters, submits all batches
     * to the server and saves the merged results per chapter.
     */
    suspend fun runOrganize(
        ctx: AppContext, courseId: String, pages: ArrayList<String>,
        excludeTypes: Set<String>, scanHard: Boolean, taskId: String,
        depth: Int, pageNum: Int?, cost: Int, highlightedPages: ArrayList<Int>,
        highlights: ArrayList<List<String>>, chapterStarts: List<ChapterStart>,
        outline: List<OutlineSection>, outlinePageCount: Int,
        onProgress: (String) -> Unit, onFraction: (Float) -> Unit,
        onQueue: (Int, Double) -> Unit, cancelledState: MutableState<Boolean>,
        fingerprint: String
    ): OrganizeResult {
        // Work is possible with either page paths or outline sections. Only when both are empty
        // does it fail before contacting the server.
        if (pages.isEmpty() && outline.isEmpty()) throw IllegalArgumentException("没有可整理的页面")

        val createdChapterIds = ArrayList<String>()
        // Marks that the batches reached the server and results came back. After that point,
        // failures no longer cancel the task.
        var submitted = false

        // Any status other than "uploading" means another organize task already holds this
        // content. The stored task reference is cleared and the user is told to retry.
        val uploadStatus = when (val state = StudyApi.beginUpload(ctx, taskId, depth)) {
            is UploadingState -> state.status
            is FailedState -> throw IllegalStateException(state.message)
            else -> throw NoWhenBranchMatchedException()
        }
        if (uploadStatus != "uploading") {
            AppContext.prefs("study_task_ref").edit().remove("ref").apply()
            throw IllegalStateException("这份内容已有整理任务在处理中，请稍后重新点击分析")
        }

        // With an outline, its sections define the slices and carry their own text. Without one,
        // slices come from chapter markers.
        val fromOutline = outline.isNotEmpty()
        val slices: List<ChapterSlice> = try {
            if (fromOutline) {
                // Page numbers are clamped to the outline's page count. For example, with
                // outlinePageCount 20, a section of 25..30 becomes 20..20. A count of 0 is treated
                // as 1, so the range stays valid.
                outline.mapIndexed { index, section ->
                    val start = section.startPage.coerceIn(1, outlinePageCount.coerceAtLeast(1))
                    var title = section.title
                    if (title.isBlank()) title = ChapterTitles.defaultTitle(index)
                    val end = section.endPage.coerceIn(start, outlinePageCount.coerceAtLeast(start))
                    ChapterSlice(start, end, title)
                }
            } else {
                // Caller-supplied starts win. Within the token budget no markers are used, which
                // leads to the 12-page fallback in splitPageRanges. Otherwise chapters are
                // extracted from the pages by AiClient.
                val starts = if (chapterStarts.isNotEmpty()) {
                    chapterStarts
                } else if (AiClient.isWithinTokenBudget(pages.size)) {
                    emptyList()
                } else {
                    onProgress("正在识别章节…")
                    ChapterTitles.normalize(AiClient.extractChapters(ctx, pages, null, { onProgress(it) }, 0))
                }
                val initial = splitPageRanges(starts, pages.size)
                if (initial.isEmpty()) throw IllegalStateException("没能把这份资料分章，请稍后重试")

                // Re-check chapters that are much longer than the rest
                var refined: List<ChapterSlice>? = null
                // Refinement runs only on detected chapters of at least 12 pages. A slice counts
                // as oversized when it has 15 or more pages and is either the only slice or over
                // 1.25 times the average. For example, lengths [10, 40, 10] average 20, so only
                // the 40-page slice qualifies.
                if (chapterStarts.isEmpty() && pages.size >= 12) {
                    val lengths = initial.map { it.end - it.start + 1 }
                    val average = lengths.average()
                    val oversized = initial.filterIndexed { i, _ ->
                        lengths[i] >= 15 && (initial.size == 1 || lengths[i] > 1.25 * average)
                    }
                    if (oversized.isNotEmpty()) {
                        onProgress("部分章节偏大，正在复核分章…")
                        val extra = ArrayList<ChapterStart>()
                        for (slice in oversized) {
                            for (found in AiClient.extractChapters(ctx, pages.subList(slice.start - 1, slice.end), null, {}, 0) as List<ChapterStart>) {
                                // Chapter numbers found in a sublist are 1-based within it, so
                                // they are shifted by the slice offset. For example, a slice
                                // starting at page 13 with a find at 4 yields page 16.
                                extra.add(ChapterStart(slice.start - 1 + found.num, found.title))
                            }
                        }
                        if (extra.isNotEmpty()) {
                            // distinctBy keeps the first entry per page, so original starts win
                            // over re-found ones on the same page.
                            val candidate = splitPageRanges(
                                (starts + extra).distinctBy { it.num }.sortedBy { it.num },
                                pages.size
                            )
                            // The refined split is used only if it yields more chapters than the
                            // first split.
                            if (candidate.size > initial.size) refined = candidate
                        }
                    }
                }
                refined ?: initial
            }
        } catch (e: Throwable) {
            // Any failure while building slices cancels the server task and clears the stored
            // reference before rethrowing.
            if (!submitted) {
                StudyApi.cancelTask(ctx, taskId)
                AppContext.prefs("study_task_ref").edit().remove("ref").apply()
            }
            throw e
        }
        if (slices.isEmpty()) throw IllegalStateException("没能把这份资料分章，请稍后重试")

        // The currently selected course is remembered so the finally block can switch back to it.
        val previousCourseId = CourseStore.currentCourseId(ctx)
        val previousCourseLabel = if (previousCourseId != null) CourseStore.courseLabel(ctx, previousCourseId) else null
        val mainChapter = CourseStore.mainChapter(ctx, courseId)
        val existingChapters = CourseStore.chapters(ctx, courseId)
        val firstChapter = existingChapters.firstOrNull()
        // A lone, still empty main chapter is reused for the first slice
        val reusableChapter = if (firstChapter == null || existingChapters.size != 1 ||
            firstChapter.id != mainChapter.id ||
            CourseStore.chapterPages(courseId, firstChapter.id, ctx).isNotEmpty()
        ) null else firstChapter

        // added sums merged points and updated sums merged questions across chapters. failed
        // counts batches that got no result from the server or locally.
        var added = 0
        var updated = 0
        var failed = 0
        try {
            // Pages past the outline's coverage are appended to the last chapter.
            val leftoverPages: List<String> =
                if (fromOutline && outlinePageCount < pages.size) pages.subList(outlinePageCount, pages.size) else emptyList()
            // Chapters created here join knownChapters. usedChapterIds stops two slices with the
            // same title from matching the same existing chapter.
            val knownChapters = existingChapters.toMutableList()
            val usedChapterIds = LinkedHashSet<String>()
            val titles = ChapterTitles.cleanTitles(slices.map { it.title })

            val batches = slices.mapIndexed { index, slice ->
                val title = titles.getOrNull(index)?.takeUnless { it.isBlank() } ?: ChapterTitles.defaultTitle(index)
                // An existing chapter is matched by exact title among those not yet used.
                val match = knownChapters.firstOrNull { it.title == title && !usedChapterIds.contains(it.id) }
                if (match != null) usedChapterIds.add(match.id)
                val chapter = if (index == 0 && reusableChapter != null) {
                    CourseStore.renameChapter(ctx, courseId, reusableChapter.id, title)
                    reusableChapter
                } else if (match == null) {
                    val created = CourseStore.createChapter(ctx, courseId, title, false, index == slices.lastIndex)
                    knownChapters.add(created)
                    createdChapterIds.add(created.id)
                    created
                } else {
                    match
                }

                val chapterPageList: Iterable<String> = if (fromOutline) {
                    // Both bounds are capped at pages.size, so outline ranges beyond the page list
                    // give a shorter or empty list instead of an exception.
                    pages.subList(min(slice.start - 1, pages.size), min(slice.end, pages.size)) + (if (index == slices.lastIndex) leftoverPages else emptyList())
                } else {
                    pages.subList(slice.start - 1, slice.end)
                }
                val pageTexts = chapterPageList.map { it.toString() }
                // A matched existing chapter gets the new pages appended to its stored pages. A
                // newly created or reused chapter has its pages replaced.
                if (chapter === match) {
                    CourseStore.setChapterPages(
                        ctx, courseId, chapter.id,
                        CourseStore.chapterPages(courseId, chapter.id, ctx) + pageTexts
                    )
                } else {
                    CourseStore.setChapterPages(ctx, courseId, chapter.id, pageTexts)
                }
                // The page count grows from the stored count only for matched chapters. New and
                // reused chapters start from 0.
                val previousCount = if (chapter === match) CourseStore.chapterPageCount(courseId, chapter.id, ctx) else 0
                CourseStore.setChapterPageCount(ctx, courseId, chapter.id, previousCount + pageTexts.size)
                StudyApi.markChapterPending(ctx, chapter.id)

                if (fromOutline) {
                    // Outline chapters send only images of highlighted pages inside the slice,
                    // plus every leftover page on the last chapter. For example, slice 3..8 with
                    // highlights on [2, 5, 7] sends pages 5 and 7.
                    val pageSet = buildSet {
                        addAll(highlightedPages.filter { it in slice.start..slice.end })
                        if (index == slices.lastIndex && outlinePageCount < pages.size) {
                            addAll((outlinePageCount + 1)..pages.size)
                        }
                    }
                    val pageNumbers = pageSet.sorted()
                    // With no image pages, the first page falls back to the page just after the
                    // outline.
                    val firstPage = pageNumbers.firstOrNull() ?: (outlinePageCount + 1)
                    val imagePaths = pageNumbers.map { pages[it - 1].toString() }
                    // Images and page numbers are both chunked by 6, so each image group lines up
                    // with the page group at the same index. That alignment is what analyzeBatch
                    // and the request builder rely on.
                    OrganizeBatch(
                        title, chapter, firstPage, imagePaths.chunked(6), pageNumbers.chunked(6),
                        splitText(outline[index].text)
                    )
                } else {
                    // Without an outline, every page of the slice is sent as images. For example,
                    // a 14-page slice becomes groups of 6, 6 and 2, which makes 3 batches.
                    val pageNumbers = (slice.start..slice.end).toList()
                    val imagePaths = chapterPageList.map { it.toString() }
                    OrganizeBatch(title, chapter, slice.start, imagePaths.chunked(6), pageNumbers.chunked(6))
                }
            }
            CourseStore.registerNewChapters(ctx, courseId, createdChapterIds)

            val totalBatches = batches.sumOf { it.batchCount }
            // This check runs before any upload, so the catch below still cancels the server task.
            if (totalBatches > 30) {
                throw IllegalStateException("这份资料需要分成 $totalBatches 批，超过单次整理上限 30 批，请拆分后再试（本次未扣除积分）")
            }
            onProgress("正在整理 ${batches.size} 章（共 ${batches.sumOf { it.batchCount }} 批）…")
            onFraction(0f)

            // One request per batch: text chunks first, then page image groups
            val requests = ArrayList<String>()
            // Requests follow chapter order, and within a chapter text chunks come before image
            // groups. This matches the index layout analyzeBatch expects.
            for (batch in batches) {
                val batchRequests = (0 until batch.batchCount).map { idx ->
                    val text = batch.texts.getOrNull(idx)
                    if (text == null) {
                        val imageIdx = idx - batch.texts.size
                        val pageGroup = batch.pageGroups.getOrNull(imageIdx) ?: emptyList()
                        val highlightPairs = pageGroup.mapNotNullTo(ArrayList<Pair<Int, List<String>>>()) { page ->
                            val items = highlights.getOrNull(page - 1) ?: emptyList()
                            if (items.isEmpty()) null else page to items
                        }
                        AiClient.buildOutlineJson(
                            ctx, batch.imageGroups[imageIdx], excludeTypes, scanHard, taskId, depth, pageNum,
                            buildHighlightsText(highlightPairs), false, null, 0x300
                        )
                    } else {
                        AiClient.INSTANCE.buildRequestJson(ctx, excludeTypes, scanHard, taskId, depth, pageNum, text)
                    }
                }
                requests.addAll(batchRequests)
            }

            // Chapter index and batch index of every request
            val batchPositions = ArrayList<Pair<Int, Int>>()
            // This list is parallel to requests. For example, batch counts [2, 3] give (0,0),
            // (0,1), (1,0), (1,1), (1,2).
            batches.forEachIndexed { chapterIdx, batch ->
                batchPositions.addAll((0 until batch.batchCount).map { chapterIdx to it })
            }

            // Results come back in request order, one per uploaded batch.
            val results = submitOrganize(
                ctx, taskId, depth, requests, fingerprint, cost, onProgress, onFraction, onQueue, cancelledState
            )
            // Set only after polling returns. From here on, failures leave the server task alone.
            submitted = true

            // Batches without a server result are analyzed locally
            val chapterResults = results.mapIndexed { resultIdx, raw ->
                val (chapterIdx, batchIdx) = batchPositions[resultIdx]
                val batch = batches[chapterIdx]
                // A null server result falls back to analyzeBatch on the same chapter and batch
                // index.
                val received = raw as BatchResult?
                val result = received ?: analyzeBatch(
                    ctx, batch, batchIdx, excludeTypes, scanHard, taskId, depth, pageNum, highlights, onProgress
                )
                // A batch counts as failed only when both attempts give nothing. An empty
                // placeholder result keeps it in the list so merging still covers the chapter.
                if (received == null && result == null) failed++
                chapterIdx to (result ?: BatchResult("", emptyList(), emptyList(), emptyList(), emptyList()))
            }

            // Each chapter's batch results are merged in order and saved, replacing the chapter's
            // notes with the merged summary, points, questions, terms and figures.
            batches.forEachIndexed { chapterIdx, batch ->
                val chapterBatchResults = chapterResults.filter { it.first == chapterIdx }.map { it.second }
                if (chapterBatchResults.isNotEmpty()) {
                    val merged = AiClient.mergeResults(chapterBatchResults)
                    ChapterNotes.save(
                        ctx, courseId, batch.chapter.id,
                        merged.summary, merged.points, merged.questions, merged.terms, merged.figures
                    )
                    added += merged.points.size
                    updated += merged.questions.size
                }
            }
            return OrganizeResult(slices.size, pages.size, added, updated, failed)
        } catch (e: Throwable) {
            // Once submitOrganize has stored this task's reference, the upload succeeded. A later
            // failure then keeps the server task and reference so its result can be fetched again.
            if (!submitted && !isTaskRefStored(taskId)) {
                StudyApi.cancelTask(ctx, taskId)
                AppContext.prefs("study_task_ref").edit().remove("ref").apply()
            }
            throw e
        } finally {
            // Switch back to the course that was selected before
            if (previousCourseId != null && CourseStore.currentCourseId(ctx) == courseId) {
                // The previous selection is restored only if this course is still the current one,
                // so a selection the user changed meanwhile is kept.
                CourseStore.selectCourse(ctx, previousCourseId)
                CourseStore.setCourseLabel(previousCourseId, previousCourseLabel ?: "", ctx)
            }
        }
    }

    /** Poll the server task every 3 seconds until it finishes, fails or times out. */
    suspend fun pollTaskStatus(
        ctx: AppContext, taskId: String, cost: Int,
        onProgress: (String) -> Unit, onFraction: (Float) -> Unit,
        onQueue: (Int, Double) -> Unit, cancelledState: MutableState<Boolean>?,
        parseResult: (String) -> Any?
    ): List<Any?> {
        // A monotonic mark measures the 50-minute limit, so wall-clock changes do not affect it.
        val startMark = TimeSource.Monotonic.markNow()
        var errorCount = 0
        // Waits before the first status request and between all later ones.
        delay(3000L)

        while (true) {
            val status: TaskResult? = try {
                // An IllegalStateException from the status call is final: the stored reference is
                // dropped and the error propagates. Other exceptions are retried.
                StudyApi.fetchTaskStatus(ctx, taskId)
            } catch (e: IllegalStateException) {
                AppContext.prefs("study_task_ref").edit().remove("ref").apply()
                throw e
            } catch (e: Exception) {
                // Transient network error, retry
                onProgress("网络中断，正在重连…（第 ${++errorCount} 次）")
                // The error counter is shared with empty status replies and reset by any real
                // status. Ten thrown errors in a row end polling.
                if (errorCount >= 10) {
                    throw IllegalStateException("任务状态查询失败：${e.message}")
                }
                delay(3000L)
                continue
            }

            if (status != null) {
                errorCount = 0

                // Handle cancellation
                if (cancelledState != null && cancelledState.value) {
                    when (val cancelResult = StudyApi.cancelTask(ctx, taskId)) {
                        is CancelledState, is QueuedCancelState -> {
                            AppContext.prefs("study_task_ref").edit().remove("ref").apply()
                            onQueue(0, 0.0)
                            throw InvalidStateException("已取消排队，本次未扣除积分")
                        }
                        is StartedState -> {
                            // The flag is reset when the task has already started or the cancel
                            // fails, so cancellation is not re-sent on every poll.
                            cancelledState.value = false
                            onProgress("任务已开始处理，无法取消，请稍候…")
                        }
                        is CancelFailedState -> {
                            cancelledState.value = false
                            onProgress("取消失败：${cancelResult.message}，任务继续处理中")
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Update queue position
                if (status.status == "pending" && status.position > 0) {
                    // Without a server estimate, the wait is 1.5 minutes per queue position. For
                    // example, position 4 gives 6.0, shown as 6 minutes.
                    val waitMinutes = if (status.waitMinutes > 0.0) status.waitMinutes else status.position * 1.5
                    onQueue(status.position, waitMinutes)
                    onProgress("正在排队：前方还有 ${status.position} 人，预计等待约 ${waitMinutes.roundToInt()} 分钟")
                } else {
                    onQueue(0, 0.0)
                    onProgress("服务端整理中…（已完成 ${status.done}/${status.total} 批）")
                }

                // Progress is done over total batches, e.g. 3 of 8 gives 0.375. It reports 0 while
                // the total is unknown.
                onFraction(if (status.total > 0) status.done.toFloat() / status.total else 0f)

                when (status.status) {
                    "delivered", "done" -> {
                        AppContext.prefs("study_task_ref").edit().remove("ref").apply()
                        // The cost reported to the user is the server's cost when positive,
                        // otherwise the caller's cost.
                        onProgress("分析成功，本次消耗 ${if (status.cost > 0) status.cost else cost} 积分")
                        // Each batch result is parsed by parseResult. A missing (null) batch
                        // result aborts the whole task with an exception.
                        return status.results.map { json ->
                            parseResult(json ?: throw IllegalStateException("任务结果缺少部分批次，请重新发起"))
                        }
                    }

                    "failed", "error" -> {
                        AppContext.prefs("study_task_ref").edit().remove("ref").apply()
                        // The error message includes the server's reason when it is not blank.
                        val reason = status.error.trim()
                        throw IllegalStateException(
                            if (reason.isEmpty()) "分析失败（本次未扣除积分），请稍后重新分析"
                            else "分析失败：$reason（本次未扣除积分）"
                        )
                    }

                    else -> {
                        // Give up after 50 minutes of polling
                        if (startMark.elapsedNow() > 50.minutes) {
                            // The timeout is only checked for non-terminal statuses and counts
                            // from the start of polling.
                            throw IllegalStateException("服务端整理超时，请稍后重新点「分析」续取结果")
                        }
                    }
                }
            } else {
                onProgress("网络中断，正在重连…（第 ${++errorCount} 次）")
                // Five consecutive empty replies (or fewer if thrown errors came first) end
                // polling.
                if (errorCount >= 5) {
                    throw IllegalStateException("任务状态查询连续失败，请稍后重试")
                }
            }
            delay(3000L)
        }
    }

    /** Upload the batch requests, remember the running task and wait for completion. */
    suspend fun submitOrganize(
        ctx: AppContext, taskId: String, depth: Int, requests: ArrayList<String>,
        fingerprint: String, cost: Int, onProgress: (String) -> Unit,
        onFraction: (Float) -> Unit, onQueue: (Int, Double) -> Unit,
        cancelledState: MutableState<Boolean>
    ): List<Any?> {
        // If the upload throws, no task reference is stored, so runOrganize's cleanup cancels the
        // task.
        uploadContents(ctx, taskId, depth, requests, onProgress)

        // Store the running task so its result can be fetched again later
        val ref = JSONObject()
            .put("fingerprint", fingerprint)
            .put("taskId", taskId)
            .toString()
        // Stored only after a successful upload and submit. pollTaskStatus removes it on
        // completion, failure or a successful cancel.
        AppContext.prefs("study_task_ref").edit().putString("ref", ref).apply()

        onProgress("已提交服务端整理，共 ${requests.size} 批…")
        // The parser passed here turns each result string into the value runOrganize reads as
        // BatchResult?.
        return pollTaskStatus(
            ctx, taskId, cost, onProgress, onFraction, onQueue, cancelledState, CancelProgressCallback(ctx, 1)
        )
    }

    /** Server-side organize: upload content and poll for completion. */
    suspend fun organizeViaServer(
        ctx: AppContext, taskId: String, depth: Int, requests: List<String>,
        cost: Int, onProgress: (String) -> Unit, onFraction: (Float) -> Unit,
        onQueue: (Int, Double) -> Unit
    ): List<Any?> {
        // An upload failure cancels the server task before rethrowing. No task reference is stored
        // on this path.
        try {
            uploadContents(ctx, taskId, depth, requests, onProgress)
        } catch (e: Throwable) {
            StudyApi.cancelTask(ctx, taskId)
            throw e
        }
        onProgress("已提交服务端整理，共 ${requests.size} 批…")
        // Results are returned as the raw server strings. With no cancel state, cancellation is
        // never attempted.
        return pollTaskStatus(ctx, taskId, cost, onProgress, onFraction, onQueue, null) { it }
    }

    /** Build one request per page group, upload them and poll for completion. */
    suspend fun analyzePages(
        ctx: AppContext, taskId: String, pageGroups: ArrayList<List<String>>,
        excludeTypes: Set<String>, scanHard: Boolean, depth: Int,
        pageNum: Int?, cost: Int, extraPrompt: String,
        onProgress: (String) -> Unit, onFraction: (Float) -> Unit,
        onQueue: (Int, Double) -> Unit, cancelledState: MutableState<Boolean>
    ): List<Any?> {
        // extraPrompt goes only into the first request. Only the last request is flagged as the
        // final one.
        val requests = pageGroups.mapIndexed { index, images ->
            AiClient.buildOutlineJson(
                ctx, images, excludeTypes, scanHard, taskId, depth, pageNum,
                if (index == 0) extraPrompt else null,
                index == pageGroups.lastIndex, null, 0x200
            )
        }
        // An upload failure cancels the server task. Unlike submitOrganize, this path stores no
        // task reference.
        try {
            uploadContents(ctx, taskId, depth, requests, onProgress)
        } catch (e: Throwable) {
            StudyApi.cancelTask(ctx, taskId)
            throw e
        }
        return pollTaskStatus(
            ctx, taskId, cost, onProgress, onFraction, onQueue, cancelledState, CancelProgressCallback(ctx, 0)
        )
    }

    /** Upload every batch (retrying retryable failures up to twice) and submit the task. */
    suspend fun uploadContents(
        ctx: AppContext, taskId: String, depth: Int,
        contents: List<String>, onProgress: (String) -> Unit
    ) {
        // Runs the same upload-state check as runOrganize, but without clearing the stored
        // reference on a clash.
        val uploadStatus = when (val state = StudyApi.beginUpload(ctx, taskId, depth)) {
            is UploadingState -> state.status
            is FailedState -> throw IllegalStateException(state.message)
            else -> throw NoWhenBranchMatchedException()
        }
        if (uploadStatus != "uploading") {
            throw IllegalStateException("这份内容已有整理任务在处理中，请稍后重新点击分析")
        }

        // Batches are uploaded sequentially, and each is keyed by its index so the server keeps
        // their order.
        contents.forEachIndexed { index, content ->
            onProgress("正在上传内容（${index + 1}/${contents.size}）…")
            var retries = 0
            while (true) {
                val result = StudyApi.uploadBatch(ctx, taskId, index, content)
                if (result.ok) break
                // A retryable failure is retried at most twice, waiting 1500 ms and then 3000 ms.
                // A third failure, or any non-retryable one, throws with the server message.
                if (!result.retryable || retries >= 2) throw IllegalStateException(result.message)
                retries++
                delay(retries * 1500L)
            }
        }

        onProgress("正在提交整理任务…")
        // The submit call sends the batch count. A non-null return is an error message and aborts
        // the task.
        val error = StudyApi.submitTask(ctx, taskId, contents.size)
        if (error != null) throw IllegalStateException(error)
    }

    private fun isTaskRefStored(taskId: String): Boolean {
        // Returns false when no reference is stored, and also when the stored text is not valid
        // JSON.
        val ref = AppContext.prefs("study_task_ref").getString("ref", null) ?: return false
        return runCatching { JSONObject(ref).optString("taskId") == taskId }.getOrDefault(false)
    }
}
