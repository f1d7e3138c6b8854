/*
 * Runs as an Action that clears the img state and opens a document picker offered PDF, DOCX, PPTX,
 * plain-text and Markdown MIME types. The constructor only stores the Compose states, coroutine
 * scope, lock and pending-text set it is given. a() passes all of them except img on to a new
 * FileLoadHandler, which takes the picker's result. The action itself reads no picked content.
 */
package app.core;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FileLoadAction implements Action {
    /**
     * Set to false when a() runs; img is the only state this class writes itself.
     */
    public final MutableState img;
    public final CoroutineScope freeform;
    public final MutableState 填空;
    public final MutableState index;
    public final MutableState content;
    public final MutableState freeformState;
    public final MutableState 选词;
    public final MutableState 句;
    public final MutableState fillText;
    public final MutableState launcher;
    public final MutableState freeformMemo;
    public final MutableState selectionState;
    public final MutableState textParser;
    /**
     * The same lock and set objects are passed to each handler that a() creates, so every load
     * started from this action shares them with whoever built the action.
     */
    public final ReentrantLock readLock;
    public final Set pendingTexts;

    public FileLoadAction(MutableState img, CoroutineScope freeform, MutableState 填空,
                          MutableState index, MutableState content, MutableState freeformState, MutableState 选词,
                          MutableState 句, MutableState fillText, MutableState launcher,
                          MutableState freeformMemo, MutableState selectionState,
                          MutableState textParser, ReentrantLock readLock, Set pendingTexts) {
        AppContext a = AppContext.instance;
        this.img = img;
        this.freeform = freeform;
        this.填空 = 填空;
        this.index = index;
        this.content = content;
        this.freeformState = freeformState;
        this.选词 = 选词;
        this.句 = 句;
        this.fillText = fillText;
        this.launcher = launcher;
        this.freeformMemo = freeformMemo;
        this.selectionState = selectionState;
        this.textParser = textParser;
        this.readLock = readLock;
        this.pendingTexts = pendingTexts;
    }

    /**
     * Each call builds a new handler, so two picks in a row get separate handler objects over the
     * same shared states. It returns Unit.INSTANCE as the result of the Kotlin-style call.
     */
    @Override
    public final Object a() {
        // 将 img 状态置为 false
        AppContext a = AppContext.instance;
        this.img.setValue(Boolean.FALSE);

        // 可选择的文档类型
        List supported = ArrayUtils.asList(new String[]{
                "application/pdf",  // PDF
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // DOCX
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // PPTX
                "text/plain",  // TXT
                "text/markdown"  // MD
        });

        // 选择结果交给 FileLoadHandler 处理
        FileLoadHandler extra = new FileLoadHandler(
                this.freeform,
                this.填空,
                this.index,
                this.content,
                this.freeformState,
                this.选词,
                this.句,
                this.fillText,
                this.launcher,
                this.freeformMemo,
                this.selectionState,
                this.textParser,
                this.readLock,
                this.pendingTexts
        );

        // supported is passed as the picker's type list. img is cleared before this call, so the
        // reset happens whether or not a document ends up being chosen.
        FilePicker.pickDocument(supported, extra);
        return Unit.INSTANCE;
    }
}
