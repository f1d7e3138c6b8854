/*
 * Collects shared helpers for a note-taking screen. NoteUtils builds the IndexNavigator lookups
 * from two abstract finders, and its companion holds static Compose composables, AES helpers,
 * effect helpers, and small packing and platform utilities. The composables write the runtime
 * calls out by hand: each folds its arguments into dirty bits, skips its body when nothing it
 * reads differs, emits layout nodes (policy, locals, key hash, modifier), and finally registers a
 * restart lambda that calls it again with the same arguments. encryptToHex and aesDecryptHex are a
 * pair: both get their key spec from createKeySpec and their IV from getIvBytes, and the hex they
 * exchange is a 16-byte salt followed by AES/CBC ciphertext. The effect helpers each hold one
 * remembered slot per call, so their call order inside a composable must stay fixed, and the names
 * grouped at the end forward to the main helpers.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier as UiModifier

import android.app.Application
import app.core.AppContext
import app.core.AppContext as PrefStore
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.DragEvent
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.io.UnsupportedEncodingException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.MutableState as MutableValue
import kotlinx.coroutines.CoroutineScope as ScopeHandle
import kotlin.coroutines.CoroutineContext as ContextRef
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import app.core.StudyCardScreen as NoteInputContent
import app.core.RecomposeCallback as ClickableRestart
import app.core.ActionRunner2 as ToggleChipRestart
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawScopeRef
import androidx.compose.ui.graphics.AndroidPathEffect as PathEffectRef
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.Modifier.Node as ModifierNode
import androidx.compose.ui.node.LayoutNode as LayoutNodeRef
import androidx.compose.ui.relocation.BringIntoViewModifierNode as BringIntoViewParent
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorInfo
import kotlinx.serialization.modules.SerializersModule as SerialModule
import kotlinx.coroutines.flow.internal.AbortFlowException as FlowAbort
import kotlinx.coroutines.flow.StateFlow as StateDataFlow
import androidx.compose.ui.draganddrop.DragAndDropEvent as DragEventRef
import app.core.noteutils.BitmapImage
import androidx.compose.ui.geometry.Offset as OffsetValue
import androidx.core.content.ContextCompat as PermissionKit
import androidx.compose.animation.core.RepeatMode as RepeatModeRef
import app.core.PermissionState as LockScreenStatus
import app.core.ScreenActionHandler as ZoomLayerBlock
import app.core.noteutils.SuspendBlock
import app.core.noteutils.LaunchedEffectHolder
import app.core.noteutils.CompositionScopeRef
import app.core.noteutils.DataFlow
import app.core.noteutils.ObjectRef
import app.core.noteutils.ContextKey
import app.core.noteutils.NodeVector

/**
 * Subclasses supply findNext and findPrevious, which report -1 when no index lies in that
 * direction; the four IndexNavigator methods are built from these two alone.
 */
abstract class NoteUtils : IndexNavigator {

    override fun getPreviousIndex(offset: Int): Int {
        return findPrevious(offset)
    }

    override fun getNextIndex(offset: Int): Int {
        return findNext(offset)
    }

    /**
     * Returns the next index only when a further one exists beyond it. Suppose findNext gives 3
     * for 0, 7 for 3 and 4, and -1 for 7. Then getNextValidIndex(0) returns 3, while
     * getNextValidIndex(4) finds 7, sees nothing after it and returns -1.
     */
    override fun getNextValidIndex(offset: Int): Int {
        val nextIndex = findNext(offset)
        if (nextIndex == -1) return -1

        val nextNextIndex = findNext(nextIndex)
        return if (nextNextIndex == -1) -1 else nextIndex
    }

    /**
     * Mirror of getNextValidIndex: a previous index counts only when another lies before it.
     * Suppose findPrevious gives 7 for 10, 3 for 7 and 5, and -1 for 3. Then an offset of 10
     * yields 7, and an offset of 5 yields -1.
     */
    override fun getPreviousValidIndex(offset: Int): Int {
        val previousIndex = findPrevious(offset)
        if (previousIndex == -1) return -1
        val nextPreviousIndex = findPrevious(previousIndex)
        return if (nextPreviousIndex == -1) -1 else previousIndex
    }

    /**
     * The methods above compare results only against -1, so any other value, negative or not, is
     * passed on as a real index.
     */
    abstract fun findNext(offset: Int): Int

    /**
     * Uses the same -1 convention as findNext; getPreviousIndex and getPreviousValidIndex read it.
     */
    abstract fun findPrevious(offset: Int): Int

