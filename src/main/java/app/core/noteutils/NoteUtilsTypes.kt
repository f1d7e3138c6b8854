@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE"
)

// Library types NoteUtils.kt names without type arguments (so they need a typealias with the
// arguments filled in), and the R8 factory calls that build them. NoteUtils.kt imports each by name;
// they live in this package so that the names don't take app.core names other files may need.
package app.core.noteutils

import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.RememberedCoroutineScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.asImageBitmap

/** A suspend block: LaunchedEffect's task (a flow predicate has the same JVM shape, Function2). */
typealias SuspendBlock = suspend CoroutineScope.() -> Unit

/** LaunchedEffectImpl(parentCoroutineContext, task), what LaunchedEffect remembers. */
typealias LaunchedEffectHolder = LaunchedEffectImpl

/** The scope rememberCoroutineScope() creates: RememberedCoroutineScope(context, EmptyCoroutineContext). */
fun CompositionScopeRef(context: CoroutineContext): CoroutineScope = RememberedCoroutineScope(context, EmptyCoroutineContext)

/** kotlinx Flow of any element. */
typealias DataFlow = Flow<Any?>

/** kotlin.jvm.internal.Ref.ObjectRef (R8 passes an unused int). */
fun ObjectRef(unused: Int): Ref.ObjectRef<Any?> = Ref.ObjectRef()

/** A key of a coroutine context element. */
typealias ContextKey = CoroutineContext.Key<*>

/** The node stack of DelegatableNode.kt's visits. */
typealias NodeVector = MutableVector<Modifier.Node>

/** MutableVector(content, 0). */
fun NodeVector(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content, 0)

/** Compose's ImageBitmap (AndroidImageBitmap, internal, is what asImageBitmap() builds). */
typealias BitmapImage = androidx.compose.ui.graphics.ImageBitmap

/** AndroidImageBitmap(bitmap), built through the public bitmap.asImageBitmap(). */
fun BitmapImage(bitmap: android.graphics.Bitmap): androidx.compose.ui.graphics.ImageBitmap =
    bitmap.asImageBitmap()
