/*
 * Gathers unrelated static helpers used across the app: color conversion between sRGB, XYZ and L*,
 * reflective lookup of value serializers, Base64 and zlib handling with little-endian number I/O,
 * font metadata and PDF font dispatch, sticky-item layout, and account storage. The account
 * helpers share the "server_store_enc" preference store for username, auth method, failure count
 * and lock time, while SecureStore holds the tokens. getStoredToken, and so hasToken, moves a
 * legacy plain token out of those prefs on first read. The color helpers share the matrices and
 * white point held as fields, and findSerializer builds on invokeSerializerMethod. The other
 * methods stand alone and keep no state beyond the lazily filled provider field.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.core

import androidx.compose.ui.Modifier as UiModifier

import android.content.SharedPreferences
import app.core.PrefsMigration as PrefsHelpers
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Objects
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import app.core.UserDataStore as AccountScope
import androidx.compose.ui.autofill.ContentType as ContentTypeInfo
import androidx.compose.ui.graphics.Shape as ClipShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString as RichText
import androidx.compose.ui.text.TextRange as SelectionRange
import androidx.compose.ui.text.input.TextFieldValue as TextValue
import io.ktor.util.StringValuesBuilder as MultiValueBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder as AbstractTarget
import kotlinx.datetime.format.DateTimeFormatBuilder as MultiListenerTarget
import kotlinx.datetime.format.DateTimeFormatBuilder as StringTarget
import kotlinx.serialization.Polymorphic as PolymorphicMarker
import kotlinx.serialization.PolymorphicSerializer as PolymorphicValueSerializer
import kotlinx.serialization.Serializable as SerializableWith
import kotlinx.serialization.internal.NamedCompanion as NamedCompanionMarker
import kotlin.ranges.IntRange as NumberRange
import com.tom_roush.pdfbox.cos.COSDictionary as PdfDictionary
import com.tom_roush.pdfbox.cos.COSName as PdfName
import com.tom_roush.pdfbox.pdmodel.ResourceCache as FontResources
import com.tom_roush.pdfbox.pdmodel.font.FontMapper as ProviderBase
import com.tom_roush.pdfbox.pdmodel.font.FontMapper as ProviderImpl
import com.tom_roush.pdfbox.pdmodel.font.PDFont as PdfFont
import com.tom_roush.pdfbox.pdmodel.font.PDMMType1Font as MMType1Font
import com.tom_roush.pdfbox.pdmodel.font.PDTrueTypeFont as TrueTypeFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font as Type0Font
import com.tom_roush.pdfbox.pdmodel.font.PDType1CFont as Type1CFont
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font as Type1Font
import com.tom_roush.pdfbox.pdmodel.font.PDType3Font as Type3Font

/** kotlinx.serialization's KSerializer, of any type. */
private typealias ValueSerializer = kotlinx.serialization.KSerializer<*>

/** A Kotlin class, of any type. */
private typealias TypeRef = kotlin.reflect.KClass<*>

/** kotlin.Pair of two values. */
private typealias ValuePair = Pair<Any?, Any?>

object AuthUtils {

    @JvmField
    var currentHolder: ValueHolder? = null

    /**
     * Cached by getDefaultProvider and left null until its first call; a value assigned here
     * before then is returned instead of the default.
     */
    @JvmField
    var provider: ProviderImpl? = null

    /**
     * Each row dotted with an (X, Y, Z) vector gives one channel. It is the matrix inverse of
     * cam16RgbToXyz: the first row times that matrix's first column sums to about 1.0, so the two
     * must change together.
     */
    @JvmField
    val xyzToCam16Rgb = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val cam16RgbToXyz = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    /**
     * Y is fixed at 100, so XYZ values scaled by this white share the 0..100 luminance scale used
     * by linearized and srgbToXyz.
     */
    @JvmField
    val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Maps linear sRGB on the 0..100 scale from linearized to XYZ. Its middle row holds the Rec.
     * 709 luminance weights, so the Y output alone is the relative luminance.
     */
    @JvmField
    val srgbToXyz = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    @JvmField
    val NONE = NamedSymbol("NONE", 13)

    @JvmField
    val PENDING = NamedSymbol("PENDING", 13)

