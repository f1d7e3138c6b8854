/*
 * Builds a CursorAnchorInfo for the input method from the latest text field value, offset mapping,
 * text layout and bounds, then sends it through the host's InputMethodManager. textFieldValue,
 * offsetMapping, textLayoutResult, visibleBounds and cursorRect must all be set first. If any is
 * null, or the input method is not active for the view, an update does nothing and pendingUpdate
 * keeps its value. The four enabled flags choose which parts are added: the caret marker,
 * character bounds for the composing text, editor bounds on API 33 and up, and visible line bounds
 * on API 34 and up. The builder, the matrix and the float buffer are reused from one call to the
 * next.
 */
package app.core;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public final InputFieldState textFieldState;
    public final TextInputHost textInputHost;
    public final Object lock = new Object();
    public boolean monitoring;
    public boolean pendingUpdate;
    public BookSettings textFieldValue;
    public OffsetMapper offsetMapping;
    public LayoutResult textLayoutResult;
    public Rect2 visibleBounds;
    /**
     * Used both as the origin the matrix is translated by and as the editor and handwriting
     * bounds.
     */
    public Rect2 cursorRect;
    public boolean insertionMarkerEnabled;
    public boolean composingTextEnabled;
    public boolean editorBoundsEnabled;
    public boolean characterBoundsEnabled;
    public final CursorAnchorInfo.Builder cursorAnchorBuilder = new CursorAnchorInfo.Builder();
    public final float[] matrixBuffer = Matrices.create();
    public final Matrix matrix = new Matrix();

    public CursorAnchorInfoUpdater(InputFieldState textFieldState, TextInputHost textInputHost) {
        this.textFieldState = textFieldState;
        this.textInputHost = textInputHost;
    }

    public final void updateCursorAnchorInfo() {
        TextInputHost textInputHost = this.textInputHost;
        InputMethodManager inputMethodManager = textInputHost.inputMethodManager();
        View view = (View) textInputHost.view;
        if (inputMethodManager.isActive(view) &&
            this.textFieldValue != null &&
            this.offsetMapping != null &&
            this.textLayoutResult != null &&
            this.visibleBounds != null &&
            this.cursorRect != null) {
            float[] matrixBuffer = this.matrixBuffer;
            // The buffer is reset at the start of each update so the previous call's transform is
            // not carried over.
            Matrices.reset(matrixBuffer);
            Coordinates coordinates = (Coordinates) this.textFieldState.layout.coordinates.getValue();
            if (coordinates != null) {
                // Coordinates that are detached are skipped, which leaves only the translation
                // below in the matrix.
                if (!coordinates.isAttached()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    coordinates.transformToScreen(matrixBuffer);
                }
            }
            Rect2 originRect = this.cursorRect;
            Checks.notNull(originRect);
            float offsetX = -originRect.left;
            Rect2 originRect2 = this.cursorRect;
            Checks.notNull(originRect2);
            // The translation is by the negated top-left corner of cursorRect. For example, a rect
            // at (40, 100) gives a shift of (-40, -100).
            Matrices.translate(matrixBuffer, offsetX, -originRect2.top);
            Matrix matrix = this.matrix;
            // The float buffer is copied into the platform Matrix, because setMatrix takes a
            // Matrix.
            Ids.setFrom(matrix, matrixBuffer);
            BookSettings textFieldValue = this.textFieldValue;
            Checks.notNull(textFieldValue);
            long selection = textFieldValue.selection;
            OffsetMapper offsetMapping = this.offsetMapping;
            Checks.notNull(offsetMapping);
            LayoutResult textLayoutResult = this.textLayoutResult;
            Checks.notNull(textLayoutResult);
            TextLayoutGeometry geometry = textLayoutResult.paragraphs;
            Rect2 visibleBounds = this.visibleBounds;
            Checks.notNull(visibleBounds);
            float visibleBottom = visibleBounds.bottom;
            float visibleTop = visibleBounds.top;
            Rect2 editorBounds = this.cursorRect;
            Checks.notNull(editorBounds);
            boolean insertionMarkerEnabled = this.insertionMarkerEnabled;
            boolean composingTextEnabled = this.composingTextEnabled;
            boolean editorBoundsEnabled = this.editorBoundsEnabled;
            boolean characterBoundsEnabled = this.characterBoundsEnabled;
            CursorAnchorInfo.Builder builder = this.cursorAnchorBuilder;
            // The builder is shared between calls, so it is reset first; otherwise data from the
            // last update would leak into this one.
            builder.reset();
            builder.setMatrix(matrix);
            TextRangeUtils composition = textFieldValue.composition;
            int selectionStart = TextRangeUtils.start(selection);
            builder.setSelectionRange(selectionStart, TextRangeUtils.end(selection));
            // Flags: 1 = has visible region, 2 = has invisible region, 4 = right-to-left.
            if (insertionMarkerEnabled && selectionStart >= 0) {
                int caretOffset = offsetMapping.toTransformed(selectionStart);
                Rect2 caret = textLayoutResult.cursorRect(caretOffset);
                // The caret x is clamped to the range from 0 to the layout width, which is the
                // high 32 bits of the packed size. For example, a caret left of -2 becomes 0.
                float caretX = RangeUtils.clamp(caret.left, 0.0f, (int) (textLayoutResult.size >> 32));
                boolean topVisible = Bounds.contains(visibleBounds, caretX, caret.top);
                boolean bottomVisible = Bounds.contains(visibleBounds, caretX, caret.bottom);
                boolean rtl = textLayoutResult.bidiDirection(caretOffset) == BidiDirection.Rtl;
                int flags;
                // Worked values: top visible and bottom hidden gives 1|2 = 3; both ends hidden
                // gives 0|2 = 2; both visible in left-to-right text gives 1.
                if (!topVisible && !bottomVisible) {
                    flags = 0;
                } else {
                    flags = 1;
                }
                if (!topVisible || !bottomVisible) {
                    flags |= 2;
                }
                if (rtl) {
                    flags |= 4;
                }
                // The caret bottom is passed as both the baseline and the bottom.
                builder.setInsertionMarkerLocation(caretX, caret.top, caret.bottom, caret.bottom, flags);
            }
            if (composingTextEnabled) {
                int composingEnd = -1;
                int composingStart;
                if (composition != null) {
                    composingStart = TextRangeUtils.start(composition.packed);
                } else {
                    composingStart = -1;
                }
                if (composition != null) {
                    composingEnd = TextRangeUtils.end(composition.packed);
                }
                // When there is no composition, start and end are both -1, and a range that is
                // empty or reversed adds nothing.
                if (composingStart >= 0 && composingStart < composingEnd) {
                    builder.setComposingText(composingStart, textFieldValue.text.text.subSequence(composingStart, composingEnd));
                    int startOffset = offsetMapping.toTransformed(composingStart);
                    int endOffset = offsetMapping.toTransformed(composingEnd);
                    // Four floats are stored per transformed character: left, top, right and
                    // bottom. For example, transformed offsets 5 to 8 need 12 floats.
                    float[] boxes = new float[(endOffset - startOffset) * 4];
                    geometry.fillBoundingBoxes(AddQuestionDialogHelpers.packRange(startOffset, endOffset), boxes);
                    for (int index = composingStart; index < composingEnd; index++) {
                        int offset = offsetMapping.toTransformed(index);
                        // Boxes are looked up by transformed offset. Every mapped index must land
                        // in the range from startOffset up to, but not including, endOffset, or
                        // the array read goes out of range.
                        int base = (offset - startOffset) * 4;
                        float boxLeft = boxes[base];
                        float boxTop = boxes[base + 1];
                        float boxRight = boxes[base + 2];
                        float boxBottom = boxes[base + 3];
                        // The bitwise AND of the four tests is 1 only when the box overlaps the
                        // visible area on both axes; otherwise it is 0.
                        int flags = (visibleBounds.left < boxRight ? 1 : 0) & (boxLeft < visibleBounds.right ? 1 : 0) & (visibleTop < boxBottom ? 1 : 0) & (boxTop < visibleBottom ? 1 : 0);
                        // Bit 2 is added when either corner of the box lies outside the visible
                        // bounds, so a box cut by the edge carries both 1 and 2.
                        if (!Bounds.contains(visibleBounds, boxLeft, boxTop) || !Bounds.contains(visibleBounds, boxRight, boxBottom)) {
                            flags |= 2;
                        }
                        if (textLayoutResult.bidiDirection(offset) == BidiDirection.Rtl) {
                            flags |= 4;
                        }
                        builder.addCharacterBounds(index, boxLeft, boxTop, boxRight, boxBottom, flags);
                    }
                }
            }
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33 && editorBoundsEnabled) {
                builder.setEditorBoundsInfo(EditorBoundsBuilders.newBuilder().setEditorBounds(AppUtils5.toRectF(editorBounds)).setHandwritingBounds(AppUtils5.toRectF(editorBounds)).build());
            }
            if (sdk >= 34 && characterBoundsEnabled && !visibleBounds.isEmpty()) {
                int firstLine = geometry.lineForVertical(visibleTop);
                int lastLine = geometry.lineForVertical(visibleBottom);
                if (firstLine <= lastLine) {
                    while (true) {
                        CursorAnchorBuilders.addLineBounds(builder, textLayoutResult.lineLeft(firstLine), geometry.lineTop(firstLine), textLayoutResult.lineRight(firstLine), geometry.lineBottom(firstLine));
                        if (firstLine == lastLine) {
                            break;
                        }
                        firstLine++;
                    }
                }
            }
            CursorAnchorInfo cursorAnchorInfo = builder.build();
            textInputHost.inputMethodManager().updateCursorAnchorInfo(view, cursorAnchorInfo);
            // The pending flag is cleared only after the info has actually been sent to the input
            // method.
            this.pendingUpdate = false;
        }
    }
}
