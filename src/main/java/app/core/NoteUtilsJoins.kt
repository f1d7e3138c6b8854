@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE"
)

package app.core

// App and thin library names NoteUtils.kt calls (h18). Each one says what it is; library ones only
// delegate to the real member. Classes that call back into NoteUtils live in src/pending
// (NoteUtilsRestarts.kt) until NoteUtils compiles.

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewStructure
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.graphics.toAndroidColorSpace
import androidx.compose.ui.graphics.toBitmapConfig
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.descriptors.capturedKClass
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.FileInputStream
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The read-aloud lock-screen card's state (NoteUtils.lockScreenStatus; Kotlin name LockScreenStatus). */
enum class PermissionState {
    /** Notifications are switched off for the app, so the card can't be shown. */
    NOTIFICATIONS_DISABLED,

    /** The lock-screen card is on. */
    OK,

    /** Notifications are allowed but the card is off ("lock_screen" enabled = false). */
    NO_CONTENT
}

/** The app's notification access: NotificationManagerCompat for the application context. */
class NotificationHelper(context: Context) {
    @JvmField
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** Tinted card backgrounds. */
object StyleHelpers {
    /**
     * modifier.background(vertical gradient of color at alpha fading to alpha * fade, shape) with a
     * 1 dp border of color at borderAlpha. GUESSED: the body is not in the first commit; the callers
     * pass (alpha, fade, borderAlpha) around (0.09..0.14, 0.62..0.66, 0.3..0.34). Mask bit 2 (the only
     * one callers set) leaves the colour as given.
     */
    @JvmStatic
    fun tintedBackground(
        modifier: Modifier, shape: Shape, color: Long, alpha: Float, fade: Float, borderAlpha: Float, mask: Int
    ): Modifier {
        val base = Color(color.toULong())
        val brush = Brush.verticalGradient(listOf(base.copy(alpha = alpha), base.copy(alpha = alpha * fade)))
        return modifier.background(brush, shape).border(1.dp, base.copy(alpha = borderAlpha), shape)
    }

    /** kotlin.collections.AbstractList.checkBoundsIndexes (String(chars, start, end) bounds check). */
    @JvmStatic
    fun checkBounds(startIndex: Int, endIndex: Int, size: Int) {
        kotlin.collections.AbstractList.checkBoundsIndexes(startIndex, endIndex, size)
    }
}

/** androidx.compose.ui.graphics.Path(), typed as the Android implementation. */
object Paths {
    @JvmStatic
    fun newPath(): AndroidPath = androidx.compose.ui.graphics.Path() as AndroidPath
}

/** Modifier.pointerInput(key, handler). */
object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}

/** androidx.compose.ui.util.lerp. */
object MathKit {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}

/** Easing constants. */
object Easings {
    @JvmField
    val linear: Easing = LinearEasing
}

/** EmptyCoroutineContext under the app's name. */
object EmptyContext {
    @JvmField
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

/** IllegalStateException with the message (Kotlin's check/error). */
object StatePreconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlinx.coroutines.flow.internal.NULL, the "no value yet" marker of the flow operators. */
object FlowSymbols {
    @JvmField
    val nullValue: Any = kotlinx.coroutines.flow.internal.NULL
}

/** Node lookups of androidx.compose.ui.node (DelegatableNode.kt). */
object NodeKit {
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.requireLayoutNode()

    @JvmStatic
    fun requireCoordinates(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    /** The private pop() of DelegatableNode.kt: the last node of the stack, or null. */
    @JvmStatic
    fun pop(stack: androidx.compose.runtime.collection.MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}

/** Window insets of the current view: WindowInsetsHolder.current(). */
object LayoutShapes {
    @JvmStatic
    fun windowInsets(composer: Composer): WindowInsetsRef = WindowInsetsRef(ComposeCalls.windowInsetsHolder(composer).systemBars)
}

/** The insets NoteUtils reads from WindowInsetsHolder (an internal class). */
class WindowInsetsRef(@JvmField val systemBars: androidx.compose.foundation.layout.WindowInsets)

/** Modifier.windowInsetsPadding(insets). */
object InsetsPadding {
    @JvmStatic
    fun windowInsetsPadding(modifier: Modifier, insets: androidx.compose.foundation.layout.WindowInsets): Modifier =
        modifier.windowInsetsPadding(insets)
}

/** Platform calls for newer API levels (the library's Api26/28 helper classes). */
object ApiHelpers {
    /** Bitmap.createBitmap(null, width, height, config, true, colorSpace) (API 26). */
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config, colorSpace: android.graphics.ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, config, true, colorSpace)

    /** structure.setDataIsSensitive(true). */
    @JvmStatic
    fun setDataSensitive(structure: ViewStructure) {
        structure.setDataIsSensitive(true)
    }

    /** structure.setInputType(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD) (API 28). */
    @JvmStatic
    fun setPasswordInputType(structure: ViewStructure) {
        structure.setInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }
}

/** Compose ColorSpace to the platform one (API 26). */
object ColorSpaceConverter {
    @JvmStatic
    fun toAndroid(colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): android.graphics.ColorSpace =
        colorSpace.toAndroidColorSpace()
}

/** Compose color spaces. */
object ColorSpaces {
    @JvmField
    val srgb: androidx.compose.ui.graphics.colorspace.ColorSpace =
        androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
}

/** Coroutine launching and the image loading of the note screens. */
object AsyncKit {
    /** kotlinx launch(scope, context, start, block). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, start, block)

    /**
     * The picture at uri (a content:, file: or android.resource: URI, or a plain path) as a painter,
     * decoded once per uri and scaled down to at most 2048 px on its long side; a transparent painter
     * when it can't be read.
     */
    @JvmStatic
    fun rememberPainter(uri: String, composer: Composer): Painter {
        val changed = composer.changed(uri)
        var painter = composer.rememberedValue()
        if (changed || painter === Composer.Empty) {
            painter = loadPainter(uri)
            composer.updateRememberedValue(painter)
        }
        return painter as Painter
    }