    companion object {
        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var methodCached: Boolean = false

        /**
         * setReorderBarrier fills this once on devices below API 29. It stays null when the lookup
         * fails, and later enable calls then do nothing.
         */
        @JvmField
        var reorderBarrierMethod: Method? = null

        /**
         * Counterpart of reorderBarrierMethod, invoked by setReorderBarrier when Z ordering is
         * switched off.
         */
        @JvmField
        var inorderBarrierMethod: Method? = null

        /**
         * Set to true after the first lookup attempt whether or not it found the methods, so the
         * reflective lookup is not repeated on later calls.
         */
        @JvmField
        var reorderBarrierLoaded: Boolean = false

        @JvmField
        val emptyCache: Any = Any()

        /** Records [effect] so that it runs once the current composition has been applied. */
        @JvmStatic
        fun sideEffect(effect: Action, composer: UiComposer) {
            composer.recordSideEffect(effect as () -> Unit)
        }

        /**
         * Emits one list row: a weighted column with title, hint and an optional extra line, then
         * an optional badge pill, then a trailing glyph, all bound to onClick through the row's
         * modifier chain. The two optional parts are each wrapped in replace groups, so they can
         * appear or disappear between compositions without shifting the slots of what follows.
         */
        @JvmStatic
        fun entryRow(
            title: String,
            hint: String,
            badge: String?,
            extra: String?,
            onClick: Action,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1458920051)
            // Each parameter owns a three-bit slot starting at bit 1 + 3 × index. The code writes
            // 0b010 (different) or 0b001 (same) into it, which is 32 or 16 for hint in slot 1.
            // When the caller has already filled hint's slot in changed, that value is kept and
            // the composer is not asked.
            val dirty1 = (if ((changed and 0x30) == 0) (if (composer.changed(hint)) 32 else 16) or changed else changed) or
                (if (composer.changed(badge)) 256 else 128)
            // extra sits in slot 3 (1024 or 2048) and onClick in slot 4 (8192 or 16384). onClick
            // is compared by instance, so a new lambda object on each recomposition counts as a
            // change.
            val dirty = (if ((changed and 0xc00) == 0) dirty1 or (if (composer.changed(extra)) 2048 else 1024) else dirty1) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            // Masking with 0x2493 keeps bit 0 plus the low bit of slots 0 to 4. Only 0x2492 (every
            // slot reports same, no force bit) lets the body be skipped. Example: when hint
            // changed, slot 1 holds 0b010, bit 4 is clear, the masked value differs from 9362, and
            // the row is rebuilt.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val shape = Shapes.medium
                val modifier = ModifierRoot.INSTANCE
                // Innermost first: StyleHelpers.tintedBackground paints primary at 0.09f inside
                // Shapes.medium, onClick is attached on top of that layer, and the outermost
                // wrapper receives 14f and 12f.
                val rowModifier = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.a.f(
                        StyleHelpers.tintedBackground(
                            androidx.compose.foundation.layout.c.e(modifier, 1.0f),
                            shape, ThemeAccess.colors(composer).primary, 0.09f, 0.62f, 0.3f, 2
                        ),
                        false, null, onClick, 7
                    ),
                    14f, 12f
                )
                val verticalAlign = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlign, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(rowModifier)
                val factory = NodeSetters.factory
                // The node-emission step used throughout: start a reusable node, create it with
                // factory on first composition (inserting) or reuse it otherwise, then write its
                // measure policy, composition locals, key hash and modifier. Every
                // startReusableNode here is closed by a later endGroup(true), so one cannot be
                // added or removed without its partner.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(rowPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // which avoids a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1f, true) gives the text column all the width left after the
                // badge and trailing glyph have taken theirs.
                val element = LayoutWeightElement(1.0f, true)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnModifier = composer.materialize(element)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(columnPolicy, composer, setPolicy)
                FileIo.setValue(columnLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                FileIo.setValue(columnModifier, composer, setModifier)
                val bodyMedium = ThemeAccess.typography(composer).bodyMedium
                val weightMedium = FontWeights.medium
                TextKit.text(
                    title, null, ThemeAccess.colors(composer).onSurface, 0L, weightMedium, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyMedium, composer, 196614, 0, 65498
                )
                // 2f is the vertical gap under the title and, when extra is shown, under the hint.
                val gap = 2f
                ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, gap))
                val hintStyle = ThemeAccess.typography(composer).labelSmall
                // dirty shr 3 and 0xe moves hint's slot (bits 4-6) into the text call's first slot
                // (bits 1-3). A changed hint sets bit 5 (32); 32 shr 3 = 4, which the text call
                // reads as different.
                TextKit.text(
                    hint, null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    hintStyle, composer, dirty shr 3 and 0xe, 0, 65530
                )
                // Each branch opens exactly one group, so the endGroup(false) after the if always
                // has something to close. On the null path, the empty replace group keeps the slot
                // table aligned when extra later appears or disappears.
                if (extra != null) {
                    GroupHelpers.spacerInGroup(composer, -546653446, modifier, gap, composer)
                    val extraStyle = ThemeAccess.typography(composer).labelSmall
                    // extra's slot sits at bits 10-12, so shr 9 brings it down to bits 1-3 for the
                    // text call.
                    TextKit.text(
                        extra, null, ThemeAccess.colors(composer).primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        extraStyle, composer, dirty shr 9 and 0xe, 0, 65530
                    )
                } else {
                    composer.startReplaceGroup(-554461137)
                }
                // Closes the replace group of the extra branch, then the column node.
                composer.endGroup(false)
                composer.endGroup(true)
                // The badge is a pill: a primaryContainer fill clipped to the row's shape around
                // semi-bold primary text, followed by an 8f spacer. A null badge leaves only an
                // empty replace group, closed by the next endGroup(false).
                if (badge != null) {
                    composer.startReplaceGroup(484884954)
                    val badgeStyle = ThemeAccess.typography(composer).labelSmall
                    val badgeWeight = FontWeights.semiBold
                    val badgeColor = ThemeAccess.colors(composer).primary
                    val badgeBackground = androidx.compose.foundation.a.b(
                        ModifierUtils.clip(modifier, shape), ThemeAccess.colors(composer).primaryContainer, FileIo.rectangleShape
                    )
                    val badgePadding = 8f
                    // dirty shr 6 and 0xe carries badge's slot (bits 7-9) into the text call's
                    // first slot; 0x30000 adds constant bits for other text parameters.
                    TextKit.text(
                        badge, androidx.compose.foundation.layout.a.m(badgeBackground, badgePadding, 3f), badgeColor, 0L,
                        badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composer,
                        (dirty shr 6 and 0xe) or 0x30000, 0, 65496
                    )
                    ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, badgePadding))
                } else {
                    composer.startReplaceGroup(476729753)
                }
                composer.endGroup(false)
                // Trailing glyph at 18 sp in the primary colour; taps on it reach onClick only
                // through the row's modifier.
                val arrowSize = UnitKit.sp(18)
                TextKit.text(
                    "\u203a", null, ThemeAccess.colors(composer).primary, arrowSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131058
                )
                // Closes the row node opened with rowPolicy.
                composer.endGroup(true)
            } else {
                // When skipped, the runtime keeps the previous output of this group untouched.
                composer.skipToGroupEnd()
            }
            // A non-null scope means the group read something that can invalidate it. The stored
            // lambda re-enters entryRow with the same arguments and changed, so only this row
            // recomposes.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EntryRowRestart(title, hint, badge, extra, onClick, changed, 2)
            }
        }

        /**
         * Draws a dot in the packed colour through a remembered draw block on modifier. Only
         * modifier (slot 0) and color (slot 1) feed the skip check: mask 0x13 against 18 skips
         * only when both report same and bit 0 is clear.
         */
        @JvmStatic
        fun statusDot(modifier: UiModifier, color: Long, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2013032948)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 32 else 16)
            }
            val zero = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // (dirty and 0x70) == 32 means color's slot holds different. In that case, or on
                // first composition when the slot is still Empty, DotDrawer(9, color) replaces the
                // remembered block; otherwise the stored block, built for the same colour, is
                // reused.
                val colorChanged = if ((dirty and 0x70) == 32) 1 else zero
                var drawBlock = composer.rememberedValue()
                if (colorChanged != 0 || drawBlock === ComposerCompanion.Empty) {
                    drawBlock = DotDrawer(9, color)
                    composer.updateRememberedValue(drawBlock)
                }
                // dirty and 0xe hands modifier's slot on to the canvas call.
                FileIo.canvas(modifier, drawBlock as (Any?) -> Unit, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatusDotRestart(modifier, color, changed)
            }
        }

        /** Draws a four-pointed star centred on ([x], [y]). */
        @JvmStatic
        fun drawStar(scope: DrawScopeRef, color: Long, x: Float, y: Float, radius: Float) {
            // Each of the four quadratic curves uses the centre as its control point, so every
            // edge bows toward the middle. With x = 10, y = 10, radius = 5, the tips are (10, 5),
            // (15, 10), (10, 15) and (5, 10), visited clockwise on screen from the top.
            val pathRef = Paths.newPath()
            val top = y - radius
            val path: Path = pathRef.path
            path.moveTo(x, top)
            path.quadTo(x, y, x + radius, y)
            path.quadTo(x, y, x, y + radius)
            path.quadTo(x, y, x - radius, y)
            path.quadTo(x, y, x, top)
            // The last curve already ends at the start point; close() marks the outline as a
            // single closed contour for filling.
            path.close()
            DrawScopeRef.drawPathDefault(scope, pathRef, color, null, 60)
        }

        /**
         * Wraps the note-input area in a section card with fixed title and subtitle text and
         * renders the body through NoteInputContent, which receives all twenty-two inputs. Unlike
         * the smaller composables, it asks the composer about every argument instead of trusting
         * slots already filled in changed. Twenty-two three-bit slots exceed one Int, so the
         * results are spread over three ints.
         */
        @JvmStatic
        fun noteInputSection(
            imageUriStrings: List<String>,
            showAddImage: Boolean,
            pendingFiles: List<*>,
            processingFiles: Boolean,
            markers: Set<*>,
            contentDeclared: Boolean,
            markersAdvanced: Boolean,
            markersEnabled: Boolean,
            analyzing: Boolean,
            analyzeEnabled: Boolean,
            quotaUsed: Int,
            quotaTotal: Int,
            showQuota: Boolean,
            quotaExceeded: Boolean,
            onAdd: Action,
            onOpenImage: (String) -> Unit,
            onRemoveImage: (String) -> Unit,
            onRemovePendingFile: Function1<Any?, Unit>,
            onToggleMarkersAdvanced: Action,
            onToggleMarker: Function1<Any?, Unit>,
            onToggleContentDeclared: Action,
            onAnalyze: Action,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(2036723949)
            // dirty holds imageUriStrings through analyzeEnabled in slots 0 to 9. List and set
            // arguments use changedInstance, so a new collection object with equal contents still
            // counts as changed.
            val dirty = changed or (if (composer.changedInstance(imageUriStrings)) 4 else 2) or
                (if (composer.changedBoolean(showAddImage)) 32 else 16) or
                (if (composer.changedInstance(pendingFiles)) 256 else 128) or
                (if (composer.changedBoolean(processingFiles)) 2048 else 1024) or
                (if (composer.changedInstance(markers)) 16384 else 8192) or
                (if (composer.changedBoolean(contentDeclared)) 131072 else 65536) or
                (if (composer.changedBoolean(markersAdvanced)) 1048576 else 524288) or
                (if (composer.changedBoolean(markersEnabled)) 8388608 else 4194304) or
                (if (composer.changedBoolean(analyzing)) 67108864 else 33554432) or
                (if (composer.changedBoolean(analyzeEnabled)) 536870912 else 268435456)
            // dirty2 starts its own slot numbering at 0 for quotaUsed through onToggleMarker;
            // changed is merged only into dirty.
            val dirty2 = (if (composer.changedInt(quotaUsed)) 4 else 2) or (if (composer.changedInt(quotaTotal)) 32 else 16) or
                (if (composer.changedBoolean(showQuota)) 256 else 128) or
                (if (composer.changedBoolean(quotaExceeded)) 2048 else 1024) or
                (if (composer.changedInstance(onAdd)) 16384 else 8192) or
                (if (composer.changedInstance(onOpenImage)) 131072 else 65536) or
                (if (composer.changedInstance(onRemoveImage)) 1048576 else 524288) or
                (if (composer.changedInstance(onRemovePendingFile)) 8388608 else 4194304) or
                (if (composer.changedInstance(onToggleMarkersAdvanced)) 67108864 else 33554432) or
                (if (composer.changedInstance(onToggleMarker)) 536870912 else 268435456)
            // dirty3 holds the last two callbacks in slots 0 and 1.
            val dirty3 = (if (composer.changedInstance(onToggleContentDeclared)) 4 else 2) or
                (if (composer.changedInstance(onAnalyze)) 32 else 16)
            // The body is skipped only when all three words report every slot as same and bit 0 of
            // dirty is clear. 0x12492493 keeps bit 0 plus the low bit of ten slots, and 306783378
            // (0x12492492) is that pattern with every slot same.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x13) != 18
                )
            ) {
                // The card content is a lambda stored by ComposableLambdas.remember under key
                // -1000208186. It captures a NoteInputContent whose constructor takes the inputs
                // in a different order from this function's parameters, so both lists must be kept
                // aligned when a field is added.
                UiBuilders.sectionCard(
                    "\u6dfb\u52a0\u7b14\u8bb0",
                    "\u652f\u6301\u8fde\u7eed\u6dfb\u52a0\u591a\u9875\uff0c\u6dfb\u52a0\u5b8c\u6210\u540e\u5373\u53ef\u5f00\u59cb\u6574\u7406",
                    false, null, null,
                    ComposableLambdas.remember(
                        -1000208186,
                        NoteInputContent(
                            imageUriStrings, showAddImage, onAdd, onOpenImage, onRemoveImage, pendingFiles, processingFiles,
                            contentDeclared, onToggleContentDeclared, markers, analyzing, analyzeEnabled, onAnalyze, showQuota,
                            quotaExceeded, quotaUsed, quotaTotal, onRemovePendingFile, markersAdvanced, onToggleMarkersAdvanced,
                            onToggleMarker, markersEnabled
                        ),
                        composer
                    ),
                    composer, 197046, 24
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the arguments in this function's own order, unlike
                // NoteInputContent above.
                scope.updateBlock = NoteInputRestart(
                    imageUriStrings, showAddImage, pendingFiles, processingFiles, markers, contentDeclared, markersAdvanced,
                    markersEnabled, analyzing, analyzeEnabled, quotaUsed, quotaTotal, showQuota, quotaExceeded, onAdd,
                    onOpenImage, onRemoveImage, onRemovePendingFile, onToggleMarkersAdvanced, onToggleMarker,
                    onToggleContentDeclared, onAnalyze, changed
                )
            }
        }

        /**
         * Returns the 15 characters found at indices 0, 4, 8, … 56 of the fixed 59-character
         * string, rebuilt on each call.
         */
        @JvmStatic
        fun buildSeedString(): String {
            val key =
                "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"

            var k = ""
            for (i in 0..57 step 4) {
                k += key[i]
            }
            return k
        }

        /**
         * Produces uppercase hex of salt plus ciphertext. createKeySpec supplies the password and
         * a new 16-byte salt, aesEncrypt writes that salt in front of the AES output, and each
         * byte becomes two hex digits. Because the salt changes per call, the same text encrypts
         * to different hex each time, yet aesDecryptHex reads every such result. Any exception
         * yields null.
         */
        @JvmStatic
        fun encryptToHex(seed: String, data: String): String? {

            try {
                val keySpec = createKeySpec(seed)
                // data.toByteArray() encodes as UTF-8, the charset aesDecryptHex decodes with.
                val result: ByteArray? =
                    aesEncrypt(keySpec, data.toByteArray(), getIvBytes())
                if (result == null) {
                    return ""
                }
                val digits = "0123456789ABCDEF"
                // Two characters per byte: a 5-byte text pads to 16 cipher bytes, plus 16 salt
                // bytes, giving 32 bytes and 64 hex digits.
                val sb = StringBuffer(result.size * 2)

                for (v in result) {
                    // Bytes are signed, so toInt sign-extends, but the masks still pick the right
                    // nibbles. Byte 0xAB is -85, or 0xFFFFFFAB as an Int: shr 4 and 15 gives 10
                    // ('A'), and and 15 gives 11 ('B').
                    val v = v.toInt()
                    sb.append(digits[v shr 4 and 15]).append(digits[v and 15])
                }

                return sb.toString()
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            ShortBufferException::class
        )
        /**
         * Derives an AES key with PBKDF2WithHmacSHA1 from the spec's password, salt, iteration
         * count and key length, then encrypts data with AES/CBC/PKCS5Padding under ivBytes. The
         * result is one array holding the salt followed by the ciphertext, which is exactly the
         * layout aesDecrypt reads back: 16 salt bytes, then ciphertext.
         */
        fun aesEncrypt(
            keySpec: PBEKeySpec,
            data: ByteArray,
            ivBytes: ByteArray?
        ): ByteArray {
            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val secretKey = keyFactory.generateSecret(keySpec)
            val secret = SecretKeySpec(secretKey.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(ivBytes))
            val saltBytes = keySpec.salt
            // PKCS5 padding always adds 1 to 16 bytes and rounds up to a whole 16-byte block. So 5
            // data bytes give 16 cipher bytes and 16 data bytes give 32, and the 5-byte case
            // totals 16 + 16 = 32 bytes.
            val buffer =
                ByteBuffer.allocate(saltBytes.size + cipher.getOutputSize(data.size))
            // The salt goes first so the decrypting side can derive the same key. doFinal then
            // writes the ciphertext at the buffer's current position, right after the salt.
            buffer.put(saltBytes)
            cipher.doFinal(ByteBuffer.wrap(data), buffer)
            return buffer.array()
        }

        /**
         * Reads the app's version code from PackageManager. From API 28 it takes longVersionCode
         * and narrows it to Int, keeping only the low 32 bits; earlier it uses versionCode. Any
         * failure of the package lookup returns 0.
         */
        @JvmStatic
        fun getVersionCode(): Int {
            return try {
                val packageInfo = app.core.AppContext.get().packageManager.getPackageInfo(app.core.AppContext.get().packageName, 0)
                if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode.toInt()
                } else {
                    packageInfo.versionCode
                }
            } catch (e: Exception) {
                0
            }
        }

        /**
         * Returns the app's versionName, or an empty string when it is null or the lookup throws.
         */
        @JvmStatic
        fun getVersionName(): String {
            return try {
                val packageInfo = app.core.AppContext.get().packageManager.getPackageInfo(app.core.AppContext.get().packageName, 0)
                packageInfo.versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Builds a NotificationHelper on the application on each call and asks its notification
         * manager. lockScreenStatus checks this before anything else.
         */
        @JvmStatic
        fun areNotificationsEnabled(): Boolean {
            val application: Application = AppContext.get()
            return NotificationHelper(application).notificationManager.areNotificationsEnabled()
        }

        /**
         * Compares length bytes of a starting at offsetA with b starting at offsetB and stops at
         * the first mismatch. It does no bounds checking of its own, so a range past either
         * array's end throws ArrayIndexOutOfBoundsException once reached. A length of 0 or less
         * returns true.
         */
        @JvmStatic
        fun regionEquals(
            offsetA: Int,
            offsetB: Int,
            length: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            for (i in 0 until length) {
                if (a[i + offsetA] != b[i + offsetB]) {

                    return false
                }
            }
            return true
        }

        /**
         * Reverses encryptToHex: hex digits become bytes, aesDecrypt splits off the leading salt
         * and decrypts the rest, and the UTF-8 text is returned only if it passes a byte check. A
         * parse error, short input, a wrong seed (which fails the padding check) or any other
         * decryption failure ends in null.
         */
        @JvmStatic
        fun aesDecryptHex(seed: String, hex: String): String? {

            try {
                val keySpec = createKeySpec(seed)
                // hex.length / 2 rounds down, so a trailing odd digit is ignored: "0A1" yields the
                // single byte 0x0A. Each pair is parsed in base 16 and toByte keeps the low eight
                // bits, so "FF" becomes -1. A non-hex pair throws NumberFormatException, which the
                // catch below handles.
                val byte =
                    ByteArray(hex.length / 2) {
                        hex.substring(it * 2, it * 2 + 2).toInt(16).toByte()
                    }

                // aesDecrypt returns null for 16 bytes or fewer. That null is turned into an
                // exception so the catch maps it to null like every other failure.
                val result = aesDecrypt(keySpec, byte, getIvBytes()) ?: throw Exception()
                val decryptedResult = String(result)
                // The decrypted text is re-encoded and checked byte by byte. Any byte in 0..31, or
                // at 127 or above when compared as a signed Byte, rejects the whole result with
                // null.
                decryptedResult.toByteArray().forEach {
                    if (it in 0..31 || it >= 127) return null

                }
                return decryptedResult
            } catch (e: Exception) {
                return null
            }
        }

        /** Builds a key spec for [seed] with a fresh random 16-byte salt. */
        @JvmStatic
        @Throws(
            UnsupportedEncodingException::class,
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createKeySpec(seed: String): PBEKeySpec {
            // The class name comes from ByteArrayHolder.decode applied to a fixed encoded string.
            // The class is loaded with Class.forName and created through its no-argument
            // constructor, and its public nextBytes(byte[]) is then found and invoked by
            // reflection to fill salt. Lookup or invocation errors propagate to the caller, and
            // encryptToHex and aesDecryptHex turn them into null.
            val loadedClass = Class.forName(String(ByteArrayHolder.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")))
            val instance = loadedClass.newInstance()
            val salt = ByteArray(16)
            val parameterTypes = arrayOf<Class<*>>(salt.javaClass)
            val arguments = arrayOf<Any?>(salt)
            val nextBytes = loadedClass.getMethod("nextBytes", *parameterTypes)
            nextBytes.isAccessible = true
            nextBytes.invoke(instance, *arguments)
            // The 10 iterations and 128-bit key length must match the values aesDecrypt uses when
            // it rebuilds the spec; otherwise decryption derives a different key and fails its
            // padding check.
            return PBEKeySpec(
                seed.toCharArray(),
                salt,
                10,
                128
            )
        }

        /**
         * Takes the characters at even indices 0 to 46 of the fixed string, 24 of them, and
         * decodes them with ByteArrayHolder.decode. encryptToHex and aesDecryptHex both take their
         * IV from here, so they stay compatible only while this returns the same bytes on every
         * call. A decode failure prints the stack trace and returns null.
         */
        @JvmStatic
        fun getIvBytes(): ByteArray? {
            try {
                val ivHex =
                    "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"
                var k = ""
                for (i in 0..47 step 2) {
                    k += ivHex[i]
                }
                return ByteArrayHolder.decode(k)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Treats the first 16 bytes of data as the salt written by aesEncrypt and the rest as
         * ciphertext. Only keySpec's password is used; its own salt is replaced by the one read
         * from data. A 32-byte input therefore uses bytes 0-15 as salt and decrypts bytes 16-31.
         */
        fun aesDecrypt(
            keySpec: PBEKeySpec,
            data: ByteArray,
            ivBytes: ByteArray?
        ): ByteArray? {
            // With 16 bytes or fewer there is no ciphertext block, so null is returned without
            // calling the cipher.
            if (data.size <= 16) return null

            val saltBytes = PBEKeySpec(keySpec.password, Arrays.copyOf(data, 16), 10, 128)
            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val secretKey = keyFactory.generateSecret(saltBytes)
            val secret = SecretKeySpec(secretKey.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(ivBytes))
            return cipher.doFinal(data, 16, data.size - 16)
        }

        /**
         * Binary search over an ascending array. A hit returns its index; a miss returns
         * -(insertion point + 1), which is always negative. For [1, 3, 5] and key 4: mid 1 holds 3
         * so low becomes 2, mid 2 holds 5 so high becomes 1, the loop ends, and -(2 + 1) = -3 is
         * returned. An empty array returns -1.
         */
        @JvmStatic
        fun binarySearchLong(sortedArray: LongArray, key: Long): Int {
            var low = 0
            var high = sortedArray.size - 1

            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high exceeds Int.MAX_VALUE,
                // because the unsigned shift treats the overflowed sum as positive.
                val mid = (low + high).ushr(1)
                val midVal = sortedArray[mid]
                // With duplicate keys, any matching index may be returned, not necessarily the
                // first.
                when {
                    key > midVal -> low = mid + 1
                    key < midVal -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /** Asks the nearest ancestor able to bring content into view to show the given bounds. */
        @JvmStatic
        suspend fun bringIntoView(delegatable: DelegatableNode, boundsProvider: Action) {
            val node = delegatable as ModifierNode
            val attached = node.node.isAttached
            // Only an attached node searches; an unattached one returns without making any
            // request. The search climbs from this node's parent through its own layout node's
            // modifier chain, then through each ancestor layout node's chain from its tail. It
            // looks for the first node whose kind set carries bit 0x80000 and that is a
            // BringIntoViewParent.
            if (attached) {
                if (!attached) {
                    StatePreconditions.throwIllegalState("visitAncestors called on an unattached node")
                }
                var current: ModifierNode? = node.node.parent
                var layoutNode: LayoutNodeRef? = NodeKit.requireLayoutNode(delegatable)
                var found: ModifierNode? = null
                search@ while (layoutNode != null) {
                    // The layout node's aggregate child kind set lets the walk skip a whole chain
                    // that holds no node with bit 0x80000.
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x80000) != 0) {
                                found = current
                                var stack: NodeVector? = null
                                while (found != null) {
                                    if (found is BringIntoViewParent) {
                                        break@search
                                    }
                                    // A DelegatingNode can hold the target among its delegates.
                                    // Exactly one matching delegate replaces found, and the inner
                                    // loop continues into it. Two or more matching delegates are
                                    // pushed onto stack (created with room for 16) together with
                                    // found, and popped one at a time afterwards.
                                    if ((found.kindSet and 0x80000) != 0 && found is DelegatingNode) {
                                        var delegate: ModifierNode? = found.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x80000) != 0) {
                                                if (++count == 1) {
                                                    found = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (found != null) {
                                                        stack.add(found)
                                                        found = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // No match at this node: the next pending delegate is popped,
                                    // or null comes back when the stack is empty or was never
                                    // created, which ends the inner loop.
                                    found = NodeKit.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // Moving up a level restarts at the tail of the parent layout node's chain. At
                    // the root, layoutNode becomes null and the search stops.
                    layoutNode = layoutNode.parent()
                    val nodes = layoutNode?.nodes
                    current = nodes?.tail
                }
                // found is non-null only after break@search; every other way out of the loops
                // leaves it null.
                val parent = found as BringIntoViewParent?
                if (parent != null) {
                    val coordinates = NodeKit.requireCoordinates(delegatable)
                    // The parent receives this node's layout coordinates plus a BoundsProvider
                    // built from boundsProvider and those same coordinates.
                    parent.bringChildIntoView(coordinates, BoundsProvider(boundsProvider, 7, coordinates))
                }
            }
        }

        /**
         * Replaces a contextual descriptor with the one registered in module for its captured
         * class, and an inline descriptor with its single element's descriptor, repeating until
         * neither applies. A contextual descriptor with no captured class or no registration comes
         * back unchanged.
         */
        @JvmStatic
        fun resolveContextual(descriptor: DescriptorInfo, module: SerialModule): DescriptorInfo {
            var result = descriptor
            if (result.kind() == DescriptorKinds.contextual) {
                val capturedClass = DescriptorKit.capturedClass(result)
                if (capturedClass != null) {
                    return module.getContextual(capturedClass, EmptyListRef.INSTANCE)?.descriptor
                        ?.let { resolveContextual(it, module) } ?: result
                }
            } else if (result.isInline()) {
                // An inline class wraps exactly one element, so index 0 is the wrapped type. The
                // result is resolved again in case that element is itself contextual or inline.
                result = resolveContextual(result.getElementDescriptor(0), module)
            }
            return result
        }

        /**
         * Throws when offset or byteCount is negative, when offset is past size, or when fewer
         * than byteCount bytes remain after offset. Example: size 10 and offset 4 leave 6 bytes,
         * so byteCount 7 throws while byteCount 6 passes.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // Or-ing the two values combines their sign bits, so one comparison catches either
            // being negative. size - offset is compared rather than offset + byteCount, because
            // the sum could overflow Long.
            if ((offset or byteCount) < 0L || (offset > size) || (size - offset < byteCount))
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }

        /**
         * Returns a coroutine scope tied to this composition. It uses the parent context's effect
         * coroutine context, the same context the LaunchedEffect helpers below pass to their
         * holders.
         */
        @JvmStatic
        fun createCompositionScope(composer: UiComposer): ScopeHandle {
            val context = composer.parentContext.effectCoroutineContext()
            return CompositionScopeRef(context)
        }

        /**
         * Checks in a fixed order. Notifications being off wins even when the preference is on;
         * otherwise the boolean "enabled" in the "lock_screen" store, defaulting to false, selects
         * OK or NO_CONTENT.
         */
        @JvmStatic
        fun lockScreenStatus(): LockScreenStatus {
            val enabled = areNotificationsEnabled()
            if (!enabled) {
                return LockScreenStatus.NOTIFICATIONS_DISABLED
            }
            if (PrefStore.named("lock_screen").preferences.getBoolean("enabled", false)) {
                return LockScreenStatus.OK
            }
            return LockScreenStatus.NO_CONTENT
        }

        /**
         * Draws the add tile: a clipped area with a remembered background draw block, onClick
         * attached, a dashed outline in the theme outline colour, and a centred glyph above a
         * short label. Its two remembered values are read in a fixed order, dash effect first and
         * draw block second, so inserting another remembered value between them would shift which
         * slot each reads.
         */
        @JvmStatic
        fun addPageButton(onClick: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1280378755)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onClick)) 4 else 2)
            } else {
                changed
            }
            // Only onClick (slot 0) and the force bit decide: (dirty and 3) != 2 runs the body
            // unless onClick reports same and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                var dashValue = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (dashValue === empty) {
                    // Dash pattern: 9 px drawn, 7 px gap, phase 0. It takes no inputs, so it is
                    // created on first composition and never rebuilt.
                    val intervals = floatArrayOf(9.0f, 7.0f)
                    val effect = PathEffectRef(DashPathEffect(intervals, 0.0f))
                    composer.updateRememberedValue(effect)
                    dashValue = effect
                }
                val dash = dashValue as PathEffectRef
                val shape = Shapes.medium
                val modifier = ModifierRoot.INSTANCE
                val clipped = ModifierUtils.clip(
                    androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.c.e(modifier, 1.0f), 1.0f),
                    shape
                )
                var drawBlock = composer.rememberedValue()
                if (drawBlock === empty) {
                    // BackgroundDrawer(1) also has no inputs, so it is created on first
                    // composition only.
                    drawBlock = BackgroundDrawer(1)
                    composer.updateRememberedValue(drawBlock)
                }
                val clickable = androidx.compose.foundation.a.f(
                    androidx.compose.ui.draw.a.a(clipped, drawBlock as (Any?) -> Unit), false, null, onClick, 7
                )
                val colorsLocal = ColorLocals.localColors
                val outline = (composer.consume(colorsLocal) as AppColors).outline
                // The dashed border is a second draw layer added after the click handler, using
                // the outline colour read through ColorLocals.
                val dashed = clickable.then(androidx.compose.ui.draw.a.a(modifier, DashBorderDrawer(2, outline, dash)))
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(dashed)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(boxPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                val horizontalAlign = Alignments.centerHorizontally
                // The inner column centres its children horizontally and stacks the glyph above
                // the label.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalAlign, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(columnPolicy, composer, setPolicy)
                FileIo.setValue(columnLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                FileIo.setValue(columnModifier, composer, setModifier)
                val plusSize = UnitKit.sp(22)
                val weightLight = FontWeights.light
                // Glyph at 22 sp, light weight, primary colour.
                TextKit.text(
                    "\uff0b", null, (composer.consume(colorsLocal) as AppColors).primary, plusSize, weightLight, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                )
                val labelSmall = (composer.consume(TypographyLocals.localTypography) as AppTypography).labelSmall
                TextKit.text(
                    "\u6dfb\u52a0", null, (composer.consume(colorsLocal) as AppColors).onSurfaceVariant, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 65530
                )
                // Closes the column, then the box.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The scope re-enters this button with the same onClick and changed when it is
                // invalidated.
                scope.updateBlock = ClickableRestart(changed, 1, onClick)
            }
        }

        /**
         * Returns a flow that drops consecutive equal values, reusing the input when it already
         * behaves that way: a StateFlow already conflates equal values, and a DistinctDataFlow is
         * not wrapped a second time.
         */
        @JvmStatic
        fun distinctFlow(flow: DataFlow): DataFlow {
            if (flow is StateDataFlow) {
                return flow
            }
            if (flow is DistinctDataFlow) {
                return flow
            }
            return DistinctDataFlow(flow)
        }

        /**
         * Shows a bottom sheet whose content receives the camera, gallery and file callbacks, an
         * optional secondary action, and title, subtitle and file hint text. Bits in defaults mark
         * arguments the caller left out: 0x10 onSecondary, 0x20 title, 0x40 subtitle, 0x80
         * fileEnabled and 0x100 fileHint. Omitted arguments get a static slot in dirty, so they
         * never count as changed, and their default values are filled in only when the body runs.
         */
        @JvmStatic
        fun sourcePickerSheet(
            onDismiss: Action,
            onCamera: Action,
            onGallery: Action,
            onFile: Action,
            onSecondary: Action?,
            title: String?,
            subtitle: String?,
            fileEnabled: Boolean,
            fileHint: String?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(848589674)
            val dirty0 = if ((changed and 0x30) == 0) {
                (if (composer.changedInstance(onCamera)) 32 else 16) or changed
            } else {
                changed
            }
            val dirty1 = (if ((changed and 0x180) == 0) dirty0 or (if (composer.changedInstance(onGallery)) 256 else 128) else dirty0) or
                (if (composer.changedInstance(onFile)) 2048 else 1024)
            val secondaryDefault = defaults and 0x10
            var dirty: Int
            var secondary: Action?
            if (secondaryDefault != 0) {
                // 0x6000 is 0b011 in slot 4 (bits 13-15), the static state, so an omitted
                // onSecondary never makes the sheet recompose.
                dirty = dirty1 or 0x6000
                secondary = onSecondary
            } else {
                secondary = onSecondary
                dirty = dirty1 or (if (composer.changedInstance(onSecondary)) 16384 else 8192)
            }
            val titleDefault = defaults and 0x20
            var sheetTitle: String?
            if (titleDefault != 0) {
                // The same static pattern applies to title in slot 5 (0x30000), and below to
                // subtitle, fileEnabled and fileHint in slots 6 to 8.
                dirty = dirty or 0x30000
                sheetTitle = title
            } else if ((0x30000 and changed) == 0) {
                sheetTitle = title
                dirty = dirty or (if (composer.changed(title)) 131072 else 65536)
            } else {
                sheetTitle = title
            }
            val subtitleDefault = defaults and 0x40
            var sheetSubtitle: String?
            if (subtitleDefault != 0) {
                dirty = dirty or 0x180000
                sheetSubtitle = subtitle
            } else if ((0x180000 and changed) == 0) {
                sheetSubtitle = subtitle
                dirty = dirty or (if (composer.changed(subtitle)) 1048576 else 524288)
            } else {
                sheetSubtitle = subtitle
            }
            var fileEnabledValue = fileEnabled
            val enabledDefault = defaults and 0x80
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(fileEnabled)) 8388608 else 4194304)
            }
            val hintDefault = defaults and 0x100
            if (hintDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(fileHint)) 67108864 else 33554432)
            }
            // Declared before the check so both branches assign it: the default text when the hint
            // bit is set and the body runs, fileHint otherwise. Mask 0x2492493 against 0x2492492
            // skips only when slots 0 to 8 all report same and bit 0 is clear. A static slot's low
            // bit is also 1, so it counts as same here.
            val hint: String?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                // Defaults are applied only on this executing path. The restart lambda re-sends
                // the same defaults mask, so when it runs the defaults are applied again. Example:
                // defaults = 0x60 replaces title and subtitle and keeps the passed onSecondary,
                // fileEnabled and fileHint.
                if (secondaryDefault != 0) {
                    secondary = null
                }
                if (titleDefault != 0) {
                    sheetTitle = "\u6dfb\u52a0\u7b14\u8bb0"
                }
                if (subtitleDefault != 0) {
                    sheetSubtitle = "\u62cd\u7167\u3001\u9009\u56fe\uff0c\u6216\u76f4\u63a5\u4e0a\u4f20 PDF / Word / PPT / txt \u8d44\u6599"
                }
                if (enabledDefault != 0) {
                    fileEnabledValue = true
                }
                hint = if (hintDefault != 0) {
                    "PDF / Word(docx) / PPT(pptx) / txt\uff0c\u81ea\u52a8\u5206\u7ae0\u8282\u5e76\u6574\u7406\u6210\u5173\u952e\u8bcd\u3001\u77e5\u8bc6\u70b9\u4e0e\u9898\u76ee"
                } else {
                    fileHint
                }
                // The sheet content is a lambda stored under key 1112706931 that captures the
                // resolved values, so defaults already applied reach SourceSheetContent.
                SheetKit.bottomSheet(
                    onDismiss, null,
                    ComposableLambdas.remember(
                        1112706931,
                        SourceSheetContent(
                            sheetTitle, sheetSubtitle, fileEnabledValue, onCamera, onGallery, hint, onFile, secondary, onDismiss
                        ),
                        composer
                    ),
                    composer, 390, 2
                )
            } else {
                composer.skipToGroupEnd()
                hint = fileHint
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart captures the resolved values together with the original changed and
                // defaults. Because the defaults bits stay set, a rerun replaces the omitted
                // arguments with the same default values.
                scope.updateBlock = SourceSheetRestart(
                    onDismiss, onCamera, onGallery, onFile, secondary, sheetTitle, sheetSubtitle, fileEnabledValue, hint,
                    changed, defaults
                )
            }
        }

        /** Toggles Z ordering on [canvas]; before API 29 this goes through the hidden reorder barrier methods. */
        @JvmStatic
        fun setReorderBarrier(canvas: Canvas, enable: Boolean) {
            // API 29 and later call Canvas.enableZ and disableZ directly and never touch the
            // reflection fields.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                if (enable) {
                    canvas.enableZ()
                    return
                }
                canvas.disableZ()
                return
            }
            // The lookup happens once. On API 28, Class.getDeclaredMethod is itself fetched and
            // invoked reflectively to obtain the two Canvas methods; below API 28 they are looked
            // up directly. Both are then made accessible. Lookup errors are swallowed and leave
            // the fields null.
            if (!reorderBarrierLoaded) {
                try {
                    if (sdk == 28) {
                        val types = arrayOf<Class<*>>(String::class.java, arrayOfNulls<Class<*>>(0).javaClass)
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod("getDeclaredMethod", *types)
                        val reorderArgs = arrayOf<Any?>("insertReorderBarrier", arrayOfNulls<Class<*>>(0))
                        reorderBarrierMethod = getDeclaredMethod.invoke(Canvas::class.java, *reorderArgs) as Method?
                        val inorderArgs = arrayOf<Any?>("insertInorderBarrier", arrayOfNulls<Class<*>>(0))
                        inorderBarrierMethod = getDeclaredMethod.invoke(Canvas::class.java, *inorderArgs) as Method?
                    } else {
                        reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    val reorder: AccessibleObject? = reorderBarrierMethod
                    if (reorder != null) {
                        reorder.isAccessible = true
                    }
                    val inorder: AccessibleObject? = inorderBarrierMethod
                    if (inorder != null) {
                        inorder.isAccessible = true
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                // Set after the try, so a failed lookup is not retried; later calls find null
                // methods and do nothing.
                reorderBarrierLoaded = true
            }
            // enable chooses which barrier method runs, and errors from the invocation are caught
            // and dropped.
            try {
                if (enable) {
                    val reorder = reorderBarrierMethod
                    if (reorder != null) {
                        reorder.invoke(canvas)
                    }
                }
                if (!enable) {
                    val inorder = inorderBarrierMethod
                    if (inorder != null) {
                        inorder.invoke(canvas)
                    }
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }

        /**
         * Renders a toggle chip: a dot and a fixed label in primary when selected and in
         * onSurfaceVariant otherwise. The background is a light primary tint (alpha 0.08) or the
         * surface colour, and the border is primary at 0.6 alpha or outlineVariant. selected is
         * slot 0 and onClick slot 1; mask 0x13 against 18 skips only when both report same and bit
         * 0 is clear.
         */
        @JvmStatic
        fun advancedToggleChip(selected: Boolean, onClick: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1412388021)
            val dirty = changed or (if (composer.changedBoolean(selected)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val shape = Shapes.small
                val colorsLocal = ColorLocals.localColors
                val primary = (composer.consume(colorsLocal) as AppColors).primary
                val color: Long
                // Each colour choice sits in a replace group with its own key per branch, so a
                // change of selected swaps groups, and the consume call in the unselected branch
                // stays inside its group.
                if (selected) {
                    composer.startReplaceGroup(95228731)
                    composer.endGroup(false)
                    color = primary
                } else {
                    composer.startReplaceGroup(95229957)
                    color = (composer.consume(colorsLocal) as AppColors).onSurfaceVariant
                    composer.endGroup(false)
                }
                val modifier = ModifierRoot.INSTANCE
                val clipped = ModifierUtils.clip(modifier, shape)
                val background: Long
                if (selected) {
                    composer.startReplaceGroup(95233864)
                    composer.endGroup(false)
                    background = ColorValue.withAlpha(0.08f, primary)
                } else {
                    composer.startReplaceGroup(95235484)
                    background = (composer.consume(colorsLocal) as AppColors).surface
                    composer.endGroup(false)
                }
                val filled = androidx.compose.foundation.a.b(clipped, background, FileIo.rectangleShape)
                val borderWidth = 1f
                val borderColor: Long
                if (selected) {
                    composer.startReplaceGroup(95238279)
                    composer.endGroup(false)
                    borderColor = ColorValue.withAlpha(0.6f, primary)
                } else {
                    composer.startReplaceGroup(95239875)
                    borderColor = (composer.consume(colorsLocal) as AppColors).outlineVariant
                    composer.endGroup(false)
                }
                val clickable = androidx.compose.foundation.a.f(
                    UiBuilders.border(borderWidth, borderColor, filled, shape), false, null, onClick, 7
                )
                val gap = 4f
                val padded = androidx.compose.foundation.layout.a.m(clickable, 8f, gap)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(padded)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(boxPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                val verticalAlign = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlign, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(rowPolicy, composer, setPolicy)
                FileIo.setValue(rowLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                FileIo.setValue(rowModifier, composer, setModifier)
                // changed 6 is 0b110, which puts 0b011, the static state, into statusDot's slot 0.
                // So only the colour is compared there, and the dot's modifier is built from 10f
                // on ModifierRoot.
                statusDot(androidx.compose.foundation.layout.c.o(modifier, 10f), color, composer, 6)
                ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, gap))
                val labelSmall = (composer.consume(TypographyLocals.localTypography) as AppTypography).labelSmall
                TextKit.text(
                    "\u9ad8\u7ea7", null, color, 0L, FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, labelSmall,
                    composer, 196614, 0, 65498
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ToggleChipRestart takes changed, 1, onClick and selected, in its own parameter
                // order.
                scope.updateBlock = ToggleChipRestart(changed, 1, onClick, selected)
            }
        }

        /** Returns the first element of [flow] accepted by [predicate]. */
        @JvmStatic
        suspend fun firstMatching(flow: DataFlow, predicate: SuspendBlock): Any? {
            // nullMarker is a sentinel distinct from every element, so a matching null element is
            // told apart from no match at all.
            val nullMarker = FlowSymbols.nullValue
            val result = ObjectRef(0)
            result.element = nullMarker
            // The collector stores the first accepted element in result and aborts the flow with a
            // FlowAbort tagged with itself. Only that abort is swallowed; any other FlowAbort,
            // such as one from a nested firstMatching, is rethrown.
            val collector = FirstMatchCollector(predicate, result)
            try {
                flow.collect(collector)
            } catch (e: FlowAbort) {
                if (e.owner !== collector) {
                    throw e
                }
            }
            // If result still holds the sentinel, the flow completed with nothing accepted
            // (including an empty flow), and NoSuchElementException is thrown.
            val value = result.element
            if (value === nullMarker) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return value
        }

        /**
         * Creates a root job: CompletableTask(true) with initParent(null) has no parent, so
         * cancelling any other job does not reach it.
         */
        @JvmStatic
        fun createJob(): CompletableTask {
            val job = CompletableTask(true)
            job.initParent(null)
            return job
        }

        @JvmStatic
        fun unsupportedSaveMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Returns element when its key equals key, and null otherwise; a single element acts as
         * its own one-entry context.
         */
        @JvmStatic
        fun getElement(element: ContextElement, key: ContextKey): ContextElement? {
            if (element.key == key) {
                return element
            }
            return null
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }

        /**
         * Keeps one remembered holder per call site. A new DisposableEffectHolder replaces it when
         * key changed or on first composition; otherwise the stored holder stays. The final cast
         * only checks the slot's type.
         */
        @JvmStatic
        fun disposableEffectOneKey(key: Any?, effect: Function1<Any?, Any?>, composer: UiComposer) {
            val keyChanged = composer.changed(key)
            var holder = composer.rememberedValue()
            if (keyChanged || holder === ComposerCompanion.Empty) {
                holder = DisposableEffectHolder(effect)
                composer.updateRememberedValue(holder)
            }
            holder as DisposableEffectHolder
        }

        /**
         * Packs the platform drag event's x into the high 32 bits and y into the low 32 bits as
         * raw float bits, the same layout packFloats and lerpOffset use. For example, x = 1f and y
         * = 0f give 0x3F80000000000000.
         */
        @JvmStatic
        fun dragPosition(event: DragEventRef): Long {
            val dragEvent = event.event as DragEvent
            val x = dragEvent.x
            val y = dragEvent.y
            // and 0xffffffffL clears the sign extension of y's bits; without it, a negative y
            // (whose raw bits have the top bit set) would overwrite x.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Works like disposableEffectOneKey for any number of keys. The keys are combined with or
         * rather than ||, so changed is called for every key: each call consumes a slot, and
         * stopping early would misalign later slots. Returns early when nothing changed and a
         * holder already exists.
         */
        @JvmStatic
        fun disposableEffectKeys(keys: Array<Any?>, effect: Function1<Any?, Any?>, composer: UiComposer) {
            val copy = Arrays.copyOf(keys, keys.size)
            var keysChanged = false
            for (key in copy) {
                keysChanged = keysChanged or composer.changed(key)
            }
            val remembered = composer.rememberedValue()
            if (!keysChanged && remembered !== ComposerCompanion.Empty) {
                return
            }
            composer.updateRememberedValue(DisposableEffectHolder(effect))
        }

        @JvmStatic
        fun isEmpty(collection: SizedCollection): Boolean {
            return collection.size() == 0
        }

        /**
         * Unpacks both halves of start and stop as floats and interpolates x and y separately with
         * MathKit.lerp. For example, start 0x3F80000040000000 unpacks to x 1f and y 2f.
         */
        @JvmStatic
        fun lerpOffset(start: Long, stop: Long, fraction: Float): Long {
            val x = MathKit.lerp(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
            val y = MathKit.lerp(
                Float.fromBits((start and 0xffffffffL).toInt()), Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction
            )
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Creates a bitmap with alpha for the given config code. From API 26 the sRGB colour space
         * is passed through ApiHelpers; earlier devices use createBitmap without DisplayMetrics
         * and then setHasAlpha(true), because that call has no colour-space parameter.
         */
        @JvmStatic
        fun createImageBitmap(width: Int, height: Int, config: Int): BitmapImage {
            val colorSpace = ColorSpaces.srgb
            val bitmapConfig: Bitmap.Config = ModifierUtils.bitmapConfig(config)
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = ApiHelpers.createBitmap(width, height, ModifierUtils.bitmapConfig(config), ColorSpaceConverter.toAndroid(colorSpace))
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return BitmapImage(bitmap)
        }

        /**
         * Returns EmptyContext when element is the key being removed, and the element unchanged
         * otherwise, since a single element holds no other keys.
         */
        @JvmStatic
        fun minusKey(element: ContextElement, key: ContextKey): ContextRef {
            return if (element.key == key) EmptyContext.INSTANCE else element
        }

        /**
         * Lays uris out in rows of four cells, optionally followed by an add tile, with 10f
         * between cells and between rows. Each image cell gets a numbered thumbnail plus
         * remembered open and remove callbacks bound to its uri. Example: five uris with
         * showAddButton make six items, split into rows of four and two; the second row gets two
         * filler spacers so its cells keep the first row's width.
         */
        @JvmStatic
        fun imageGrid(
            uris: List<String>,
            showAddButton: Boolean,
            onAdd: Action,
            onOpen: (String) -> Unit,
            onRemove: (String) -> Unit,
            composer: UiComposer,
            changed: Int
        ) {
            val uriList = uris
            composer.startRestartGroup(463753172)
            val dirty = changed or (if (composer.changedInstance(uris)) 4 else 2) or
                (if (composer.changedBoolean(showAddButton)) 32 else 16) or
                (if (composer.changedInstance(onAdd)) 256 else 128) or
                (if (composer.changedInstance(onOpen)) 2048 else 1024) or
                (if (composer.changedInstance(onRemove)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Rows of four cells; a null entry stands for the add button.
                val rows = CollectionKit.chunked(if (showAddButton) CollectionKit.appendElement(null, uris) else uriList, 4)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val modifier = ModifierRoot.INSTANCE
                val materialized = composer.materialize(modifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(columnPolicy, composer, NodeSetters.setPolicy)
                FileIo.setValue(localMap, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                FileIo.setValue(materialized, composer, NodeSetters.setModifier)
                // The replace group around the rows lets the number of rows change between
                // compositions.
                composer.startReplaceGroup(775638142)
                val size = rows.size
                var position = 0
                var rowIndex = 0
                while (position < size) {
                    val row = rows[position]
                    position++
                    val nextIndex = rowIndex + 1
                    if (rowIndex < 0) {
                        UnitKit.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    // Each row is a list of String or null, where null stands only for the add
                    // tile.
                    val rowUris = row as List<String?>
                    val rowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0f)
                    val spacing = 10f
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(spacing), Alignments.top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = composer.materialize(rowModifier)
                    val rowFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    FileIo.setValue(rowPolicy, composer, NodeSetters.setPolicy)
                    FileIo.setValue(rowLocalMap, composer, NodeSetters.setLocals)
                    val rowSetKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    FileIo.setValue(rowMaterialized, composer, NodeSetters.setModifier)
                    composer.startReplaceGroup(-48414911)
                    for (uri in rowUris) {
                        // Every cell, filled or filler, uses the same RowWeights.weightOne
                        // modifier, so the four share the row's width evenly.
                        val cell = RowWeights.weightOne()
                        val cellPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                        val cellKeyHash = composer.compoundKeyHash
                        val cellLocalMap = composer.currentLocalMap()
                        val cellMaterialized = composer.materialize(cell)
                        val cellFactory = NodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(cellFactory)
                        } else {
                            composer.useNode()
                        }
                        FileIo.setValue(cellPolicy, composer, NodeSetters.setPolicy)
                        FileIo.setValue(cellLocalMap, composer, NodeSetters.setLocals)
                        val cellSetKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                            GroupHelpers.updateKeyHash(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                        }
                        FileIo.setValue(cellMaterialized, composer, NodeSetters.setModifier)
                        if (uri == null) {
                            composer.startReplaceGroup(967242101)
                            // dirty shr 6 and 0xe hands onAdd's slot (bits 7-9) to addPageButton's
                            // slot 0.
                            addPageButton(onAdd, composer, dirty shr 6 and 0xe)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(967340805)
                            // page is the 1-based position within uris, not within the row: the
                            // second uri of row two is index 5, so page 6. indexOf finds the first
                            // occurrence, so two equal uri strings both show the earlier number.
                            val page = uris.indexOf(uri) + 1
                            // The open callback is rebuilt when onOpen reports different (bits
                            // 10-12 equal 2048) or this cell's uri changed. The open callback and
                            // the remove callback below take two consecutive remembered slots per
                            // cell, in that order.
                            val openChanged = ((dirty and 0x1c00) == 2048) or composer.changed(uri)
                            var openAction = composer.rememberedValue()
                            val empty = ComposerCompanion.Empty
                            if (openChanged || openAction === empty) {
                                openAction = UriCallback(onOpen, uri, 0)
                                composer.updateRememberedValue(openAction)
                            }
                            val open = openAction as Action
                            // onRemove lives in slot 4, bits 13-15, where 16384 means different.
                            val removeChanged = ((0xe000 and dirty) == 16384) or composer.changed(uri)
                            var removeAction = composer.rememberedValue()
                            if (removeChanged || removeAction === empty) {
                                removeAction = UriCallback(onRemove, uri, 1)
                                composer.updateRememberedValue(removeAction)
                            }
                            imageThumbnail(uri, page, open, removeAction as Action, composer, 0)
                            composer.endGroup(false)
                        }
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                    composer.startReplaceGroup(-48396407)
                    // A full row gets no fillers; a shorter row gets 4 minus its size, for example
                    // 2 for a row of two.
                    val fillers = 4 - rowUris.size
                    for (filler in 0 until fillers) {
                        ComposeHelpers.spacer(composer, RowWeights.weightOne())
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    // A 10f spacer follows every row except the last. The last row opens an empty
                    // replace group instead, so the endGroup(false) below always has a group to
                    // close.
                    if (rowIndex != UnitKit.lastIndex(rows)) {
                        GroupHelpers.spacerInGroup(composer, -1145558930, modifier, spacing, composer)
                    } else {
                        composer.startReplaceGroup(-1165849795)
                    }
                    composer.endGroup(false)
                    rowIndex = nextIndex
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ImageGridRestart(uris, showAddButton, onAdd, onOpen, onRemove, changed)
            }
        }

        /**
         * Adding to an empty context returns the element itself. Otherwise the other context is
         * folded through ContextFolder, starting from element, to build the combined context.
         */
        @JvmStatic
        fun plusContext(element: ContextElement, context: ContextRef): ContextRef {
            if (context === EmptyContext.INSTANCE) {
                return element
            }
            return context.fold(element, ContextFolder(0)) as ContextRef
        }

        /**
         * Draws one image tile: the picture cropped to the tile, a page badge at the top-start
         * corner and a round remove control at the top-end, each in a box of its own. onClick
         * covers the tile and onRemove only the remove control. uri, page, onClick and onRemove
         * occupy slots 0 to 3; mask 0x493 against 1170 skips only when all four report same and
         * bit 0 is clear.
         */
        @JvmStatic
        fun imageThumbnail(uri: String, page: Int, onClick: Action, onRemove: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1104622826)
            val dirty = changed or (if (composer.changed(uri)) 4 else 2) or (if (composer.changedInt(page)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128) or
                (if (composer.changedInstance(onRemove)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val shape = Shapes.medium
                val modifier = ModifierRoot.INSTANCE
                val clipped = ModifierUtils.clip(
                    androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.c.e(modifier, 1.0f), 1.0f),
                    shape
                )
                val colorsLocal = ColorLocals.localColors
                val background = (composer.consume(colorsLocal) as AppColors).surfaceContainerHigh
                val rectangle = FileIo.rectangleShape
                val filled = androidx.compose.foundation.a.b(clipped, background, rectangle)
                val borderWidth = 1f
                val clickable = androidx.compose.foundation.a.f(
                    UiBuilders.border(borderWidth, (composer.consume(colorsLocal) as AppColors).outline, filled, shape),
                    false, null, onClick, 7
                )
                val topStart = Alignments.topStart
                val boxPolicy = BoxPolicies.boxPolicy(topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(clickable)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(boxPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                // rememberPainter loads the image from the uri string. The content description is
                // built by StringKit.wrapInt from page and two fixed pieces of text.
                MediaKit.image(
                    AsyncKit.rememberPainter(uri, composer), StringKit.wrapInt(page, "\u7b2c ", " \u9875"),
                    androidx.compose.foundation.layout.c.c, null, ContentScales.crop, 0.0f, composer, 24960, 104
                )
                val boxScope = androidx.compose.foundation.layout.b.a
                val aligned = boxScope.a(modifier, topStart)
                val inset = 5f
                val badge = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.a.b(
                        ModifierUtils.clip(androidx.compose.foundation.layout.a.l(aligned, inset), Shapes.small),
                        UiBuilders.color(2566914048L), rectangle
                    ),
                    6f, 2f
                )
                val badgePolicy = BoxPolicies.boxPolicy(topStart, false)
                val badgeKeyHash = composer.compoundKeyHash
                val badgeLocalMap = composer.currentLocalMap()
                val badgeModifier = composer.materialize(badge)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(badgePolicy, composer, setPolicy)
                FileIo.setValue(badgeLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                    GroupHelpers.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                FileIo.setValue(badgeModifier, composer, setModifier)
                // The badge shows page as plain digits at 10 sp in white, separate from the
                // content description above.
                TextKit.text(
                    page.toString(), null, ColorValue.white, UnitKit.sp(10), null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(TypographyLocals.localTypography) as AppTypography).labelSmall, composer, 3456, 0, 65522
                )
                composer.endGroup(true)
                // The remove control is built from 20f, clipped to a circle with a bordered fill,
                // and shows a glyph at 13 sp.
                val removeArea = androidx.compose.foundation.layout.c.o(
                    androidx.compose.foundation.layout.a.l(boxScope.a(modifier, Alignments.topEnd), inset),
                    20f
                )
                val circle = CircleShapes.circle
                val removeBackground = androidx.compose.foundation.a.b(
                    ModifierUtils.clip(removeArea, circle), UiBuilders.color(4076863487L), rectangle
                )
                val removeButton = androidx.compose.foundation.a.f(
                    UiBuilders.border(borderWidth, (composer.consume(colorsLocal) as AppColors).outline, removeBackground, circle),
                    false, null, onRemove, 7
                )
                val removePolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val removeKeyHash = composer.compoundKeyHash
                val removeLocalMap = composer.currentLocalMap()
                val removeModifier = composer.materialize(removeButton)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(removePolicy, composer, setPolicy)
                FileIo.setValue(removeLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != removeKeyHash) {
                    GroupHelpers.updateKeyHash(removeKeyHash, composer, removeKeyHash, setKeyHash)
                }
                FileIo.setValue(removeModifier, composer, setModifier)
                val crossSize = UnitKit.sp(13)
                TextKit.text(
                    "\u00d7", null, (composer.consume(colorsLocal) as AppColors).onSurface, crossSize, FontWeights.medium, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ThumbnailRestart(uri, page, onClick, onRemove, changed)
            }
        }

        /**
         * Shows one image filling the space, with zoom and pan. scale and offset live in
         * remembered mutable states: a layer block applies them, a gesture handler updates them,
         * and a tap handler can call onDismiss. A top row holds a close button and a page counter,
         * and a hint line sits at the bottom; both are padded by the system bar insets.
         */
        @JvmStatic
        fun imageViewer(uri: String, page: Int, pageCount: Int, onDismiss: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1645473891)
            val dirty = changed or (if (composer.changed(uri)) 4 else 2) or (if (composer.changedInt(page)) 32 else 16) or
                (if (composer.changedInt(pageCount)) 256 else 128) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // uriBits == 4 means uri's slot reports different. So opening another image resets
                // zoom to 1 and pan to zero instead of carrying them over.
                val uriBits = dirty and 0xe
                val uriChanged = if (uriBits == 4) 1 else 0
                var scaleValue = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (uriChanged != 0 || scaleValue === empty) {
                    scaleValue = MediaKit.mutableState(1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as MutableValue<Any?>
                // The same test is repeated for the offset state, which is the second remembered
                // slot.
                val uriChangedAgain = if (uriBits == 4) 1 else 0
                var offsetValue = composer.rememberedValue()
                if (uriChangedAgain != 0 || offsetValue === empty) {
                    offsetValue = MediaKit.mutableState(OffsetValue(0L))
                    composer.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as MutableValue<Any?>
                val fill: FillElement = androidx.compose.foundation.layout.c.c
                val background = androidx.compose.foundation.a.b(fill, UiBuilders.color(4060086272L), FileIo.rectangleShape)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(background)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(boxPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                val painter = AsyncKit.rememberPainter(uri, composer)
                val description = StringKit.wrapInt(page, "\u7b2c ", " \u9875")
                // The layer, gesture and tap blocks are rebuilt only when a state object changes,
                // which happens only together with the resets above; otherwise the same blocks are
                // reused across recompositions.
                val layerChanged = composer.changed(scale) or composer.changed(offset)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    layerBlock = ZoomLayerBlock(scale, offset, 16)
                    composer.updateRememberedValue(layerBlock)
                }
                val layered = androidx.compose.ui.graphics.a.a(fill, layerBlock as (Any?) -> Unit)
                val gestureChanged = composer.changed(scale) or composer.changed(offset)
                var gestureValue = composer.rememberedValue()
                if (gestureChanged || gestureValue === empty) {
                    gestureValue = GestureHandler(scale, 3, offset)
                    composer.updateRememberedValue(gestureValue)
                }
                val transformHandler = gestureValue as PointerInputEventHandler
                val unit = UnitValue.INSTANCE
                val transformable = PointerInputs.pointerInput(layered, unit, transformHandler)
                // The tap handler also depends on onDismiss, slot 3, whose bits 10-12 read 2048
                // when it is different.
                val tapChanged = composer.changed(scale) or composer.changed(offset) or ((dirty and 0x1c00) == 2048)
                var tapValue = composer.rememberedValue()
                if (tapChanged || tapValue === empty) {
                    tapValue = TapHandler(onDismiss, scale, offset)
                    composer.updateRememberedValue(tapValue)
                }
                MediaKit.image(
                    painter, description, PointerInputs.pointerInput(transformable, unit, tapValue as PointerInputEventHandler),
                    null, ContentScales.fit, 0.0f, composer, 24576, 104
                )
                val topStart = Alignments.topStart
                val boxScope = androidx.compose.foundation.layout.b.a
                val modifier = ModifierRoot.INSTANCE
                val aligned = boxScope.a(modifier, topStart)
                val header = androidx.compose.foundation.layout.a.p(
                    InsetsPadding.windowInsetsPadding(aligned, LayoutShapes.windowInsets(composer).systemBars),
                    8f, 6f, 14f, 0.0f, 8
                )
                val verticalAlign = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlign, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = composer.materialize(header)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(rowPolicy, composer, setPolicy)
                FileIo.setValue(rowLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                FileIo.setValue(rowModifier, composer, setModifier)
                val white = ColorValue.white
                // dirty shr 9 and 0xe passes onDismiss's slot to the close button; 0xc00 adds
                // constant bits for its other parameters.
                FileIo.closeButton(onDismiss, null, 0.0f, white, composer, (dirty shr 9 and 0xe) or 0xc00, 6)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weight-1 spacer pushes the counter to the far end of the row.
                ComposeHelpers.spacer(composer, LayoutWeightElement(1.0f, true))
                // For example, page 2 of 5 reads "2 / 5".
                val counter = "$page / $pageCount"
                val counterColor = ColorValue.withAlpha(0.75f, white)
                val typographyLocal = TypographyLocals.localTypography
                TextKit.text(
                    counter, null, counterColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composer.consume(typographyLocal) as AppTypography).labelMedium, composer, 384, 0, 65530
                )
                composer.endGroup(true)
                val hintColor = ColorValue.withAlpha(0.6f, white)
                val labelSmall = (composer.consume(typographyLocal) as AppTypography).labelSmall
                TextKit.text(
                    "\u53cc\u6307\u7f29\u653e \u00b7 \u53cc\u51fb\u653e\u5927 \u00b7 \u5355\u51fb\u5173\u95ed",
                    androidx.compose.foundation.layout.a.p(
                        InsetsPadding.windowInsetsPadding(
                            boxScope.a(modifier, Alignments.bottomCenter), LayoutShapes.windowInsets(composer).systemBars
                        ),
                        0.0f, 0.0f, 0.0f, 18f, 7
                    ),
                    hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 390, 0, 65528
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ViewerRestart(uri, page, pageCount, onDismiss, changed, 1)
            }
        }

        /**
         * Reads a state holding any Number as a Float, so Int or Double states also work; a
         * non-numeric value throws ClassCastException.
         */
        @JvmStatic
        fun floatValue(state: MutableValue<Any?>): Float {
            return (state.value as Number).toFloat()
        }

        /** Packs [x] into the upper half of an offset whose y is zero. */
        @JvmStatic
        fun packXOnly(x: Int): Long {
            // x goes in as an integer, not as float bits as in packFloats: x = 3 gives
            // 0x0000000300000000. The or with zero leaves the low half zero.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Reports through callback whether notifications may be posted. Below API 33 there is no
         * runtime permission, so true. If the permission is already granted (0 is
         * PERMISSION_GRANTED), true. With no current activity to show the request, false.
         * Otherwise the request runs and PermissionCallback forwards the outcome.
         */
        @JvmStatic
        fun requestNotificationPermission(callback: (Boolean) -> Unit) {
            if (Build.VERSION.SDK_INT < 33) {
                callback(true)
                return
            }
            if (PermissionKit.checkSelfPermission(AppContext.get(), "android.permission.POST_NOTIFICATIONS") == 0) {
                callback(true)
                return
            }
            if (AppContext.currentActivity == null) {
                callback(false)
                return
            }
            AppContext.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), PermissionCallback(callback, 5))
        }

        /**
         * Three-key launched effect: a new LaunchedEffectHolder with the current effect context
         * replaces the remembered one when any key changed or on first composition. Using or
         * instead of || keeps all three changed calls running, so each key keeps its slot.
         */
        @JvmStatic
        fun launchedEffectThreeKeys(key1: Any?, key2: Any?, key3: Any?, block: SuspendBlock, composer: UiComposer) {
            val context = composer.parentContext.effectCoroutineContext()
            val keysChanged = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
            var holder = composer.rememberedValue()
            if (keysChanged || holder === ComposerCompanion.Empty) {
                holder = LaunchedEffectHolder(context, block)
                composer.updateRememberedValue(holder)
            }
            holder as LaunchedEffectHolder
        }

        /**
         * Two-key form of the same pattern, with both changed calls always made.
         */
        @JvmStatic
        fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: SuspendBlock, composer: UiComposer) {
            val context = composer.parentContext.effectCoroutineContext()
            val keysChanged = composer.changed(key1) or composer.changed(key2)
            var holder = composer.rememberedValue()
            if (keysChanged || holder === ComposerCompanion.Empty) {
                holder = LaunchedEffectHolder(context, block)
                composer.updateRememberedValue(holder)
            }
            holder as LaunchedEffectHolder
        }

        /**
         * One-key form; composer comes before block in its parameter list, unlike the multi-key
         * forms.
         */
        @JvmStatic
        fun launchedEffectOneKey(key: Any?, composer: UiComposer, block: SuspendBlock) {
            val context = composer.parentContext.effectCoroutineContext()
            val keyChanged = composer.changed(key)
            var holder = composer.rememberedValue()
            if (keyChanged || holder === ComposerCompanion.Empty) {
                holder = LaunchedEffectHolder(context, block)
                composer.updateRememberedValue(holder)
            }
            holder as LaunchedEffectHolder
        }

        /**
         * Returns value in base 16 without leading zeros, treating it as unsigned 32 bits; letter
         * case comes from FileIo.HEX_DIGITS. Example: 255 fills six '0' digits and two others,
         * offset stops at 6, and two characters are returned. A negative value has its top nibble
         * set and always gives eight digits.
         */
        @JvmStatic
        fun toHexString(value: Int): String {
            // Zero needs its own case because all eight digits would be stripped, leaving an empty
            // string.
            if (value == 0) return "0"

            val buffer = CharArray(8)
            buffer[0] = FileIo.HEX_DIGITS[value shr 28 and 0xF]
            buffer[1] = FileIo.HEX_DIGITS[value shr 24 and 0xF]
            buffer[2] = FileIo.HEX_DIGITS[value shr 20 and 0xF]
            buffer[3] = FileIo.HEX_DIGITS[value shr 16 and 0xF]
            buffer[4] = FileIo.HEX_DIGITS[value shr 12 and 0xF]
            buffer[5] = FileIo.HEX_DIGITS[value shr 8 and 0xF]
            buffer[6] = FileIo.HEX_DIGITS[value shr 4 and 0xF]
            buffer[7] = FileIo.HEX_DIGITS[value and 0xF]

            var offset = 0
            while (offset < buffer.size && buffer[offset] =='0') {
                offset++
            }
            StyleHelpers.checkBounds(offset, 8, 8)

            return String(buffer, offset, buffer.size - offset)
        }

        /**
         * Form of the launched effect helper for any number of keys. It returns early when no key
         * changed and a holder exists, and passes every key to changed even after one reports a
         * change.
         */
        @JvmStatic
        fun launchedEffectKeys(keys: Array<Any?>, block: SuspendBlock, composer: UiComposer) {
            val context = composer.parentContext.effectCoroutineContext()
            val copy = Arrays.copyOf(keys, keys.size)
            var keysChanged = false
            for (key in copy) {
                keysChanged = keysChanged or composer.changed(key)
            }
            val remembered = composer.rememberedValue()
            if (!keysChanged && remembered !== ComposerCompanion.Empty) {
                return
            }
            composer.updateRememberedValue(LaunchedEffectHolder(context, block))
        }

        /**
         * Draws a chip with a tinted background whose primary alpha is 0.14 when selected and 0.05
         * when not, a border of primary at 0.6 alpha or white at 0.7 alpha, and the label in
         * medium-weight primary or normal-weight onSurfaceVariant. label, selected and onClick
         * take slots 0 to 2, each queried only when changed leaves it at zero. Mask 0x93 against
         * 146 skips only when all three report same and bit 0 is clear.
         */
        @JvmStatic
        fun selectableChip(label: String, selected: Boolean, onClick: Action, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(899177100)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val shape = Shapes.medium
                val colorsLocal = ColorLocals.localColors
                val primary = (composer.consume(colorsLocal) as AppColors).primary
                val alpha = if (selected) 0.14f else 0.05f
                val background = StyleHelpers.tintedBackground(ModifierRoot.INSTANCE, shape, primary, alpha, 0.66f, 0.3f, 2)
                val borderWidth = 1f
                val borderColor: Long
                if (selected) {
                    composer.startReplaceGroup(820784990)
                    borderColor = ColorValue.withAlpha(0.6f, (composer.consume(colorsLocal) as AppColors).primary)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(820786654)
                    composer.endGroup(false)
                    borderColor = ColorValue.withAlpha(0.7f, ColorValue.white)
                }
                val padded = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.a.f(
                        UiBuilders.border(borderWidth, borderColor, background, shape), false, null, onClick, 7
                    ),
                    12f, 7f
                )
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(padded)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(boxPolicy, composer, NodeSetters.setPolicy)
                FileIo.setValue(localMap, composer, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                FileIo.setValue(materialized, composer, NodeSetters.setModifier)
                val bodySmall = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodySmall
                val weight = if (selected) FontWeights.medium else FontWeights.normal
                val textColor: Long
                if (selected) {
                    composer.startReplaceGroup(-592311303)
                    textColor = (composer.consume(colorsLocal) as AppColors).primary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-592309662)
                    textColor = (composer.consume(colorsLocal) as AppColors).onSurfaceVariant
                    composer.endGroup(false)
                }
                // dirty and 0xe hands label's slot straight to the text call's first slot.
                TextKit.text(
                    label, null, textColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer,
                    dirty and 0xe, 0, 65498
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ChipRestart(label, selected, onClick, changed)
            }
        }

        /**
         * Same packing as dragPosition: val1 in the high 32 bits, val2 in the low. The mask with
         * UInt.MAX_VALUE clears the sign extension of val2's bits, so packFloats(1f, -1f) keeps
         * 0x3F800000 on top and 0xBF800000 below.
         */
        @JvmStatic
        inline fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            return (v1 shl Int.SIZE_BITS) or (v2 and UInt.MAX_VALUE.toLong())
        }

        /**
         * Draws one pending file as a bordered row: a tinted box with an initial, the name and a
         * size summary in a weighted column, and a remove control. file, removable and onRemove
         * occupy slots 0 to 2. file is compared by instance, so an equal but new file object still
         * rebuilds the row.
         */
        @JvmStatic
        fun pendingFileRow(file: PendingFile, removable: Boolean, onRemove: Action, composer: UiComposer, changed: Int) {
            val name = file.name
            composer.startRestartGroup(982007199)
            val dirty = changed or (if (composer.changedInstance(file)) 4 else 2) or
                (if (composer.changedBoolean(removable)) 32 else 16) or
                (if (composer.changedInstance(onRemove)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val shape = Shapes.medium
                val modifier = ModifierRoot.INSTANCE
                val clipped = ModifierUtils.clip(androidx.compose.foundation.layout.c.e(modifier, 1.0f), shape)
                val background = ThemeAccess.colors(composer).surfaceContainerHigh
                val rectangle = FileIo.rectangleShape
                val filled = androidx.compose.foundation.a.b(clipped, background, rectangle)
                val bordered = UiBuilders.border(1f, ThemeAccess.colors(composer).outlineVariant, filled, shape)
                val spacing = 10f
                val padded = androidx.compose.foundation.layout.a.m(bordered, 12f, spacing)
                val verticalAlign = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalAlign, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = composer.materialize(padded)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                FileIo.setValue(rowPolicy, composer, setPolicy)
                val setLocals = NodeSetters.setLocals
                FileIo.setValue(localMap, composer, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                FileIo.setValue(materialized, composer, setModifier)
                val iconBox = androidx.compose.foundation.a.b(
                    ModifierUtils.clip(androidx.compose.foundation.layout.c.o(modifier, 34f), Shapes.small),
                    ColorValue.withAlpha(0.12f, ThemeAccess.colors(composer).primary), rectangle
                )
                val center = Alignments.center
                val iconPolicy = BoxPolicies.boxPolicy(center, false)
                val iconKeyHash = composer.compoundKeyHash
                val iconLocalMap = composer.currentLocalMap()
                val iconModifier = composer.materialize(iconBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(iconPolicy, composer, setPolicy)
                FileIo.setValue(iconLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                    GroupHelpers.updateKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                FileIo.setValue(iconModifier, composer, setModifier)
                // The initial is the first character of the trimmed name; a blank or empty name
                // falls back to a fixed glyph.
                val initial = StringOps.take(1, StringOps.trim(name).toString())
                val glyph = if (StringOps.isBlank(initial)) "\u6587" else initial
                val labelMedium = ThemeAccess.typography(composer).labelMedium
                val weightSemiBold = FontWeights.semiBold
                TextKit.text(
                    glyph, null, ThemeAccess.colors(composer).primary, 0L, weightSemiBold, 0L, null, null, 0L, 0, false, 0, 0,
                    labelMedium, composer, 196608, 0, 65498
                )
                composer.endGroup(true)
                ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, spacing))
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(1.0f, true)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val columnModifier = composer.materialize(element)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(columnPolicy, composer, setPolicy)
                FileIo.setValue(columnLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                FileIo.setValue(columnModifier, composer, setModifier)
                val bodyMedium = ThemeAccess.typography(composer).bodyMedium
                TextKit.text(
                    name, null, ThemeAccess.colors(composer).onSurface, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    bodyMedium, composer, 0, 3120, 55290
                )
                ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 2f))
                val charCount = file.charCount
                // Each image counts as 500 characters: 3 images and 1200 characters give 1500 +
                // 1200 = 2700.
                val totalChars = file.images.size * 500 + charCount
                val pageCount = file.pageCount
                // While file.chaptering is true, a fixed status text is appended after the
                // summary; otherwise nothing is added.
                val status = if (file.chaptering) " \u00b7 \u6b63\u5728\u5206\u7ae0\uff08\u6d88\u8017 1 \u79ef\u5206\uff09\u2026" else ""
                // StringKit.buildRange joins totalChars and pageCount with the three fixed text
                // pieces, and status is appended after them.
                val summary = StringKit.buildRange(totalChars, pageCount, "\u7ea6 ", " \u5b57 \u00b7 ", " \u9875").append(status).toString()
                val labelSmall = ThemeAccess.typography(composer).labelSmall
                TextKit.text(
                    summary, null, ThemeAccess.colors(composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelSmall, composer, 0, 0, 65530
                )
                composer.endGroup(true)
                ComposeHelpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, 8f))
                // The remove control takes onRemove only when removable. Otherwise plain
                // ModifierRoot is chained, taps do nothing, and the glyph below is drawn at 0.3
                // alpha.
                val closeBox = ModifierUtils.clip(androidx.compose.foundation.layout.c.o(modifier, 24f), CircleShapes.circle)
                    .then(if (removable) androidx.compose.foundation.a.f(modifier, false, null, onRemove, 7) else modifier)
                val closePolicy = BoxPolicies.boxPolicy(center, false)
                val closeKeyHash = composer.compoundKeyHash
                val closeLocalMap = composer.currentLocalMap()
                val closeModifier = composer.materialize(closeBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                FileIo.setValue(closePolicy, composer, setPolicy)
                FileIo.setValue(closeLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                    GroupHelpers.updateKeyHash(closeKeyHash, composer, closeKeyHash, setKeyHash)
                }
                FileIo.setValue(closeModifier, composer, setModifier)
                val closeSize = UnitKit.sp(15)
                TextKit.text(
                    "\u00d7", null,
                    ColorValue.withAlpha(if (removable) 1.0f else 0.3f, ThemeAccess.colors(composer).onSurfaceVariant),
                    closeSize, FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026
                )
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FileRowRestart(file, removable, onRemove, changed, 3)
            }
        }

        /**
         * Shows statusDot in the current content colour. While inactive the dot is static; while
         * active, its scale breathes from 0.84 to 1.08 and its alpha from 0.62 to 1.0, 720 ms each
         * way, reversing forever.
         */
        @JvmStatic
        fun recognizingIndicator(active: Boolean, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(397183605)
            val dirty = (if (composer.changedBoolean(active)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val color = (composer.consume(ContentColorLocals.localContentColor) as ColorValue).value
                // The inactive path must end the restart group itself before its early return,
                // since the end of the function is not reached. There the scope gets
                // IndicatorRestart with 0, and on the normal path with 1.
                if (!active) {
                    composer.startReplaceGroup(-137940961)
                    // changed 6 marks the dot's modifier slot as static, so only the colour is
                    // compared.
                    statusDot(modifier, color, composer, 6)
                    composer.endGroup(false)
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = IndicatorRestart(active, modifier, changed, 0)
                        return
                    }
                    return
                }
                // An empty replace group stands for the active branch, so the groups stay balanced
                // when active flips.
                composer.startReplaceGroup(-147796915)
                composer.endGroup(false)
                // The transition and both animations take remembered slots only while active, so
                // switching active on starts them again from their initial values.
                val transition = ModifierRuntime.rememberInfiniteTransition("RecognizeBreath", composer, 0)
                val easing = Easings.linear
                val tween = UiBuilders.tween(720, 0, easing, 2)
                val mode = RepeatModeRef.Reverse
                val scale = ModifierRuntime.animateFloat(
                    transition, 0.84f, 1.08f, UiBuilders.infiniteRepeatable(tween, mode, 4), "RecognizeScale", composer, 29112, 0
                )
                val alpha = ModifierRuntime.animateFloat(
                    transition, 0.62f, 1.0f, UiBuilders.infiniteRepeatable(UiBuilders.tween(720, 0, easing, 2), mode, 4),
                    "RecognizeFade", composer, 29112, 0
                )
                // BreathLayerBlock is rebuilt only when the animated state objects themselves
                // change, not on every new animated value.
                val layerChanged = composer.changed(scale) or composer.changed(alpha)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === ComposerCompanion.Empty) {
                    layerBlock = BreathLayerBlock(scale, 12, alpha)
                    composer.updateRememberedValue(layerBlock)
                }
                statusDot(androidx.compose.ui.graphics.a.a(modifier, layerBlock as (Any?) -> Unit), color, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndicatorRestart(active, modifier, changed, 1)
            }
        }

        /** addPageButton under the name RecomposeCallback calls it by. */
        @JvmStatic
        fun AddNoteButton(onClick: Action, composer: UiComposer, changed: Int) = addPageButton(onClick, composer, changed)

        /**
         * The analyze button's leading status icon (AppButtonContent2): recognizingIndicator, the
         * dot that breathes while [active] (GUESS: the same indicator).
         */
        @JvmStatic
        fun statusIcon(active: Boolean, modifier: UiModifier, composer: UiComposer, changed: Int) =
            recognizingIndicator(active, modifier, composer, changed)

        /** advancedToggleChip under the name ActionRunner2 and StudyCardScreen call it by. */
        @JvmStatic
        fun AdvancedToggleButton(selected: Boolean, onClick: Action, composer: UiComposer, changed: Int) =
            advancedToggleChip(selected, onClick, composer, changed)

        /** floatValue under the names ScreenActionHandler and DragTransform call it by. */
        @JvmStatic
        fun readFloat(state: MutableValue<Any?>): Float = floatValue(state)

        /**
         * Second alias of floatValue; returns the same value as readFloat.
         */
        @JvmStatic
        fun getFloatValue(state: MutableValue<Any?>): Float = floatValue(state)

        /** lockScreenStatus under the name LockScreenStateJob and AsyncTaskCoroutine call it by. */
        @JvmStatic
        fun getNotificationPermissionState(): LockScreenStatus = lockScreenStatus()

        /** imageGrid under the name DeferredComposable (case 4) calls it by. */
        @JvmStatic
        fun itemList(
            uris: List<String>, showAddButton: Boolean, onAdd: Action, onOpen: (String) -> Unit, onRemove: (String) -> Unit,
            composer: UiComposer, changed: Int
        ) = imageGrid(uris, showAddButton, onAdd, onOpen, onRemove, composer, changed)

        /** imageGrid under the name StudyCardScreen calls it by. */
        @JvmStatic
        fun ImageGrid(
            uris: List<String>, showAddButton: Boolean, onAdd: Action, onOpen: (String) -> Unit, onRemove: (String) -> Unit,
            composer: UiComposer, changed: Int
        ) = imageGrid(uris, showAddButton, onAdd, onOpen, onRemove, composer, changed)

        /** selectableChip under the name StudyCardScreen calls it by. */
        @JvmStatic
        fun ChipButton(label: String, selected: Boolean, onClick: Action, composer: UiComposer, changed: Int) =
            selectableChip(label, selected, onClick, composer, changed)

        /** pendingFileRow under the name StudyCardScreen calls it by. */
        @JvmStatic
        fun FileItemRow(file: PendingFile, removable: Boolean, onRemove: Action, composer: UiComposer, changed: Int) =
            pendingFileRow(file, removable, onRemove, composer, changed)

        /** createCompositionScope under the name ChapterComposablesKt calls it by. */
        @JvmStatic
        fun createDisplayHandle(composer: UiComposer): ScopeHandle = createCompositionScope(composer)

        /** disposableEffectOneKey under the name ChapterComposablesKt calls it by. */
        @JvmStatic
        fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: UiComposer) =
            disposableEffectOneKey(key, effect, composer)

        /** createJob under the name SessionState calls it by. */
        @JvmStatic
        fun createDefaultState(): CompletableTask = createJob()

        /** minusKey / getElement under the names IntrinsicModifier and ContextElement call them by. */
        @JvmStatic
        fun dropElement(element: ContextElement, key: ContextKey): ContextRef = minusKey(element, key)

        /**
         * The cast to E is unchecked, so an element of another type whose key matches fails only
         * where the caller uses it.
         */
        @JvmStatic
        fun <E : ContextElement> findElement(element: ContextElement, key: ContextKey): E? = getElement(element, key) as E?
    }
}
