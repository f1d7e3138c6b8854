/*
 * Gathers several unrelated roles behind one class selected by an integer kind. The companion
 * holds shared Compose alignment constants, a set of pre-built instances, and the state for a
 * background SQL worker. The instance methods implement small interface callbacks whose behaviour
 * mostly ignores kind. getInstance must run before sendCommand, because it creates the
 * HandlerThread and Handler that sendCommand posts to; sendCommand then blocks on lock and updates
 * the text slots when answered within two seconds. The remaining static helpers keep no state:
 * buildQuestions flattens and de-duplicates server results, splitText chunks long text,
 * estimateTokens prices a request, and buildAigcMetadata builds a metadata JSON object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import android.content.Context
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import org.json.JSONObject
import androidx.compose.ui.BiasAlignment as BiasPoint
import androidx.compose.ui.BiasAlignment.Vertical as VerticalBias
import androidx.compose.ui.BiasAlignment.Horizontal as HorizontalBias
import io.ktor.client.HttpClient as ApiClient
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.api.ClientHook
import app.core.SqlHookHandler as ComposeLambda
import android.os.Handler as SqlHandler
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawTarget
import androidx.compose.ui.unit.LayoutDirection as LayoutDir
import androidx.compose.ui.graphics.Outline as CoroutineSupport
import androidx.compose.ui.graphics.Outline.Rectangle as OffsetShape
import androidx.compose.ui.geometry.Rect as Rect2

/**
 * kind chooses behaviour only in install, which treats kind 2 differently from any other value,
 * and in toString, which names kind 26. Every other override acts the same for all kinds.
 */