    private fun loadPainter(uri: String): Painter {
        val bitmap = runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
            open(uri).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        }.getOrNull()
        return if (bitmap != null) BitmapPainter(bitmap.asImageBitmap()) else ColorPainter(Color.Transparent)
    }

    private fun open(uri: String): InputStream {
        val parsed = Uri.parse(uri)
        return if (parsed.scheme == null) FileInputStream(uri)
        else AppHolder.get().contentResolver.openInputStream(parsed) ?: throw java.io.FileNotFoundException(uri)
    }
}

/** A collection read through size(). */
interface SizedCollection {
    fun size(): Int
}

// ---- draw, layer and gesture blocks (the kind argument picks the case of the first commit's shared class) ----

/** Canvas block of statusDot: a filled circle of the colour over the whole canvas. */
fun DotDrawer(kind: Int, color: Long): (DrawScope) -> Unit = { scope -> scope.drawCircle(Color(color.toULong())) }

/** drawBehind block of the add-page tile: a faint fill (GUESSED: the block takes no colour). */
fun BackgroundDrawer(kind: Int): (DrawScope) -> Unit = { scope -> scope.drawRect(Color.Black.copy(alpha = 0.03f)) }

/** drawBehind block of the add-page tile: its dashed outline, 1 dp, in the medium shape's 14 dp corners. */
fun DashBorderDrawer(kind: Int, color: Long, dash: PathEffect): (DrawScope) -> Unit = { scope ->
    with(scope) {
        val width = 1.dp.toPx()
        drawRoundRect(
            color = Color(color.toULong()),
            topLeft = Offset(width / 2, width / 2),
            size = androidx.compose.ui.geometry.Size(size.width - width, size.height - width),
            cornerRadius = CornerRadius(14.dp.toPx()),
            style = Stroke(width = width, pathEffect = dash)
        )
    }
}

/** graphicsLayer block of recognizingIndicator: scale and alpha follow the two animations. */
fun BreathLayerBlock(scale: State<*>, kind: Int, alpha: State<*>): (GraphicsLayerScope) -> Unit = { layer ->
    layer.scaleX = scale.value as Float
    layer.scaleY = scale.value as Float
    layer.alpha = alpha.value as Float
}

/** The image viewer's graphicsLayer (ScreenActionHandler kind 16): scaled by the zoom, moved by the pan offset. */
fun zoomLayer(layer: GraphicsLayerScope, scale: State<*>, offset: State<*>) {
    layer.scaleX = scale.value as Float
    layer.scaleY = scale.value as Float
    layer.translationX = (offset.value as androidx.compose.ui.geometry.Offset).x
    layer.translationY = (offset.value as androidx.compose.ui.geometry.Offset).y
}

/** Click callback handing uri to callback (kind 0 open, 1 remove). */
class UriCallback(@JvmField val callback: (String) -> Unit, @JvmField val uri: String, @JvmField val kind: Int) : Action {
    override fun a(): Any? {
        callback(uri)
        return Unit
    }
}

/** Permission-request result: callback(whether POST_NOTIFICATIONS was granted). */
class PermissionCallback(@JvmField val callback: (Boolean) -> Unit, @JvmField val kind: Int) : (Map<String, Boolean>) -> Any? {
    override fun invoke(result: Map<String, Boolean>): Any? {
        callback(result["android.permission.POST_NOTIFICATIONS"] == true)
        return Unit
    }
}

/**
 * Pinch and pan of the image viewer: the zoom multiplies the scale, kept within 1..6; the offset
 * moves by the pan, kept within half the overflow of the scaled picture (DragTransform holds the
 * same rule for its own caller).
 */
class GestureHandler(
    @JvmField val scale: MutableState<Any?>, @JvmField val kind: Int, @JvmField val offset: MutableState<Any?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { _, pan, zoom, _ ->
            val newScale = ((scale.value as Number).toFloat() * zoom).coerceIn(1f, 6f)
            scale.value = newScale
            val maxX = size.width * (newScale - 1f) / 2f
            val maxY = size.height * (newScale - 1f) / 2f
            val old = offset.value as Offset
            offset.value = Offset((old.x + pan.x).coerceIn(-maxX, maxX), (old.y + pan.y).coerceIn(-maxY, maxY))
        }
    }
}


