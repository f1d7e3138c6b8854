package app.core;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLoadAction implements ActionHandler {
    public final ValueState img;
    public final CoroutineScopeLike freeform;
    public final ValueState 填空;
    public final ValueState index;
    public final ValueState content;
    public final ValueState freeformState;
    public final ValueState 选词;
    public final ValueState 句;
    public final ValueState fillText;
    public final ValueState launcher;
    public final ValueState freeformMemo;
    public final ValueState selectionState;
    public final ValueState textParser;
    public final ReentrantLock readLock;
    public final Set pendingTexts;

    public FileLoadAction(ValueState img, CoroutineScopeLike freeform, ValueState 填空,
                          ValueState index, ValueState content, ValueState freeformState, ValueState 选词,
                          ValueState 句, ValueState fillText, ValueState launcher,
                          ValueState freeformMemo, ValueState selectionState,
                          ValueState textParser, ReentrantLock readLock, Set pendingTexts) {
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

    @Override
    public final Object perform() {
        // 将 img 状态置为 false
        AppContext a = AppContext.instance;
        this.img.setValue(Boolean.FALSE);
        SharedValue current = SharedValues.current;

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

        FileLoader.pickDocument(supported, extra);
        return UnitValue.instance;
    }
}