    // Converts an L* value to the gray ARGB color of that lightness, going through XYZ.
    @JvmStatic
    fun lstarToArgb(lstar: Float): Int {
        // L* below 1 or above 99 short-circuits to opaque black or white, so the cube and the
        // division below only see values inside that range.
        if (lstar < 1.0f) return 0xFF000000.toInt()
        if (lstar > 99.0f) return 0xFFFFFFFF.toInt()
        val y = (lstar + 16.0f) / 116.0f
        // This inverts the L* curve. For L* 50, y = 66 / 116 ≈ 0.569 and, since 50 > 8, Y = 0.569³
        // ≈ 0.184, which becomes 18.4 after scaling by the white point's Y of 100. At or below 8
        // the linear branch L* / 903.2963 is used instead.
        val yB = if (lstar > 8.0f) (y * y * y) else (lstar / 903.2963f)
        val fx = y * y * y
        val xB = if (fx > 0.008856452f) (fx) else ((y * 116.0f) - 16.0f) / 903.2963f
        val zB = if (fx > 0.008856452f) (fx) else ((y * 116.0f) - 16.0f) / 903.2963f
        val x = xB * whitePoint[0]
        val yv = yB * whitePoint[1]
        val z = zB * whitePoint[2]
        return ColorMath.argbFromXyz(x, yv, z)
    }

    // Calls a generated "serializer(...)" method on the given object, if it has one.
    @JvmStatic
    fun invokeSerializerMethod(target: Any, vararg args: ValueSerializer): ValueSerializer? {
        try {
            // One ValueSerializer parameter type is built per argument, so the lookup only matches
            // a serializer method whose arity equals args.size and whose parameters are all
            // declared exactly as ValueSerializer.
            val types = Array<Class<*>>(args.size) { ValueSerializer::class.java }
            // getDeclaredMethod sees only methods declared on the target's own class, not
            // inherited ones. A missing method lands in the empty NoSuchMethodException branch and
            // the call returns null.
            val result = target.javaClass.getDeclaredMethod("serializer", *types).invoke(target, *args)
            if (result is ValueSerializer) {
                return result
            }
        } catch (e: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
            // Unwraps the failure thrown inside serializer(...) and rethrows a new
            // InvocationTargetException around that cause, carrying the cause's message when it
            // has one. With no cause, the original exception propagates unchanged.
            val cause = e.cause ?: throw e
            throw InvocationTargetException(cause, cause.message ?: e.message)
        }
        // Reached when the method is missing or returns something that is not a ValueSerializer.
        return null
    }

    @JvmStatic
    fun isInterface(type: TypeRef): Boolean {
        return TypeRefs.javaClassOf(type).isInterface
    }

    @JvmStatic
    fun hasToken(context: AppContext): Boolean {
        // This goes through getStoredToken, so even this check can move a legacy plain token out
        // of the plain prefs as a side effect.
        return getStoredToken(context).length > 0
    }

