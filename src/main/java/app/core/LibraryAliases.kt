@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

// Members of real library types under the names the first-commit Kotlin code calls them by. Each
// one only delegates to the real member it names.

import kotlinx.io.readByteArray
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readUTF8Line
import androidx.compose.ui.graphics.AndroidPath
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional

/** AndroidPath.internalPath: the platform path a Compose path draws into. */
val AndroidPath.path: android.graphics.Path
    get() = internalPath

/** Modifier.Node.coroutineScope: the node's scope, cancelled when the node is detached. */
fun androidx.compose.ui.Modifier.Node.nodeScope(): kotlinx.coroutines.CoroutineScope = coroutineScope

/**
 * PointerEvent.type as the int code the compiled code compares (PointerEventType's own value):
 * Unknown 0, Press 1, Release 2, Move 3, Enter 4, Exit 5, Scroll 6.
 */
val androidx.compose.ui.input.pointer.PointerEvent.phase: Int
    get() = when (type) {
        androidx.compose.ui.input.pointer.PointerEventType.Press -> 1
        androidx.compose.ui.input.pointer.PointerEventType.Release -> 2
        androidx.compose.ui.input.pointer.PointerEventType.Move -> 3
        androidx.compose.ui.input.pointer.PointerEventType.Enter -> 4
        androidx.compose.ui.input.pointer.PointerEventType.Exit -> 5
        androidx.compose.ui.input.pointer.PointerEventType.Scroll -> 6
        else -> 0
    }


// ---- Composer / ScopeUpdateScope members under the names StudyScreenKt's lowered code calls (h10) ----

/** Composer.startRestartGroup(key). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.X(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)

/** Composer.shouldExecute(parametersChanged, flags), flags first. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.O(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Composer.shouldExecute(parametersChanged, flags), flags first. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Composer.inserting. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val androidx.compose.runtime.Composer.O: Boolean
    get() = inserting

/** Composer.skipToGroupEnd(). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.R() = skipToGroupEnd()

/** Composer.endRestartGroup(). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.t(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** Composer.compoundKeyHash. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val androidx.compose.runtime.Composer.P: Int
    get() = compoundKeyHash

/** Composer.currentCompositionLocalMap. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.m(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.currentCompositionLocalMap. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.applier. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val androidx.compose.runtime.Composer.a: androidx.compose.runtime.Applier<*>
    get() = applier

/** Composer.startReusableNode(). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.Z() = startReusableNode()

/** Composer.createNode(factory). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> androidx.compose.runtime.Composer.l(factory: () -> T) = createNode(factory)

/** Composer.useNode(). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.j0() = useNode()

/** Composer.rememberedValue(). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.L(): Any? = rememberedValue()

/** Ends a node (endNode) or a replace group (endReplaceGroup). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Ends a node (endNode) or a replace group (endReplaceGroup). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()


// ---- Composer / ScopeUpdateScope members under the names NoteUtils.kt calls (h9) ----

/** Composer.currentCompositionLocalMap. */
fun androidx.compose.runtime.Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.changed(Boolean). */
fun androidx.compose.runtime.Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Composer.changed(Int). */
fun androidx.compose.runtime.Composer.changedInt(value: Int): Boolean = changed(value)

/** Composer.changed(Long). */
fun androidx.compose.runtime.Composer.changedLong(value: Long): Boolean = changed(value)

/** Composer.defaultsInvalid. */
fun androidx.compose.runtime.Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** Write-only: `scope.updateBlock = block` is ScopeUpdateScope.updateScope(block). */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope does not hand its block back")
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

/**
 * The composer's parent CompositionContext as the lowered LaunchedEffect reads it: its
 * effectCoroutineContext() is Composer.applyCoroutineContext (ComposerImpl's parentContext.effectCoroutineContext).
 */
val androidx.compose.runtime.Composer.parentContext: ComposerParentContext
    get() = ComposerParentContext(this)

/** See Composer.parentContext. */
class ComposerParentContext(private val composer: androidx.compose.runtime.Composer) {
    fun effectCoroutineContext(): kotlin.coroutines.CoroutineContext = composer.applyCoroutineContext
}

/** HttpStatusCode.PartialContent (206). */
val io.ktor.http.HttpStatusCode.Companion.PARTIAL: io.ktor.http.HttpStatusCode
    get() = PartialContent

/** kotlinx-io readByteArray: size -1 (R8's "no size given") reads all that is left. */
fun kotlinx.io.Source.readBuffer(size: Int): ByteArray =
    if (size == -1) readByteArray() else readByteArray(size)