/** ImageBitmapConfig(config).toBitmapConfig(). */
object BitmapConfigs {
    @JvmStatic
    fun toBitmapConfig(config: Int): Bitmap.Config =
        androidx.compose.ui.graphics.ImageBitmapConfig(config).toBitmapConfig()
}

/**
 * What coroutines' Job() builds (JobImpl), with initParentJob reachable as initParent. active: the
 * job is always created active (JobSupport(true)).
 */
class CompletableTask(active: Boolean) : kotlinx.coroutines.JobImpl(null) {
    fun initParent(parent: Job?) = initParentJob(parent)
}

/** The flow collector of Flow.first(predicate): keeps the first value the predicate accepts, then aborts the flow. */
class FirstMatchCollector(
    @JvmField val predicate: suspend CoroutineScope.() -> Unit, @JvmField val result: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((predicate as suspend (Any?) -> Boolean).invoke(value)) {
            result.element = value
            throw kotlinx.coroutines.flow.internal.AbortFlowException(this)
        }
    }
}

/** The fold step of CoroutineContext.plus: acc + element (kind 0 of the first commit's shared class). */
fun ContextFolder(kind: Int): (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element -> acc + element }

// ---- members of library types under the names NoteUtils.kt uses (internal ones, hence here) ----

/** LayoutNode.parent as a call. */
fun LayoutNode.parent(): LayoutNode? = this.parent

/** The bring-into-view ancestor's request: bringIntoView(childCoordinates, boundsProvider). */
suspend fun androidx.compose.ui.relocation.BringIntoViewModifierNode.bringChildIntoView(
    childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?
) = bringIntoView(childCoordinates, boundsProvider)

/** The bounds bringIntoView asks for: the caller's rect, else the whole child (kind 7 of the shared lambda class). */
fun BoundsProvider(bounds: Action, kind: Int, coordinates: LayoutCoordinates): () -> Rect? =
    { (bounds.invoke() as Rect?) ?: Rect(Offset.Zero, coordinates.size.toSize()) }

/** drawPath(path, color) with the other parameters at their defaults (R8's drawPath$default, mask 60). */
fun DrawScope.Companion.drawPathDefault(scope: DrawScope, path: androidx.compose.ui.graphics.Path, color: Long, style: Any?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()))

/** The platform drag event of a Compose drag-and-drop event. */
val androidx.compose.ui.draganddrop.DragAndDropEvent.event: android.view.DragEvent
    get() = toAndroidDragEvent()

/**
 * What DisposableEffect remembers (the runtime's DisposableEffectImpl, which is private to its file):
 * runs effect when remembered and the returned DisposableEffectResult's dispose when forgotten.
 */
class DisposableEffectHolder(private val effect: Function1<Any?, Any?>) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {
        // Nothing to do as onRemembered was not called.
    }
}

/**
 * flow.distinctUntilChanged() under the app's name (kotlinx's DistinctFlowImpl is private to its
 * file, so NoteUtils.distinctFlow's "already distinct" check sees this wrapper).
 */
class DistinctDataFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream.distinctUntilChanged()

/** kotlin.Unit under the name Java and lowered Kotlin read it by. */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}

/** Base64 decoding (android.util.Base64, DEFAULT flags). */
object ByteArrayHolder {
    @JvmStatic
    fun decode(value: String): ByteArray = android.util.Base64.decode(value, android.util.Base64.DEFAULT)
}

/** kotlinx-serialization descriptor kinds. */
object DescriptorKinds {
    @JvmField
    val contextual: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL

    @JvmField
    val sealedKind: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.SEALED
}

/** kotlinx-serialization descriptor helpers. */
object DescriptorKit {
    /** descriptor.capturedKClass: the class a contextual descriptor was made for. */
    @JvmStatic
    fun capturedClass(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): kotlin.reflect.KClass<*>? =
        descriptor.capturedKClass
}

/** SerialDescriptor.kind as a call. */
fun kotlinx.serialization.descriptors.SerialDescriptor.kind(): kotlinx.serialization.descriptors.SerialKind = kind

/** SerialDescriptor.isInline as a call. */
fun kotlinx.serialization.descriptors.SerialDescriptor.isInline(): Boolean = isInline