class SqlCacheManager(val kind: Int) : PrefsEditor, EqualityPolicy, ClientPlugin, ErrorText, ContentDrawer,
    OutlineShape, StoreCleaner, ItemMatcher {

    companion object {
        /** The chapter row's title box alignment. GUESS: Alignment.CenterStart. */
        @JvmField
        val titleAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterStart

        /** Alignments.center under the name the chapter row's drag-handle box reads. */
        @JvmField
        val alignCenter: androidx.compose.ui.Alignment = Alignments.center

        /** The kind-16 instance the chapter row hands its DragGesture (an inspector value it does not use). */
        @JvmField
        val kindSixteen: SqlCacheManager = SqlCacheManager(16)

        /** The placeholder box of ComposableLambda2 kind 0: Box's default, TopStart (GUESS). */
        @JvmField
        val BOX_ALIGNMENT: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

        /** The answer feedback column of ComposableLambda2 kind 3: Column's default, Start. */
        @JvmField
        val COLUMN_ALIGNMENT: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
        /** The tier's colour as a packed long (AccountTier.color), for SpeechDialogContent. */
        @JvmStatic
        fun tierColor(tier: AccountTier): Long = tier.color.value.toLong()

        /** The tier's per-chapter charge (AccountTier.quota), for SpeechDialogContent. */
        @JvmStatic
        fun tierQuota(tier: AccountTier): Int = tier.quota

        /** The flag's value (cloud generation running), for SpeechDialogContent. */
        @JvmStatic
        fun isLoading(flag: androidx.compose.runtime.MutableState<*>): Boolean = flag.value == true

        /** The flag's value (a submission in flight), see TtsJobsKt.isSubmitting. */
        @JvmStatic
        fun isSubmitting(flag: androidx.compose.runtime.MutableState<*>): Boolean = flag.value == true

        /** The speed row's vertical alignment (SettingsCardContent): GUESSED as bias -1, Alignment.Top. */
        /** StudyCardScreen's row alignment: Alignments.fractionZero, CenterVertically. */
        @JvmField
        val fractionZero: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically

        /** StudyCardScreen's column alignment: Alignments.biasMinusOne, Start. */
        @JvmField
        val biasMinusOne: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

        /**
         * Alignment.Top is the vertical bias -1 alignment, the same position that TOP below
         * describes.
         */
        @JvmField
        val fractionMinusOne: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

        /**
         * Always assigned from context.applicationContext in getInstance, so it holds the
         * application context rather than the caller's activity or service.
         */
        @JvmField
        var appContext: Context? = null
        /**
         * True only when the system property read by loadIdentifierSupport equals "1". It stays
         * false until getInstance first creates the database.
         */
        @JvmField
        var identifierSupported: Boolean = false
        @JvmField
        var callback: SqlCallback? = null
        /**
         * The worker thread and its Handler are both created once in getInstance. sendCommand
         * dereferences sqlHandler with !!, so calling it before getInstance throws
         * NullPointerException.
         */
        @JvmField
        var sqlThread: HandlerThread? = null
        @JvmField
        var sqlHandler: SqlHandler? = null
        /**
         * Text slot cleared by sendCommand after a timely answer to commands 0, 1, 2 and 4. For
         * command 0 its value is first moved into savedText.
         */
        @JvmField
        var pendingText: String? = null
        @JvmField
        var savedText: String? = null
        /**
         * instance and database are volatile so the unlocked null checks in getInstance see writes
         * made by another thread under the class lock.
         */
        @JvmField
        @Volatile
        var instance: SqlCacheManager? = null
        @JvmField
        @Volatile
        var database: SqlDatabase? = null
        /**
         * Monitor for sendCommand. It is held while posting and waiting, so only one command is in
         * flight at a time and wait() is called legally.
         */
        @JvmField
        val lock = Any()
        /**
         * Pre-built instances of each kind. equals is not overridden, so KIND_16 and kindSixteen
         * are distinct objects that compare unequal.
         */
        @JvmField
        val KIND_1 = SqlCacheManager(1)
        @JvmField
        val KIND_2 = SqlCacheManager(2)
        @JvmField
        val KIND_3 = SqlCacheManager(3)
        /**
         * Bias alignments take horizontal then vertical bias on a -1..1 scale: -1 is start or top,
         * 0 is centre, 1 is end or bottom, so TOP_END is (1, -1).
         */
        @JvmField
        val TOP_START = BiasPoint(-1.0f, -1.0f)
        @JvmField
        val TOP_CENTER = BiasPoint(0.0f, -1.0f)
        @JvmField
        val TOP_END = BiasPoint(1.0f, -1.0f)
        @JvmField
        val CENTER_START = BiasPoint(-1.0f, 0.0f)
        @JvmField
        val CENTER = BiasPoint(0.0f, 0.0f)
        @JvmField
        val CENTER_END = BiasPoint(1.0f, 0.0f)
        @JvmField
        val BOTTOM_START = BiasPoint(-1.0f, 1.0f)
        @JvmField
        val BOTTOM_CENTER = BiasPoint(0.0f, 1.0f)
        @JvmField
        val BOTTOM_END = BiasPoint(1.0f, 1.0f)
        @JvmField
        val TOP = VerticalBias(-1.0f)
        @JvmField
        val CENTER_VERTICAL = VerticalBias(0.0f)
        @JvmField
        val BOTTOM = VerticalBias(1.0f)
        @JvmField
        val START = HorizontalBias(-1.0f)
        @JvmField
        val CENTER_HORIZONTAL = HorizontalBias(0.0f)
        @JvmField
        val END = HorizontalBias(1.0f)
        @JvmField
        val KIND_6 = SqlCacheManager(6)
        @JvmField
        val KIND_8 = SqlCacheManager(8)
        @JvmField
        val EMPTY_HOLDER = Holder(null)
        @JvmField
        val DB = db()
        @JvmField
        val KIND_10 = SqlCacheManager(10)
        @JvmField
        val KIND_11 = SqlCacheManager(11)
        @JvmField
        val KIND_12 = SqlCacheManager(12)
        @JvmField
        val KIND_13 = SqlCacheManager(13)
        @JvmField
        val KIND_14 = SqlCacheManager(14)
        @JvmField
        val KIND_15 = SqlCacheManager(15)
        @JvmField
        val KIND_16 = SqlCacheManager(16)
        @JvmField
        val KIND_17 = SqlCacheManager(17)
        @JvmField
        val KIND_18 = SqlCacheManager(18)
        @JvmField
        val KIND_19 = SqlCacheManager(19)
        @JvmField
        val KIND_20 = SqlCacheManager(20)
        @JvmField
        val KIND_21 = SqlCacheManager(21)
        @JvmField
        val KIND_22 = SqlCacheManager(22)
        @JvmField
        val KIND_23 = SqlCacheManager(23)
        @JvmField
        val KIND_24 = SqlCacheManager(24)
        @JvmField
        val KIND_25 = SqlCacheManager(25)
        /**
         * Kind 26 is the only instance whose toString returns "NeverEqualPolicy". equivalent
         * returns false for every kind, so any instance treats two values as different.
         */
        @JvmField
        val NEVER_EQUAL_POLICY = SqlCacheManager(26)
        @JvmField
        val KIND_27 = SqlCacheManager(27)
        @JvmField
        val KIND_28 = SqlCacheManager(28)
        @JvmField
        val KIND_29 = SqlCacheManager(29)

        /**
         * Creates the kind-0 singleton, then the worker on first use. The second block rechecks
         * database under the class lock so concurrent first callers start only one SqlWorkThread.
         */
        @JvmStatic
        fun getInstance(context: Context): SqlCacheManager? {
            if (instance == null) {
                synchronized(SqlCacheManager::class.java) {
                    appContext = context.applicationContext
                    instance = SqlCacheManager(0)
                }
            }
            if (database == null) {
                synchronized(SqlCacheManager::class.java) {
                    // return@synchronized leaves only the locked block; the method still falls
                    // through to return instance.
                    if (database != null) return@synchronized
                    appContext = context.applicationContext
                    val thread = HandlerThread("SqlWorkThread").also {
                        sqlThread = it
                        it.start()
                    }
                    // HandlerThread.getLooper blocks until the started thread has prepared its
                    // looper, so the Handler below is bound to a running loop.
                    val looper: Looper = thread.looper
                    sqlHandler = SqlHandler(looper)
                    val ctx = appContext
                    val sqlDatabase = SqlDatabase()
                    sqlDatabase.context = ctx
                    database = sqlDatabase
                    // Runs inside the lock right after database is published, so
                    // identifierSupported is refreshed once per database creation.
                    loadIdentifierSupport()
                }
            }
            return instance
        }

        // Posts the command to the worker thread and waits up to 2 s for it to answer.
        @JvmStatic
        fun sendCommand(command: Int) {
            // The message uses what 11 and carries the command under "type". Commands 1 and 2 also
            // add an "appid" key whose value is null.
            synchronized(lock) {
                val msg: Message = sqlHandler!!.obtainMessage()
                msg.what = 11
                val data = Bundle()
                data.putInt("type", command)
                if (command == 1 || command == 2) {
                    data.putString("appid", null)
                }
                msg.data = data
                sqlHandler!!.sendMessage(msg)
                val start = SystemClock.uptimeMillis()
                try {
                    (lock as Object).wait(2000L)
                } catch (ignored: InterruptedException) {
                    ignored.printStackTrace()
                    Thread.currentThread().interrupt()
                    return
                }
                // Elapsed time under 2000 ms means wait() returned before its timeout; after a
                // timeout no text field changes. Example: woken after 300 ms with command 0,
                // pendingText moves to savedText and is then cleared.
                if (SystemClock.uptimeMillis() - start < 2000L) {
                    when (command) {
                        0 -> {
                            savedText = pendingText
                            pendingText = null
                        }
                        1 -> if (pendingText != null) pendingText = null
                        2 -> {
                            if (pendingText != null) pendingText = null
                            pendingText = null
                        }
                        4 -> pendingText = null
                    }
                }
            }
        }

        @JvmStatic
        suspend fun buildQuestions(
            context: AppContext,
            folderName: String,
            total: Int,
            images: ArrayList<*>,
            idx: Int,
            apiKey: String,
            model: String,
            cb: Function1<Int, Unit>?,
            cb2: Function1<String, Unit>?,
            cb3: TwoArgBlock?
        ): QuizResult {
            // progressCounter is handed to the progress callback and read after the server call. A
            // value above zero becomes the result's first field; otherwise idx is used.
            val progressCounter = Counter2(0)
            val progress = ProgressCallback(progressCounter, 0, cb)
            val result = ChapterSplitter.organizeViaServer(context, folderName, total, images, idx, progress, cb2, cb3) as List<*>
            val list = CollectionJoins.toArrayList(result)
            val allQuestions = ArrayList<QuestionItem>()
            // Each element of the server result is cast to an Iterable of QuestionItem and
            // appended. An element that is not iterable throws ClassCastException.
            for (q in list) {
                @Suppress("UNCHECKED_CAST")
                allQuestions.addAll(q as Iterable<QuestionItem>)
            }
            // Drops questions whose stem only differs in whitespace or punctuation.
            val seen = HashSet<String>()
            val unique = ArrayList<QuestionItem>()
            // The key keeps every character that is neither blank nor in the literal set. The
            // first question with a given key wins, and order is kept. Example: stems "(a)b" and
            // "ab" both give key "ab", so only the first stays.
            for (q in allQuestions) {
                val text = q.stem
                val stripped = StringBuilder()
                for (ch in text) {
                    if (!CharUtils.isBlankChar(ch) && "\uff0c\u3002\u3001\uff1b\uff1a\uff1f\uff01\u201c\u201d\u2018\u2019\uff08\uff09()\u3010\u3011[]\u300a\u300b<>\u00b7".indexOf(ch) < 0) {
                        stripped.append(ch)
                    }
                }
                val key = stripped.toString()
                if (seen.add(key)) {
                    unique.add(q)
                }
            }
            // Each kept question is copied through copyWith with apiKey and model attached.
            val withApi = unique.map { QuestionItem.copyWith(it, null, null, false, null, apiKey, model, 511) }
            // Throws when de-duplication leaves nothing, which includes the case where the server
            // returned no questions at all.
            if (withApi.isEmpty()) {
                throw IllegalStateException("\u6ca1\u6709\u8bc6\u522b\u5230\u5927\u9898\uff0c\u6362\u4e00\u9875\u66f4\u6e05\u695a\u7684\u8d44\u6599\u518d\u8bd5")
            }
            val sessionId = progressCounter.value
            return QuizResult(if (sessionId > 0) sessionId else idx, withApi)
        }

        @JvmStatic
        fun loadIdentifierSupport() {
            // Reads the property through reflection with the default "unknown", so a missing
            // property yields false. Any failure, including the class being absent, falls back to
            // "0".
            val supported: String? = try {
                val cls = Class.forName("android.os.SystemProperties")
                cls.getMethod("get", String::class.java, String::class.java).invoke(cls, "persist.sys.identifierid.supported", "unknown") as String?
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            } catch (e: Throwable) {
                "0"
            }
            identifierSupported = "1" == supported
        }

        // Splits long text into chunks of at most 8000 chars, breaking after a newline
        // when one lies in the second half of the chunk.
        @JvmStatic
        fun splitText(text: String): List<String> {
            val size = 8000
            // Text of 8000 chars or fewer, including empty text, comes back as a single chunk.
            if (text.length <= size) {
                return listOf(text)
            }
            val chunks = ArrayList<String>()
            var off = 0
            while (off < text.length) {
                var end = Math.min(off + size, text.length)
                if (end < text.length) {
                    // Searches back from the chunk's last char and uses the break only if the
                    // newline lies past off + 4000, so every chunk but the last has at least 4002
                    // chars. Example: off 0 with a newline at 5000 gives end 5001; a newline at
                    // 3000 is ignored and the cut falls at 8000.
                    val slash = text.lastIndexOf('\n', end - 1)
                    if (slash > off + 4000) {
                        end = slash + 1
                    }
                }
                chunks.add(text.substring(off, end))
                off = end
            }
            return chunks
        }

        @JvmStatic
        fun estimateTokens(textLength: Int, textCount: Int, imageCount: Int, imagesPerPage: Int): Int {
            val textCharLen = 6500L
            val imgCharLen = 4400L
            // Counts the prompt literal once per text part, plus the body length. It is zero when
            // textCount is not positive.
            val textPrompt = if (textCount > 0) {
                ("\u4e0b\u9762\u662f\u4e00\u4efd\u5b66\u4e60\u8d44\u6599\u7684\u6b63\u6587\uff0c\u8bf7\u6309\u89c4\u5219\u628a\u5176\u4e2d\u7684\u5927\u9898\u6574\u7406\u6210\u53ef\u80cc\u8bf5\u7684\u6761\u76ee\uff1a\n\n" + "").length * textCount + textLength
            } else {
                0
            }
            var totalImg = 0
            if (imageCount > 0) {
                // Adds one prompt per group of up to six images per page. For 9, the groups are 6
                // and 3, and their prompts differ only in the digit.
                for (start in 0 until imagesPerPage step 6) {
                    val count = Math.min(6, imagesPerPage - start)
                    totalImg += ("\u4e0b\u9762 " + count + " \u5f20\u56fe\u7247\u662f\u9700\u8981\u6574\u7406\u7684\u5b66\u4e60\u8d44\u6599\uff0c\u8bf7\u6309\u89c4\u5219\u628a\u5176\u4e2d\u7684\u5927\u9898\u6574\u7406\u6210\u53ef\u80cc\u8bf5\u7684\u6761\u76ee\u3002").length
                }
            }
            // Negative counts are clamped to zero, and the result is at least 1. Example:
            // textCount 0, imageCount 0 and imagesPerPage 9 give 9 × 4400 = 39600 chars; × 110 /
            // 450000 = 9.68, rounded up to 10.
            val tokens = Math.ceil(
                ((if (imagesPerPage < 0) 0 else imagesPerPage) * imgCharLen +
                    ((if (textCount < 0) 0 else textCount) * textCharLen + (textPrompt + totalImg))) * 110 / 450000.0
            ).toInt()
            return if (tokens < 1) 1 else tokens
        }

        @JvmStatic
        fun buildAigcMetadata(): JSONObject {
            // A new ProduceID is taken on every call, and GeneratedAt is the current epoch time in
            // milliseconds, so each call builds a fresh object.
            val produceId = Ids.newProduceId()
            return JSONObject()
                .put("AIGC", "1")
                .put("ContentProducer", "Example Producer (producer.example)")
                .put("ProduceID", produceId)
                .put("ReservedCode1", "")
                .put("ReservedCode2", "GB45438-2025")
                .put("GeneratedAt", System.currentTimeMillis())
        }
    }

    /**
     * Reports every pair as different, even a value compared with itself.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    /**
     * Does nothing; the put methods below store nothing, so there is nothing to commit.
     */
    override fun apply() {}

    override fun install(
        client: ApiClient,
        value: ComposeLambda
    ) {
        // Kind 2 installs the receive hook with a TwoArgBlock. Every other kind expects a
        // three-argument function, and a value of the wrong type fails the cast with
        // ClassCastException.
        when (this.kind) {
            2 -> {
                val handler = value as TwoArgBlock
                // ktor's own AfterReceiveHook: the handler runs at HttpReceivePipeline.After.
                @Suppress("UNCHECKED_CAST")
                (AfterReceiveHook as ClientHook<Any>).install(client, handler)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function3 = value as Function3<Any?, Any?, Any?, Any?>
                // ktor's own AfterRenderHook: phase "ObservableContent" after Render, intercepted with value.
                (AfterRenderHook as ClientHook<Any>).install(client, function3)
            }
        }
    }

    /**
     * Returns the same message for every kind.
     */
    override fun description(): String {
        return "expected an Int value"
    }

    override fun draw(
        `$this$doDraw`: DrawTarget
    ) {
        // Draws only the node's own content, adding nothing before or after it.
        `$this$doDraw`.drawContent()
    }

    /**
     * The editor methods ignore key and value and return the same instance, so chained calls run
     * without storing anything.
     */
    override fun putInt(value: Int, key: String?): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDir,
        density: DensityConverter
    ): CoroutineSupport {
        // size packs the width in its high 32 bits and the height in its low 32 bits as float
        // bits. The rectangle keeps the full width and extends by the inset above and below.
        // Example: 100×40 with an inset of 8 px gives Rect(0, -8, 100, 48).
        val offset: Float = density.toPx(DensityRes.inset)
        return OffsetShape(
            Rect2(
                0.0f,
                -offset,
                Float.intBitsToFloat((size shr 32).toInt()),
                Float.intBitsToFloat((size and 0xffffffffL).toInt()) + offset
            )
        )
    }

    override fun clearStore(store: ClearableStore) {
        // Delegates entirely to the store's own clear.
        store.clear()
    }

    override fun matches(a: Any?, b: Any?): Boolean {
        // Never reports a match, for any inputs.
        return false
    }

    override fun putBoolean(key: String?, value: Boolean): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun putFloat(key: String?, value: Float): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun putLong(key: String?, value: Long): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun putString(key: String?, value: String?): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun putStringSet(key: String?, value: Set<String>?): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun remove(key: String?): PrefsEditor {
        return this@SqlCacheManager
    }

    override fun toString(): String {
        // Kind 26 prints as "NeverEqualPolicy"; every other kind uses Any's default class-and-hash
        // string.
        return when (this.kind) {
            26 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }
}