// ---- h12: kotlinx-datetime format builder, ktor StringValuesBuilder, IntRange, TextRange, TextFieldValue ----

/** DateTimeFormatBuilder.chars(value): appends literal text. */
fun kotlinx.datetime.format.DateTimeFormatBuilder.append(value: String) = chars(value)

/** optional(ifZero, format): a section left out when all its fields are zero. */
@Suppress("UNCHECKED_CAST")
fun kotlinx.datetime.format.DateTimeFormatBuilder.addListener(ifZero: String, format: (Any?) -> Unit) =
    optional(ifZero, format as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit)

/** alternativeParsing(*alternativeFormats, primaryFormat). */
@Suppress("UNCHECKED_CAST")
fun kotlinx.datetime.format.DateTimeFormatBuilder.addListeners(
    alternativeFormats: Array<(Any?) -> Unit>,
    primaryFormat: (Any?) -> Unit,
) = alternativeParsing(
    *(alternativeFormats as Array<kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit>),
    primaryFormat = primaryFormat as kotlinx.datetime.format.DateTimeFormatBuilder.() -> Unit,
)

/** StringValuesBuilder.appendAll(name, values) for a list of strings. */
@Suppress("UNCHECKED_CAST")
fun io.ktor.util.StringValuesBuilder.appendAll(name: String, values: List<*>) = appendAll(name, values as List<String>)

/** IntRange.last: the inclusive end. */
val IntRange.end: Int
    get() = last

/** TextRange.min of range. */
fun androidx.compose.ui.text.TextRange.Companion.min(range: androidx.compose.ui.text.TextRange): Int = range.min

/** TextRange.max of range. */
fun androidx.compose.ui.text.TextRange.Companion.max(range: androidx.compose.ui.text.TextRange): Int = range.max

/** TextFieldValue.annotatedString. */
val androidx.compose.ui.text.input.TextFieldValue.content: androidx.compose.ui.text.AnnotatedString
    get() = annotatedString

/** COSDictionary.getCOSName: the name stored under key (null when missing or not a name). */
fun com.tom_roush.pdfbox.cos.COSDictionary.getName(key: com.tom_roush.pdfbox.cos.COSName): com.tom_roush.pdfbox.cos.COSName? =
    getCOSName(key)

/** COSDictionary's entries (its protected items map), read through entrySet. */
val com.tom_roush.pdfbox.cos.COSDictionary.items: Map<com.tom_roush.pdfbox.cos.COSName, com.tom_roush.pdfbox.cos.COSBase?>
    get() = entrySet().associate { it.key to it.value }

// ---- ktor response reading under the names SseSummaryCollector calls (h17) ----

/** HttpResponse.status. */
fun io.ktor.client.statement.HttpResponse.status(): io.ktor.http.HttpStatusCode = status

/** HttpStatusCode.value: the numeric status. */
val io.ktor.http.HttpStatusCode.code: Int
    get() = value

/** HttpResponse.bodyAsText(charset): the whole body as text. */
suspend fun io.ktor.client.statement.HttpResponse.openSource(charset: java.nio.charset.Charset): String =
    bodyAsText(charset)

/** HttpResponse.bodyAsChannel(). */
suspend fun io.ktor.client.statement.HttpResponse.openByteChannel(): io.ktor.utils.io.ByteReadChannel =
    bodyAsChannel()

/** ByteReadChannel.readUTF8Line(): the next line, or null at the end of the stream. */
suspend fun io.ktor.utils.io.ByteReadChannel.readLine(): String? = readUTF8Line()

/** Write-only: `scope.block = block` is ScopeUpdateScope.updateScope(block) (SettingRow's restart). */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope does not hand its block back")
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

/** Write-only: `scope.d = block` is ScopeUpdateScope.updateScope(block) (the minified restart write). */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope does not hand its block back")
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

/** MutableFloatState.floatValue (TtsCloudJobSync reads the rate state as provider.current()). */
fun androidx.compose.runtime.MutableFloatState.current(): Float = floatValue

/** MutableFloatState.floatValue (ChapterGenerator reads the rate state as dispatcher.rate()). */
fun androidx.compose.runtime.MutableFloatState.rate(): Float = floatValue

/**
 * A composable lambda with a receiver as the Function3 (receiver, composer, changed) that lowered
 * code calls. A plain `as Function3` fails: Kotlin checks a lambda's arity by the first FunctionN it
 * implements, and a ComposableLambda implements Function2 to Function21 at once.
 */
fun <R> asFunction3(body: Any): Function3<R, androidx.compose.runtime.Composer, Int, Any?> = uncheckedCast(body)

@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(value: Any): T = value as T
