@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

// Restart blocks of the NoteUtils composables (what endRestartGroup()?.updateScope receives): each
// calls its composable again with the same arguments and updateChangedFlags(changed or 1). The
// trailing kind some callers pass picked the case of the first commit's shared lambda class; it is
// kept for the call's shape. Also the image viewer's tap handler and the source sheet's content.
// In src/pending because they call NoteUtils.

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

fun EntryRowRestart(
    title: String, hint: String, badge: String?, extra: String?, onClick: Action, changed: Int, kind: Int
): (Composer, Int) -> Unit = { composer, _ ->
    NoteUtils.entryRow(title, hint, badge, extra, onClick, composer, updateChangedFlags(changed or 1))
}

fun StatusDotRestart(modifier: Modifier, color: Long, changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    NoteUtils.statusDot(modifier, color, composer, updateChangedFlags(changed or 1))
}

fun NoteInputRestart(
    imageUriStrings: List<String>, showAddImage: Boolean, pendingFiles: List<*>, processingFiles: Boolean, markers: Set<*>,
    contentDeclared: Boolean, markersAdvanced: Boolean, markersEnabled: Boolean, analyzing: Boolean, analyzeEnabled: Boolean,
    quotaUsed: Int, quotaTotal: Int, showQuota: Boolean, quotaExceeded: Boolean, onAdd: Action, onOpenImage: (String) -> Unit,
    onRemoveImage: (String) -> Unit, onRemovePendingFile: Function1<Any?, Unit>, onToggleMarkersAdvanced: Action,
    onToggleMarker: Function1<Any?, Unit>, onToggleContentDeclared: Action, onAnalyze: Action, changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    NoteUtils.noteInputSection(
        imageUriStrings, showAddImage, pendingFiles, processingFiles, markers, contentDeclared, markersAdvanced,
        markersEnabled, analyzing, analyzeEnabled, quotaUsed, quotaTotal, showQuota, quotaExceeded, onAdd, onOpenImage,
        onRemoveImage, onRemovePendingFile, onToggleMarkersAdvanced, onToggleMarker, onToggleContentDeclared, onAnalyze,
        composer, updateChangedFlags(changed or 1)
    )
}

fun SourceSheetRestart(
    onDismiss: Action, onCamera: Action, onGallery: Action, onFile: Action, onSecondary: Action?, title: String?,
    subtitle: String?, fileEnabled: Boolean, fileHint: String?, changed: Int, defaults: Int
): (Composer, Int) -> Unit = { composer, _ ->
    NoteUtils.sourcePickerSheet(
        onDismiss, onCamera, onGallery, onFile, onSecondary, title, subtitle, fileEnabled, fileHint, composer,
        updateChangedFlags(changed or 1), defaults
    )
}

/** The same restart as DeferredComposable's case 4 (which calls NoteUtils.itemList but types onAdd as ActionHandler). */
fun ImageGridRestart(
    uris: List<String>, showAddButton: Boolean, onAdd: Action, onOpen: (String) -> Unit, onRemove: (String) -> Unit, changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    NoteUtils.imageGrid(uris, showAddButton, onAdd, onOpen, onRemove, composer, updateChangedFlags(changed or 1))
}

fun ThumbnailRestart(uri: String, page: Int, onClick: Action, onRemove: Action, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> NoteUtils.imageThumbnail(uri, page, onClick, onRemove, composer, updateChangedFlags(changed or 1)) }

fun ViewerRestart(uri: String, page: Int, pageCount: Int, onDismiss: Action, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> NoteUtils.imageViewer(uri, page, pageCount, onDismiss, composer, updateChangedFlags(changed or 1)) }

fun ChipRestart(label: String, selected: Boolean, onClick: Action, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> NoteUtils.selectableChip(label, selected, onClick, composer, updateChangedFlags(changed or 1)) }

fun FileRowRestart(file: PendingFile, removable: Boolean, onRemove: Action, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> NoteUtils.pendingFileRow(file, removable, onRemove, composer, updateChangedFlags(changed or 1)) }

fun IndicatorRestart(active: Boolean, modifier: Modifier, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> NoteUtils.recognizingIndicator(active, modifier, composer, updateChangedFlags(changed or 1)) }

/** Taps of the image viewer: a tap closes it; a double tap toggles the zoom (ScreenActionHandler's default case). */
class TapHandler(
    @JvmField val onDismiss: Action, @JvmField val scale: MutableState<Any?>, @JvmField val offset: MutableState<Any?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val toggleZoom = ScreenActionHandler(scale, offset, 17) as (Any?) -> Any?
        detectTapGestures(onDoubleTap = { toggleZoom(it) }, onTap = { onDismiss.invoke() })
    }
}

/**
 * The content of sourcePickerSheet: title, subtitle and one entryRow per source (camera, gallery,
 * file when enabled, 导入已处理文档 when given: the upload panel's onSecondary), then a cancel button.
 * GUESSED: the body is not in the first commit; the row texts are invented, but for 导入已处理文档
 * (the name the prompt of StudyTaskLambda label 11 gives it).
 */
fun SourceSheetContent(
    title: String?, subtitle: String?, fileEnabled: Boolean, onCamera: Action, onGallery: Action, fileHint: String?,
    onFile: Action, onSecondary: Action?, onDismiss: Action
): @Composable ColumnScope.() -> Unit = {
    val composer = androidx.compose.runtime.currentComposer
    val modifier = Modifier
    androidx.compose.foundation.layout.Column(modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp)) {
        Text(title ?: "", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        if (subtitle != null) {
            Spacer(modifier.height(4.dp))
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Spacer(modifier.height(16.dp))
        NoteUtils.entryRow("\u62cd\u7167", "\u7528\u76f8\u673a\u62cd\u4e0b\u7b14\u8bb0", null, null, onCamera, composer, 0)
        Spacer(modifier.height(10.dp))
        NoteUtils.entryRow("\u4ece\u76f8\u518c\u9009\u62e9", "\u53ef\u4e00\u6b21\u9009\u591a\u5f20", null, null, onGallery, composer, 0)
        if (fileEnabled) {
            Spacer(modifier.height(10.dp))
            NoteUtils.entryRow("\u4e0a\u4f20\u6587\u4ef6", fileHint ?: "", null, null, onFile, composer, 0)
        }
        if (onSecondary != null) {
            Spacer(modifier.height(10.dp))
            NoteUtils.entryRow("\u5bfc\u5165\u5df2\u5904\u7406\u6587\u6863", ".md / .txt", null, null, onSecondary, composer, 0)
        }
        Spacer(modifier.height(12.dp))
        TextButton(onClick = { onDismiss.invoke() }) { Text("\u53d6\u6d88") }
    }
}