    @JvmStatic
    @Throws(IOException::class)
    fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
        // Example: length 10 with flag bit 8 set and padding 3 leaves 9 bytes after the pad-length
        // byte and returns 6.
        var remaining = length
        // flag 8: the padding length byte itself is part of the length
        if ((flags and 8) != 0) {
            remaining--
        }
        // Padding equal to the remaining length is allowed and yields 0; only padding larger than
        // it throws.
        if (padding > remaining) {
            throw IOException("PROTOCOL_ERROR padding $padding > remaining length $remaining")
        }
        return remaining - padding
    }

    // Linearizes an sRGB channel (0..255) and scales it to 0..100.
    @JvmStatic
    fun linearized(rgbComponent: Int): Float {
        // Example: 255 gives 1.0, which the power curve leaves at 1.0, so the result is 100. 10
        // gives about 0.0392, under the 0.04045 threshold, so the linear segment returns about
        // 0.30.
        val normalized = rgbComponent / 255.0f
        val linear = if (normalized <= 0.04045f) {
            normalized / 12.92f
        } else {
            Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }
        return linear * 100.0f
    }

    @JvmStatic
    fun loadMarkers(): Set<QuizMarker> {
        // A missing "markers" value means no choice has been saved yet, so every marker is
        // enabled. An empty saved string splits into one blank name and yields an empty set.
        val s = AppContext.prefs("quiz_settings").shared.getString("markers", null)
            ?: return QuizMarker.entries.toSet()
        val list = ArrayList<QuizMarker>()
        // Names matching no current entry are dropped without error, and repeated names collapse
        // in the final set.
        for (name in s.split(",")) {
            val m = QuizMarker.entries.firstOrNull { it.name == name }
            if (m != null) list.add(m)
        }
        return list.toSet()
    }

    @JvmStatic
    fun isUnicodeSpace(ch: Char): Boolean {
        // Only the listed code points count, so ordinary ASCII space, tab and newline return
        // false. The 2000..200B range includes the zero-width space at its end.
        return when (ch) {
            '\u00A0' -> true
            '\u1680' -> true
            in '\u2000'..'\u200B' -> true
            '\u202F' -> true
            '\u205F' -> true
            '\u3000' -> true
            else -> false
        }
    }

    @JvmStatic
    fun addListener(target: StringTarget, test: String, listener: (Any?) -> Unit) {
        // Only AbstractTarget implementations can take listeners; any other StringTarget fails
        // fast instead of silently dropping the listener.
        if (target !is AbstractTarget) throw IllegalStateException("impossible")
        target.addListener(test, listener)
    }

    // Non-empty ranges, sorted, expanded into their values.
    @JvmStatic
    fun flattenRanges(ranges: List<NumberRange>): ArrayList<Int> {
        // Empty ranges are filtered out first, so they neither take part in sorting nor contribute
        // values. An empty or all-empty input returns an empty list.
        val nonEmpty = ArrayList<NumberRange>()
        for (range in ranges) {
            if (!range.isEmpty()) {
                nonEmpty.add(range)
            }
        }
        val values = ArrayList<Int>()
        // Values are appended range by range with no merging, so overlapping ranges repeat their
        // shared values.
        for (range in nonEmpty.sortedWith(IndexedComparator(21))) {
            values.addAll(range.toList())
        }
        return values
    }

    // Locates the emoji metadata table inside the font's 'meta' table.
    @JvmStatic
    @Throws(IOException::class)
    fun readFontHeader(buffer: MappedByteBuffer): MetadataTable {
        // Works on a duplicate so the caller's buffer position and byte order stay untouched. The
        // duplicate shares content but has its own position, which this method moves freely.
        val dup = buffer.duplicate()
        dup.order(ByteOrder.BIG_ENDIAN)

        // skip the sfnt version
        (dup as Buffer).position(dup.position() + 4)
        // The table count is read as unsigned, and more than 100 entries is rejected as malformed
        // before the directory loop runs.
        val numTables = dup.short.toInt() and 0xffff
        if (numTables > 100) {
            throw IOException("Cannot read metadata.")
        }
        // skip searchRange, entrySelector and rangeShift
        (dup as Buffer).position(dup.position() + 6)

        var metaOffset = -1L
        // Each directory record is 16 bytes (tag, checksum, offset and length), of which only tag
        // and offset are kept. The loop stops at the first 'meta' record.
        for (i in 0 until numTables) {
            val tag = dup.int
            // checksum
            (dup as Buffer).position(dup.position() + 4)
            val offset = dup.int.toLong() and 0xffffffffL
            // length
            (dup as Buffer).position(dup.position() + 4)
            if (0x6D657461 /* 'meta' */ == tag) {
                metaOffset = offset
                break
            }
        }

        if (metaOffset != -1L) {
            // The current position plus metaOffset minus the current position lands exactly on
            // metaOffset, so the offset is used as an absolute position within the buffer.
            val skipSize = (metaOffset - dup.position()).toInt()
            (dup as Buffer).position(dup.position() + skipSize)
            // skip version, flags and data offset
            (dup as Buffer).position(dup.position() + 12)
            // The map count is unsigned. Each map record is 12 bytes of tag, offset and length,
            // and its offset is relative to the meta table, which is why metaOffset is added
            // below.
            val mapCount = dup.int.toLong() and 0xffffffffL

            var i = 0
            while (i < mapCount) {
                val tag = dup.int
                val offset = dup.int.toLong() and 0xffffffffL
                dup.int // length

                if (0x456D6A69 /* 'Emji' */ == tag || 0x656D6A69 /* 'emji' */ == tag) {
                    (dup as Buffer).position((offset + metaOffset).toInt())
                    val table = MetadataTable()
                    // The embedded data is little-endian. The first int is the offset from here to
                    // the root table, and the int stored at the root is subtracted from the root
                    // position to find its vtable, whose first short is the vtable size.
                    dup.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = dup.getInt(dup.position())
                    val tablePosition = dup.position() + rootOffset
                    table.buffer = dup
                    table.position = tablePosition
                    table.vtableStart = tablePosition - dup.getInt(tablePosition)
                    table.vtableSize = (table.buffer as ByteBuffer).getShort(table.vtableStart)
                    return table
                }
                i++
            }
        }

        // Reached when there is no meta table or none of its maps carries either tag, so every
        // missing-data case gives the same error.
        throw IOException("Cannot read metadata.")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFullyPortable(fs: InputStream, len: Int): ByteArray {
        // InputStream.read may return fewer bytes than asked, so the loop keeps filling the
        // remaining tail until len bytes are in. A len of 0 returns an empty array without
        // reading.
        val buf = ByteArray(len)
        var total = 0
        while (total < len) {
            val read = fs.read(buf, total, len - total)
            // End of stream before len bytes surfaces as IllegalStateException, not IOException.
            if (read < 0) throw IllegalStateException("Not enough bytes to read: $len")
            total += read
        }
        return buf
    }

    @JvmStatic
    @Throws(IOException::class)
    fun inflateBytes(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
        // The Inflater holds native memory, so end() runs in the finally block whether inflation
        // succeeds or throws.
        val inflater = Inflater()
        val result = try {
            // Output is sized to the declared uncompressed size up front, and inflate is given
            // only the remaining room, so nothing beyond that size is written.
            val output = ByteArray(uncompressedSize)
            val input = ByteArray(2048)
            var totalRead = 0
            var totalInflated = 0
            // The loop stops when the stream is done, when a preset dictionary is demanded, or
            // when compressedSize bytes have been fed. Each pass reads up to 2048 bytes.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                val read = stream.read(input)
                if (read < 0) {
                    throw IllegalStateException(
                        "Invalid zip data. Stream ended after $totalRead bytes. Expected $compressedSize bytes"
                    )
                }
                inflater.setInput(input, 0, read)
                val remaining = uncompressedSize - totalInflated
                try {
                    totalInflated += inflater.inflate(output, totalInflated, remaining)
                    // totalRead grows only after a chunk has been inflated without error, so it
                    // counts bytes actually handed to the inflater.
                    totalRead += read
                } catch (e: DataFormatException) {
                    throw IllegalStateException(e.message)
                }
            }
            // Both checks must pass: exactly compressedSize bytes fed and the deflate stream
            // finished. Truncated data or a dictionary request is therefore reported instead of
            // returning a partly filled array.
            if (totalRead != compressedSize) {
                throw IllegalStateException(
                    "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalRead"
                )
            }
            if (!inflater.finished()) {
                throw IllegalStateException("Inflater did not finish")
            }
            output
        } finally {
            inflater.end()
        }
        return result
    }

    // Reads n bytes and combines them into a number, least significant byte first.
    @JvmStatic
    @Throws(IOException::class)
    fun readLittleEndianLong(fs: InputStream, n: Int): Long {
        // Bytes are masked with 0xFF before shifting so a negative byte does not sign-extend. For
        // example, bytes 0x34 then 0x12 give 0x1234.
        val buf = readFullyPortable(fs, n)
        var result = 0L
        for (i in 0 until n) {
            result += (buf[i].toLong() and 0xFF) shl (i * 8)
        }
        return result
    }

    // Counts a failed attempt; from the third one on, locks for 1, 2, 4 ... up to 30 minutes.
    @JvmStatic
    fun recordFailedAttempt(): Long {
        val previous = AppContext.prefs("server_store_enc").shared.getInt("fail_count", 0)
        val failCount = previous + 1
        // With a stored count of 0 or 1, backoffSteps is negative, so only the count is bumped and
        // 0 is returned. A count of 2 gives 1 minute, 3 gives 2, 4 gives 4, 5 gives 8 and 6 gives
        // 16. At 7 or more the shift is capped at 5 (32) and then at 30, so 1,800,000 ms.
        val backoffSteps = previous - 2
        if (backoffSteps < 0) {
            val editor = AppContext.prefs("server_store_enc").edit() as PrefsEditorImpl
            (editor.delegate as SharedPreferences.Editor).putInt("fail_count", failCount)
            editor.apply()
            return 0L
        }

        val interval = 1L shl minOf(backoffSteps, 5)
        val lockMillis = minOf(interval, 30L) * 60000L

        val editor = AppContext.prefs("server_store_enc").edit() as PrefsEditorImpl
        val sharedPrefsEditor = editor.delegate as SharedPreferences.Editor
        sharedPrefsEditor.putInt("fail_count", failCount)
        // lock_until is an absolute wall-clock time in milliseconds. The returned value is the
        // duration, so callers can show it without reading the prefs again.
        sharedPrefsEditor.putLong("lock_until", System.currentTimeMillis() + lockMillis)
        editor.apply()

        return lockMillis
    }

    @JvmStatic
    fun saveAuthMethod(method: String) {
        val editor = AppContext.prefs("server_store_enc").edit()
        // Trimmed before storing, so surrounding whitespace never reaches the saved value.
        val trimmed = method.trim()
        val editorImpl = editor as PrefsEditorImpl
        (editorImpl.delegate as SharedPreferences.Editor).putString("auth_method", trimmed)
        editorImpl.apply()
    }

    @JvmStatic
    fun saveAccount(username: String, token: String, refreshToken: String) {
        val editor = AppContext.prefs("server_store_enc").edit()
        // The username is stored trimmed in the plain prefs while the tokens go to SecureStore.
        // The untrimmed username is still what scopeSuffix receives below.
        val trimmed = username.trim()
        val editorImpl = editor as PrefsEditorImpl
        (editorImpl.delegate as SharedPreferences.Editor).putString("username", trimmed)
        editorImpl.apply()

        SecureStore.put("server_token", token)
        // A blank refresh token leaves any previously stored one in place rather than clearing it.
        if (!refreshToken.isBlank()) {
            SecureStore.put("server_refresh_token", refreshToken)
        }

        // Record this account as the most recently authenticated one.
        try {
            // A failure here is turned into a failure result and discarded, so this step never
            // makes saveAccount throw.
            val scopedEditor = AppContext.prefs("account_scope").edit()
            val lastAccount = username.trim()
            val scopedEditorImpl = scopedEditor as PrefsEditorImpl
            scopedEditorImpl.putString("last_account", lastAccount)
            scopedEditorImpl.apply()
        } catch (e: Throwable) {
            ResultUtils.createFailure(e)
        }

        // Copy legacy (unscoped) data into this account's scoped prefs, once.
        try {
            val scope = AppContext.prefs("account_scope")
            // Runs at most once. The flag is set only after a non-null suffix was found and every
            // store visited, so a null suffix leaves it false and the copy is tried again on the
            // next save.
            if (!scope.shared.getBoolean("legacy_migrated", false)) {
                val suffix = AccountScope.scopeSuffix(username)
                if (suffix != null) {
                    // Each listed store name has a scoped twin named with an underscore and the
                    // suffix appended.
                    for (name in AccountScope.scopedStoreNames as List<String>) {
                        val old = AppContext.prefs(name)
                        val scoped = AppContext.prefs(name + "_" + suffix)
                        // Only seed if the scoped store is empty, so nothing is overwritten.
                        if (scoped.getAll().isEmpty() && !old.getAll().isEmpty()) {
                            AccountScope.copyPrefs(old, scoped)
                        }
                    }
                    val scopeEditor = scope.edit() as PrefsEditorImpl
                    scopeEditor.putBoolean("legacy_migrated", true)
                    scopeEditor.apply()
                }
            }
        } catch (e: Throwable) {
            ResultUtils.createFailure(e)
        }
    }

    /** getServerUrl under the name AiClient.extractChapters calls (its result is the probe tasks' baseUrl). */
    @JvmStatic
    fun getUserId(context: AppContext): String = getServerUrl(context)

    @JvmStatic
    fun getServerUrl(context: AppContext): String {
        val envUrl = System.getenv("XUEXI_SERVER_URL")
        if (envUrl != null) {
            val trimmed = envUrl.trim()
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
        }
        return "https://api-server.example"
    }

    @JvmStatic
    fun pairOf(first: Any?, second: Any?): ValuePair {
        return ValuePair(first, second)
    }

    @JvmStatic
    fun toBitmapConfig(configId: Int): Bitmap.Config {
        // Ids 0 to 2 map on every API level, while 3 and 4 map only on API 26 and later. Any other
        // id, or 3 and 4 on older devices, falls back to ARGB_8888.
        if (configId == 0) {
            return Bitmap.Config.ARGB_8888
        }
        if (configId == 1) {
            return Bitmap.Config.ALPHA_8
        }
        if (configId == 2) {
            return Bitmap.Config.RGB_565
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (configId == 3) {
                return Bitmap.Config.RGBA_F16
            }
            if (configId == 4) {
                return Bitmap.Config.HARDWARE
            }
        }
        return Bitmap.Config.ARGB_8888
    }

    @JvmStatic
    fun getStoredToken(context: AppContext): String {
        // SecureStore is checked first, and an empty string there counts as no secure token.
        val enc = SecureStore.get("server_token")
        if (enc.length > 0) return enc
        // Fall back to the legacy plain token and drop it from the plain prefs.
        val plainPrefs = AppContext.prefs("server_store_enc").shared
        var plain = ""
        // A null from getString is treated like the empty default.
        val stored = plainPrefs.getString("token", "")
        if (stored != null) {
            plain = stored
        }
        if (plain.length > 0) {
            // A found legacy token is passed to PrefsHelpers.storeAndEdit under "server_token",
            // and the "token" entry is removed in the same edit, so after apply the plain entry is
            // gone.
            val editor = PrefsHelpers.storeAndEdit("server_token", plain, "server_store_enc") as PrefsEditorImpl
            (editor.delegate as SharedPreferences.Editor).remove("token")
            editor.apply()
        }
        return plain
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeLongLE(output: ByteArrayOutputStream, value: Long, length: Int) {
        // Lowest byte first: value 0x1234 with length 2 gives 0x34 then 0x12. Bytes above length
        // are dropped, so the value must fit in length bytes to round-trip through
        // readLittleEndianLong.
        val buffer = ByteArray(length)
        for (i in 0 until length) {
            buffer[i] = ((value shr (i * 8)) and 0xFF).toByte()
        }
        output.write(buffer)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeShortLE(output: ByteArrayOutputStream, value: Int) {
        writeLongLE(output, value.toLong(), 2)
    }

    // Relative luminance Y (0..100) of L* 50, middle gray.
    @JvmStatic
    fun middleGrayLstar(): Float {
        // (66 / 116)³ ≈ 0.1842, so the result is about 18.42.
        return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
    }

    @JvmStatic
    fun wrapString(str: String): AutofillContentType {
        // Wraps the single hint in the AutofillContentType that toAutofillTypes casts back to.
        return AutofillContentType(CollectionHelpers.singleOf(str))
    }

    @JvmStatic
    fun triggerSync(baseUrl: String, token: String) {
        SyncManager.get().syncNow()
    }

    @JvmStatic
    fun logStackTrace(t: Throwable) {
        try {
            val sw = StringWriter()
            t.printStackTrace(PrintWriter(sw))
            sw.toString()
        } catch (_: Throwable) {
        }
    }

    // Index of the last entry whose start is not after glyphId.
    @JvmStatic
    fun binarySearchIndex(glyphId: Int, run: SortedEntries): Int {
        // Requires run.items ordered by ascending start. With starts 0, 10, 20, glyphId 15 finds
        // mid 1, moves first to 2, sees 20 > 15 and returns 1. glyphId 25 ends the loop with first
        // at 2 and returns 2. An empty run returns 0.
        var first = 0
        var last = run.size - 1

        while (first < last) {
            val mid = first + (last - first) / 2
            val items = run.items
            val value = (items[mid] as StartEntry).start
            if (value == glyphId) {
                return mid
            } else if (value < glyphId) {
                first = mid + 1
                // Checks the next entry right away, so a glyph falling between two starts returns
                // the lower entry without further halving.
                if (glyphId < (items[first] as StartEntry).start) {
                    return mid
                }
            } else {
                last = mid - 1
            }
        }

        return first
    }

    @JvmStatic
    fun addListeners(target: MultiListenerTarget, onChangedListeners: Array<(Any?) -> Unit>, onUpdateListener: (Any?) -> Unit) {
        if (target !is AbstractTarget) throw IllegalStateException("impossible")
        // The listener array is copied, so later changes to the caller's array do not reach the
        // target.
        target.addListeners(onChangedListeners.copyOf(), onUpdateListener)
    }

    @JvmStatic
    fun putAllMulti(target: MultiValueBuilder, source: MultiValueBuilder) {
        // Values are appended to any existing ones under the same key rather than replacing them,
        // and keys are cast to String.
        for ((key, values) in source.entries()) {
            target.appendAll(key as String, values as List<*>)
        }
    }

    @JvmStatic
    fun appendChar(target: StringTarget, letter: Char) {
        target.append(letter.toString())
    }

    @JvmStatic
    fun resetLockState() {
        // Clears both the count and the lock time in one edit, so the next recordFailedAttempt
        // starts again from the attempts that carry no lock.
        val editor = AppContext.prefs("server_store_enc").edit() as PrefsEditorImpl
        val sharedPrefsEditor = editor.delegate as SharedPreferences.Editor
        sharedPrefsEditor.putInt("fail_count", 0)
        sharedPrefsEditor.putLong("lock_until", 0L)
        editor.apply()
    }

    @JvmStatic
    fun withColorFilter(modifier: UiModifier, shape: ClipShape): UiModifier {
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, shape, true, 124927)
    }

    @JvmStatic
    fun withoutColorFilter(modifier: UiModifier): UiModifier {
        return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, null, true, 126975)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deflateBytes(data: ByteArray): ByteArray {
        // The Deflater is supplied from outside, so closing the DeflaterOutputStream finishes the
        // stream but does not end the Deflater; end() in the finally block releases its native
        // memory.
        val deflater = Deflater(Deflater.BEST_SPEED)
        val output = ByteArrayOutputStream()
        try {
            // use closes the stream, which writes the remaining compressed bytes into output
            // before toByteArray reads them.
            DeflaterOutputStream(output, deflater).use { def ->
                def.write(data)
            }
        } finally {
            deflater.end()
        }
        return output.toByteArray()
    }

    // Finds the serializer of a class: enum, companion, object, named companion,
    // generated $serializer, or a polymorphic one.
    @JvmStatic
    fun findSerializer(c: Class<*>, vararg args: ValueSerializer): ValueSerializer? {
        // Enums take this shortcut only when they carry neither annotation; an annotated enum
        // falls through to the companion and generated-serializer lookups.
        if (c.isEnum && c.getAnnotation(SerializableWith::class.java) == null &&
            c.getAnnotation(PolymorphicMarker::class.java) == null
        ) {
            val enumConstants = c.enumConstants
            val canonicalName = c.canonicalName
            return EnumValueSerializer(canonicalName, enumConstants as Array<Enum<*>>)
        }

        var companion: Any? = null
        // Any failure reading a Companion field, including its absence, is swallowed and treated
        // as no companion.
        try {
            val companionField = c.getDeclaredField("Companion")
            companionField.isAccessible = true
            companion = companionField.get(null)
        } catch (e: Throwable) {
        }
        val fromCompanion = if (companion == null) null else invokeSerializerMethod(companion, *args)
        if (fromCompanion != null) {
            return fromCompanion
        }

        val canonicalName = c.canonicalName
        var fromObject: ValueSerializer? = null
        // Platform classes and classes without a canonical name, such as anonymous or local ones,
        // skip the object lookup.
        if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
            // singleOrNull lets the lookup proceed only when there is exactly one static INSTANCE
            // field of the class's own type, and likewise exactly one public no-argument
            // serializer method returning ValueSerializer.
            val instanceField = c.declaredFields.singleOrNull {
                it.name == "INSTANCE" && it.type == c && Modifier.isStatic(it.modifiers)
            }
            if (instanceField != null) {
                val instance = instanceField.get(null)
                val method = c.methods.singleOrNull {
                    it.name == "serializer" && it.parameterTypes.size == 0 &&
                        it.returnType == ValueSerializer::class.java
                }
                if (method != null) {
                    val result = method.invoke(instance)
                    if (result is ValueSerializer) {
                        fromObject = result
                    }
                }
            }
        }
        if (fromObject != null) {
            return fromObject
        }

        // The first nested class carrying NamedCompanionMarker names the field that holds the
        // companion instance; any failure reading that field yields null.
        val companionClass = c.declaredClasses.firstOrNull {
            it.getAnnotation(NamedCompanionMarker::class.java) != null
        }
        val namedCompanion: Any? = if (companionClass != null) {
            try {
                val field = c.getDeclaredField(companionClass.simpleName)
                field.isAccessible = true
                field.get(null)
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        var fromNamed = if (namedCompanion == null) null else invokeSerializerMethod(namedCompanion, *args)
        if (fromNamed == null) {
            fromNamed = try {
                // Falls back to a nested class named $serializer and its public INSTANCE. Only a
                // missing field is caught here, so other reflection errors propagate.
                val serializerClass = c.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                val instance = serializerClass?.getField("INSTANCE")?.get(null)
                instance as? ValueSerializer
            } catch (e: NoSuchFieldException) {
                null
            }
        }
        if (fromNamed != null) {
            return fromNamed
        }

        // Ends with a polymorphic serializer when the class carries PolymorphicMarker, or when
        // SerializableWith names PolymorphicValueSerializer. Otherwise there is no serializer and
        // null is returned.
        if (c.getAnnotation(PolymorphicMarker::class.java) == null) {
            val annotation = c.getAnnotation(SerializableWith::class.java)
            if (annotation == null ||
                Reflections.typeOf(annotation.with) != Reflections.typeOf(PolymorphicValueSerializer::class.java)
            ) {
                return null
            }
        }
        return PolymorphicValueSerializer(Reflections.typeOf(c))
    }

    @JvmStatic
    fun totalRangeLength(ranges: List<NumberRange>): Int {
        var total = 0
        for (r in ranges) total += rangeLength(r)
        return total
    }

    @JvmStatic
    fun rangeLength(range: NumberRange): Int {
        // The end is inclusive, so 3..5 has length 3. Empty ranges return 0 rather than a zero or
        // negative difference.
        if (range.isEmpty()) return 0
        return (range.end - range.start + 1)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createCidFont(dictionary: PdfDictionary, horizontalMetricsTable: FontResources): PdfFont {
        // A missing Type entry, or one that is not a name, is treated as FONT.
        val typeKey = PdfName.TYPE
        val defaultType = PdfName.FONT
        val obj = dictionary.getDictionaryObject(typeKey)
        val type = obj as? PdfName ?: defaultType
        if (defaultType != type) {
            type.name
        }
        val subtype = dictionary.getName(PdfName.SUBTYPE)
        // Type1 and MM Type1 fonts whose descriptor has a FONT_FILE3 entry both go to Type1CFont;
        // without it, each gets its own class.
        if (PdfName.TYPE1 == subtype) {
            val descriptor = dictionary.getDictionaryObject(PdfName.FONT_DESC)
            if (descriptor is PdfDictionary && descriptor.items.containsKey(PdfName.FONT_FILE3)) {
                return Type1CFont(dictionary)
            }
            return Type1Font(dictionary)
        }
        if (PdfName.MM_TYPE1 == subtype) {
            val descriptor = dictionary.getDictionaryObject(PdfName.FONT_DESC)
            if (descriptor is PdfDictionary && descriptor.items.containsKey(PdfName.FONT_FILE3)) {
                return Type1CFont(dictionary)
            }
            return MMType1Font(dictionary)
        }
        if (PdfName.TRUE_TYPE == subtype) {
            return TrueTypeFont(dictionary)
        }
        if (PdfName.TYPE3 == subtype) {
            // Only Type3 fonts receive horizontalMetricsTable.
            return Type3Font(dictionary, horizontalMetricsTable)
        }
        if (PdfName.TYPE0 == subtype) {
            return Type0Font(dictionary)
        }
        // CID font subtypes found as the top-level font are rejected with an IOException.
        if (PdfName.CID_FONT_TYPE0 == subtype) {
            throw IOException("Type 0 descendant font not allowed")
        }
        if (PdfName.CID_FONT_TYPE2 == subtype) {
            throw IOException("Type 2 descendant font not allowed")
        }
        // Any other or missing subtype falls back to Type1Font.
        Objects.toString(subtype)
        return Type1Font(dictionary)
    }

    // Decodes Base64, skipping line breaks and spaces.
    @JvmStatic
    @Throws(IOException::class)
    fun decodeBase64(str: String): ByteArray {
        // Only newline, carriage return and space are dropped. Tabs and other characters stay, and
        // unknown characters decode as 0 through base64Index.
        val builder = StringBuilder()
        for (ch in str) {
            if (ch != '\n' && ch != '\r' && ch != ' ') {
                builder.append(ch)
            }
        }
        val cleaned = builder.toString()
        if (cleaned.length == 0) {
            return ByteArray(0)
        }
        // Capacity counts full four-character groups only, and no byte is written past it. Eight
        // characters ending in == give capacity 6, but the last group writes one byte, so 4 bytes
        // come out and copyOf trims the array.
        val capacity = cleaned.length / 4 * 3
        val out = ByteArray(capacity)
        var count = 0
        var i = 0
        while (i < cleaned.length) {
            val first = base64Index(cleaned[i])
            // Positions past the end read as '=', so a short final group is padded, and its bytes
            // are still written only while count is below capacity.
            val second = base64Index(cleaned.getOrElse(i + 1) { '=' })
            val third = cleaned.getOrElse(i + 2) { '=' }
            val fourth = cleaned.getOrElse(i + 3) { '=' }
            val bits = (first shl 18) or (second shl 12) or (base64Index(third) shl 6) or base64Index(fourth)
            if (count < capacity) {
                out[count] = ((bits shr 16) and 0xff).toByte()
                count++
            }
            if (third != '=' && count < capacity) {
                out[count] = ((bits shr 8) and 0xff).toByte()
                count++
            }
            if (fourth != '=' && count < capacity) {
                out[count] = (bits and 0xff).toByte()
                count++
            }
            i += 4
        }
        if (count == capacity) {
            return out
        }
        return out.copyOf(count)
    }

    @JvmStatic
    fun getAutofillInfo(view: View): AutofillIdWrapper? {
        // Autofill ids exist from API 26, so older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            val autofillId = AutofillApi.autofillIdOf(view)
            return AutofillIdWrapper(autofillId)
        }
        return null
    }

    @JvmStatic
    fun toAutofillTypes(contentType: ContentTypeInfo): Array<String> {
        // Works only for the AutofillContentType built by wrapString; other ContentTypeInfo types
        // fail the cast.
        return ((contentType as AutofillContentType).contentHints as Collection<String>).toTypedArray()
    }

    @JvmStatic
    fun selectedText(value: TextValue): RichText {
        val content = value.content
        val selection = value.selection
        // min and max make a backwards selection behave like a forward one.
        return content.subSequence(SelectionRange.min(selection), SelectionRange.max(selection))
    }

    @JvmStatic
    fun textAfterSelection(value: TextValue, maxChars: Int): RichText {
        val content = value.content
        val selection = value.selection
        // Clamped to the text length: with 10 characters of text, a selection ending at 6 and
        // maxChars 10, the range is 6..10.
        return content.subSequence(
            SelectionRange.max(selection),
            Math.min(SelectionRange.max(selection) + maxChars, value.content.text.length)
        )
    }

    @JvmStatic
    fun textBeforeSelection(value: TextValue, maxChars: Int): RichText {
        val content = value.content
        val selection = value.selection
        // Clamped at 0: with a selection starting at 3 and maxChars 5, the range is 0..3.
        return content.subSequence(
            Math.max(0, SelectionRange.min(selection) - maxChars),
            SelectionRange.min(selection)
        )
    }

    // Value of a Base64 character; '=' and unknown characters count as 0.
    @JvmStatic
    fun base64Index(ch: Char): Int {
        if (ch != '=') {
            // The position in the standard alphabet is the 6-bit value, so A is 0 and / is 63.
            val index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(ch)
            if (index >= 0) {
                return index
            }
        }
        return 0
    }

    @JvmStatic
    fun getDefaultProvider(): ProviderBase? {
        // Filled on the first call and reused afterwards, and a value already in provider is
        // returned as is.
        if (provider == null) {
            provider = Providers.DEFAULT
        }
        return provider
    }

    /** Modifier.clip(shape) as QuizPageContent calls it. */
    @JvmStatic
    fun clip(modifier: UiModifier, shape: ClipShape): UiModifier = modifier.clip(shape)
}
