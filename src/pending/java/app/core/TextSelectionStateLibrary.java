package app.core;

import android.view.ActionMode;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the selection range, drag progress and handle, cursor and toolbar visibility for one text
 * field. The layout, scope, focus, haptics and action-mode fields may be null, and every method
 * that needs one skips that work while it is null.
 */
/** Library copy moved out of TextSelectionState (Compose TextFieldSelectionManager); nothing in the home build calls its members. */
abstract class TextSelectionStateLibrary {

    public TextLayoutState layoutState;

    public ComposeLambda clipboard;

    public ToolbarHost textToolbar;

    public CoroutineScope scope;

    public ActionModeState actionModeState;

    public HapticFeedbackPerformer hapticFeedback;

    public FocusHandle focusRequester;

    public Integer dragHandleIndex;

    public SelectionSnapshot lastSelectionResult;
    public final TextDelegate textDelegate;
    public OffsetMapper textLayoutResult;
    public Function1 onValueChange;
    public final MutableState selectionState;
    public SelectionChangeCallback onSelectionChange;
    public final MutableState showHandleStart;
    public final MutableState showHandleEnd;
    public long dragStartOffset;
    public long lastTimestamp;
    public final MutableState dragAnchor;
    public final MutableState dragPosition;
    public int previousOffset;
    public BookSettings dragSelection;
    public final DragHandler onStartHandle;
    public final Store onEndHandle;

    /**
     * Returns null when no coroutine scope is attached. Otherwise it returns the job that drives
     * the start handle or the end handle.
     */
    public final LaunchedJob startDragJob(boolean startHandle) {
        CoroutineScope coroutineScopeLike = this.scope;
        if (coroutineScopeLike != null) {
            return SelectionOps.launch(coroutineScopeLike, null, new HandleDragTask(this, startHandle, null), 1);
        }
        return null;
    }

    public final void animateHandles() {
        CoroutineScope coroutineScopeLike = this.scope;
        if (coroutineScopeLike != null) {
            SelectionOps.launch(coroutineScopeLike, null, new HandleJob(this, null, 0), 1);
        }
    }

    /**
     * A non-empty selection is collapsed to a single offset. The offset is the one under the
     * pointer, mapped back to the original text. Without a pointer or a layout, it is the smaller
     * end of the range.
     */
    public final void updateCursorPosition(PointerOffset position) {
        if (!TextRangeUtils.isCollapsed(getSelection().range)) {
            TextLayoutState textLayoutState = this.layoutState;
            int offset;
            LayoutHolder layoutHolder = textLayoutState != null ? textLayoutState.getLayoutResult() : null;
            if (position != null && layoutHolder != null) {
                // Layout offsets are in transformed text, so they must be mapped back before they
                // go into the value.
                offset = this.textLayoutResult.transformedToOriginal(layoutHolder.getOffsetForPosition(position.packed, true));

            } else {
                offset = TextRangeUtils.min(getSelection().range);
            }
            // Start and end are the same offset, which makes an empty range at the chosen point.
            BookSettings selection = BookSettings.copy(getSelection(), null, CoroutineUtils.packInts(offset, offset), 5);
            onValueChange.invoke(selection);
        }
        // Cursor mode needs both a pointer position and non-empty text. Otherwise the mode is
        // None.
        setPointerMode(position != null && getSelection().text.value.length() > 0 ? PointerMode.Cursor : PointerMode.None);
        setShowHandles(false);
    }

    /**
     * Focus is requested first, so a field without focus still starts selecting. The current
     * selection is saved as the drag baseline before the mode changes.
     */
    public final void startSelection(boolean showHandles) {
        TextLayoutState textLayoutState = this.layoutState;
        if (textLayoutState != null && !textLayoutState.hasFocus()) {
            FocusHandle focusHandle = this.focusRequester;
            if (focusHandle != null) {
                FocusHandle.request(focusHandle);
            }
        }
        this.dragSelection = getSelection();
        setShowHandles(showHandles);
        setPointerMode(PointerMode.Selection);
    }

    public final PointerOffset getDragPosition() {
        return (PointerOffset) this.dragPosition.getValue();
    }

    public final boolean isShowHandleStart() {
        return ((Boolean) this.showHandleStart.getValue()).booleanValue();
    }

    public final boolean isShowHandleEnd() {
        return ((Boolean) this.showHandleEnd.getValue()).booleanValue();
    }

    /**
     * Returns x and y packed as raw float bits, with x in the high 32 bits and y in the low 32.
     * The fixed constant at the end is returned whenever no layout exists or the layout is out of
     * date.
     */
    public final long getCursorOffset(boolean isStartHandle) {
        TextLayoutState textLayoutState = this.layoutState;
        if (textLayoutState != null) {
            LayoutHolder layoutHolder = textLayoutState.getLayoutResult();
            if (layoutHolder != null) {
                LayoutResult layout = layoutHolder.layout;
                TextLayoutGeometry geometry = layout.geometry;
                TextLayoutState textLayoutState2 = this.layoutState;
                AnnotatedText stateText = textLayoutState2 != null ? textLayoutState2.text.annotatedText : null;
                if (stateText != null) {
                    String layoutText = layout.input.text.value;
                    // The layout may lag behind the state text. Offsets are only used when both
                    // hold the same string.
                    if (Checks.equal(stateText.value, layoutText)) {
                        BookSettings selection = getSelection();
                        long offsetBits;
                        if (isStartHandle) {
                            long range = selection.range;
                            // A range packs start in the high 32 bits and end in the low 32. For
                            // example, start 3 and end 7 is (3L << 32) | 7.
                            offsetBits = range >> 32;

                        } else {

                            long range = selection.range;
                            offsetBits = range & 4294967295L;
                        }
                        int offset = (int) offsetBits;
                        int transformed = this.textLayoutResult.map(offset);

                        boolean reversed = TextRangeUtils.isReversed(getSelection().range);
                        long size = layout.size;
                        int line = geometry.lineForOffset(transformed);
                        if (line < geometry.lineCount) {
                            // The primary edge is used when the character's direction matches its
                            // paragraph's. A forward end handle, or a reversed start handle, reads
                            // the character before the offset, clamped at 0.
                            boolean primary = layout.directionAt(isStartHandle && !reversed || !isStartHandle && reversed ? transformed : Math.max(transformed - 1, 0)) == layout.paragraphDirectionAt(transformed);
                            ArrayList paragraphs = geometry.paragraphs;
                            geometry.checkOffset(transformed);
                            // An offset equal to the text length has no character of its own, so
                            // the last paragraph is used.
                            ParagraphEntry entry = (ParagraphEntry) paragraphs.get(transformed == ((AnnotatedText) geometry.intrinsics.text).value.length() ? ListHelpers.lastIndex(paragraphs) : CoroutineUtils.getAt(paragraphs, transformed));
                            ParagraphLayout paragraph = entry.paragraph;
                            int localIndex = entry.localIndex(transformed);
                            LineLayout lineLayout = paragraph.layout;
                            // x is clamped to the layout width, which is the high word of size. y
                            // is the line bottom, clamped to the height in the low word.
                            float x = Ranges.coerceIn(primary ? lineLayout.primaryHorizontal(localIndex, false) : lineLayout.secondaryHorizontal(localIndex, false), 0.0F, (int) (size >> 32));
                            float y = Ranges.coerceIn(geometry.lineBottom(line), 0.0F, (int) (size & 0xffffffffL));
                            long l = Float.floatToRawIntBits(x);

                            // y is masked to its low 32 bits so its bits cannot spill into x's
                            // high word.
                            return Float.floatToRawIntBits(y) & 0xffffffffL | l << 32;
                        }
                    }
                }
            }
        }
        return 9205357640488583168L;
    }
    public final BookSettings getSelection() {
        return (BookSettings) this.selectionState.getValue();
    }

    /**
     * Acts only when the mode is Shown. The status becomes Hidden before the ActionMode is
     * finished, and the reference is then cleared.
     */
    public final void hideActionMode() {
        ActionModeState actionModeState = this.actionModeState;
        ActionModeStatus status = actionModeState != null ? ((ActionModeHolder) actionModeState).status : null;
        if (status == ActionModeStatus.Shown) {
            if (actionModeState != null) {
                ActionModeHolder holder = (ActionModeHolder) actionModeState;
                ActionModeStatus status2 = ActionModeStatus.Hidden;
                holder.status = status2;
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                holder.actionMode = null;
            }
        }
    }

    public final void hideCursor() {
        CoroutineScope coroutineScopeLike = this.scope;
        if (coroutineScopeLike != null) {
            SelectionOps.launch(coroutineScopeLike, null, new HandleJob(this, null, 1), 1);
        }
    }

    /**
     * Selects from 0 to the text length. The drag baseline gets the same range, so a later drag
     * starts from the full selection.
     */
    public final void selectAll() {
        BookSettings selection = createSelection(getSelection().text, CoroutineUtils.packInts(0, getSelection().text.value.length()));
        this.onValueChange.invoke(selection);
        this.dragSelection = BookSettings.copy(this.dragSelection, null, selection.range, 5);
        startSelection(true);
    }

    /**
     * The mode is written only when it differs from the current one, which avoids redundant state
     * writes.
     */
    public final void setPointerMode(PointerMode mode) {
        TextLayoutState textLayoutState = this.layoutState;
        TextLayoutState textLayoutState2 = null;
        if (textLayoutState != null) {
            if (textLayoutState.getHandleState() != mode) {
                textLayoutState2 = textLayoutState;
            }
            if (textLayoutState2 != null) {
                textLayoutState2.modeState.setValue(mode);
            }
        }

    }

    public final void showToolbar() {
        CoroutineScope coroutineScopeLike = this.scope;
        if (coroutineScopeLike != null) {
            SelectionOps.launch(coroutineScopeLike, null, new Pass(this, null, 26), 1);
        }
    }

    /**
     * Showing handles also launches the toolbar. Hiding them finishes any shown action mode.
     */
    public final void setShowHandles(boolean show) {
        TextLayoutState textLayoutState = this.layoutState;
        if (textLayoutState != null) {
            textLayoutState.toolbarState.setValue(show);
        }
        if (show) {
            showToolbar();
        } else {

            hideActionMode();
        }
    }

    /**
     * Starts with an identity offset mapping, a no-op change callback, an empty selection, and
     * both handles flagged visible.
     */
    public TextSelectionStateLibrary(TextDelegate textDelegate) {
        this.textDelegate = textDelegate;


        this.textLayoutResult = IdentityOffsetMapping.INSTANCE;
        this.onValueChange = NoOpCallbacks.NO_OP;
        this.selectionState = ChapterPanel.stateOf(new BookSettings(7, null, 0L));
        this.onSelectionChange = SharedHelper.NONE;
        Boolean bool = Boolean.TRUE;
        this.showHandleStart = ChapterPanel.stateOf(bool);
        this.showHandleEnd = ChapterPanel.stateOf(bool);
        this.dragStartOffset = 0L;
        this.lastTimestamp = 0L;
        this.dragAnchor = ChapterPanel.stateOf(null);
        this.dragPosition = ChapterPanel.stateOf(null);
        // -1 means there is no previous raw offset. updateSelection ignores the value while it is
        // -1.
        this.previousOffset = -1;
        this.dragSelection = new BookSettings(7, null, 0L);




        this.onStartHandle = new DragHandler(this, 1);




        this.onEndHandle = new Store(13, this);
    }



    /**
     * Returns the new packed range in original-text offsets. It returns the input range when
     * nothing moved, and TextRangeUtils.ZERO when there is no layout.
     */
    public static final long updateSelection(TextSelectionState textSelectionState, BookSettings value, long position, boolean isStartOfSelection, boolean isStartHandle, Binding binding, boolean isTouch) {
        TextLayoutState textLayoutState = textSelectionState.layoutState;
        if (textLayoutState != null) {
            LayoutHolder layoutHolder = textLayoutState.getLayoutResult();
            if (layoutHolder != null) {
                OffsetMapper mapping = textSelectionState.textLayoutResult;
                long originalRange = value.range;
                AnnotatedText text = value.text;
                // The layout works on transformed text, so both ends of the stored range are
                // mapped into it first.
                long transformedRange = CoroutineUtils.packInts(mapping.map((int) (originalRange >> 32)), textSelectionState.textLayoutResult.map((int) (originalRange & 4294967295L)));
                int offsetForPosition = layoutHolder.getOffsetForPosition(position, false);
                int startOffset;
                // In the middle of a drag, only the dragged handle follows the pointer and the
                // other end keeps its old offset. When a selection starts, both ends take the
                // pointer offset.
                if (!isStartHandle && !isStartOfSelection) {
                    startOffset = (int) (transformedRange >> 32);
                } else {
                    startOffset = offsetForPosition;
                }
                int endOffset;
                if (isStartHandle && !isStartOfSelection) {
                    endOffset = (int) (transformedRange & 4294967295L);
                } else {
                    endOffset = offsetForPosition;
                }
                SelectionSnapshot previousSnapshot = textSelectionState.lastSelectionResult;
                int previousRawOffset = -1;
                // The previous raw offset is used only in the middle of a drag, and only after an
                // earlier snapshot exists.
                if (!isStartOfSelection && previousSnapshot != null) {
                    int storedOffset = textSelectionState.previousOffset;
                    if (storedOffset != -1) {
                        previousRawOffset = storedOffset;
                    }
                }
                LayoutResult layout = layoutHolder.layout;
                HandleRange previousSelection;
                if (isStartOfSelection) {
                    previousSelection = null;
                } else {
                    int start = (int) (transformedRange >> 32);
                    HandleDirection startDirection = SelectionDirections.directionAt(layout, start);
                    HandleOffset startHandle = new HandleOffset(startDirection, start, 1L);
                    int end = (int) (transformedRange & 4294967295L);
                    HandleDirection endDirection = SelectionDirections.directionAt(layout, end);
                    HandleOffset endHandle = new HandleOffset(endDirection, end, 1L);
                    boolean reversed = TextRangeUtils.isReversed(transformedRange);
                    previousSelection = new HandleRange(startHandle, endHandle, reversed);
                }
                SelectionOffsets offsets = new SelectionOffsets(startOffset, endOffset, previousRawOffset, layout);
                SelectionSnapshot snapshot = new SelectionSnapshot(isStartHandle, previousSelection, offsets);
                // If the same handle produced the same offsets as the last event, the method
                // returns before the snapshot is stored, so nothing changes.
                if (previousSelection != null && previousSnapshot != null && isStartHandle == previousSnapshot.isStartHandle) {
                    SelectionOffsets previousOffsets = previousSnapshot.offsets;
                    if (startOffset == previousOffsets.startOffset && endOffset == previousOffsets.endOffset) {
                        return originalRange;
                    }
                }
                textSelectionState.lastSelectionResult = snapshot;
                textSelectionState.previousOffset = offsetForPosition;
                SelectionOffsets current = snapshot.offsets;

                HandleRange selection;
                // Kind 19 keeps the raw offsets. Kinds 20 and 21 snap the range through
                // adjustByBoundary. Any other kind moves only the dragged handle and keeps the
                // other anchor.
                switch (binding.kind) {
                    case 19: {
                        HandleOffset startAnchor = current.anchorAt(current.startOffset);
                        HandleOffset endAnchor = current.anchorAt(current.endOffset);
                        boolean crossed = snapshot.crossStatus() == HandleCrossing.CROSSED;
                        selection = new HandleRange(startAnchor, endAnchor, crossed);
                        break;
                    }
                    case 20:
                        selection = SelectionOps.adjustByBoundary(snapshot, StudyApi.SELECT_ALL);
                        break;
                    case 21:
                        selection = SelectionOps.adjustByBoundary(snapshot, StudyApi.PARAGRAPH);
                        break;
                    default: {
                        selection = snapshot.previousSelection;
                        if (selection == null) {
                            selection = SelectionOps.adjustByBoundary(snapshot, StudyApi.SELECT_ALL);
                            break;
                        }
                        HandleOffset previousAnchor = selection.end;
                        HandleOffset startAnchor = selection.start;

                        HandleOffset newEnd;
                        HandleOffset updated;
                        // For the start handle, previousAnchor is switched to the old start so the
                        // equality check below compares the handle that moved.
                        if (snapshot.isStartHandle) {
                            updated = SelectionOps.updateAnchor(snapshot, current, startAnchor);
                            newEnd = previousAnchor;
                            previousAnchor = startAnchor;
                            startAnchor = updated;
                        } else {
                            updated = SelectionOps.updateAnchor(snapshot, current, previousAnchor);
                            newEnd = updated;
                        }
                        // The moved handle kept its place: keep the previous selection
                        if (Checks.equal(updated, previousAnchor)) {
                            break;
                        }
                        // The range counts as crossed when the snapshot reports crossing. It also
                        // counts when the offsets collapsed while start lies after end.
                        boolean crossed = snapshot.crossStatus() == HandleCrossing.CROSSED || (snapshot.crossStatus() == HandleCrossing.COLLAPSED && startAnchor.offset > newEnd.offset);
                        selection = SelectionOps.ensureNonEmpty(new HandleRange(startAnchor, newEnd, crossed), snapshot);
                        break;
                    }
                }
                // Anchors are in transformed offsets and must be mapped back before they are
                // compared with the original range.
                long newRange = CoroutineUtils.packInts(mapping.transformedToOriginal(selection.start.offset), mapping.transformedToOriginal(selection.end.offset));
                if (TextRangeUtils.areEqual(newRange, originalRange)) {
                    return originalRange;
                }


                boolean onlyReversed;
                boolean bothCollapsed;
                // onlyReversed is true when the new range is just the old one with its ends
                // swapped, for example (7,3) against (3,7).
                if (TextRangeUtils.isReversed(newRange) == TextRangeUtils.isReversed(originalRange)) {
                    onlyReversed = false;
                } else {
                    onlyReversed = TextRangeUtils.areEqual(CoroutineUtils.packInts((int) (newRange & 4294967295L), (int) (newRange >> 32)), originalRange);
                }
                if (TextRangeUtils.isCollapsed(newRange) && TextRangeUtils.isCollapsed(originalRange)) {
                    bothCollapsed = true;
                } else {
                    bothCollapsed = false;
                }
                // Haptic feedback fires only for touch on non-empty text. It is skipped when the
                // range merely flipped direction or stayed collapsed.
                if (isTouch && text.value.length() > 0 && !onlyReversed && !bothCollapsed) {
                    HapticFeedbackPerformer haptics = textSelectionState.hapticFeedback;
                    if (haptics != null) {
                        haptics.perform(9);
                    }
                }
                BookSettings newValue = createSelection(text, newRange);
                textSelectionState.onValueChange.invoke(newValue);
                // For non-touch input, handles are shown exactly when the new range is non-empty.
                if (!isTouch) {
                    textSelectionState.setShowHandles(!TextRangeUtils.isCollapsed(newRange));
                }
                TextLayoutState textLayoutState2 = textSelectionState.layoutState;
                if (textLayoutState2 != null) {
                    textLayoutState2.collapsedState.setValue(isTouch);
                }
                TextLayoutState textLayoutState3 = textSelectionState.layoutState;
                if (textLayoutState3 != null) {
                    // Each selection handle is visible only for a non-empty range and only while
                    // its position is in bounds. The cursor is visible only for an empty range.
                    textLayoutState3.startHandleVisible.setValue(!TextRangeUtils.isCollapsed(newRange) && FontUtils.isHandleInBounds(textSelectionState, true));
                }
                TextLayoutState textLayoutState4 = textSelectionState.layoutState;
                if (textLayoutState4 != null) {
                    textLayoutState4.endHandleVisible.setValue(!TextRangeUtils.isCollapsed(newRange) && FontUtils.isHandleInBounds(textSelectionState, false));
                }
                TextLayoutState textLayoutState5 = textSelectionState.layoutState;
                if (textLayoutState5 != null) {
                    textLayoutState5.cursorVisible.setValue(TextRangeUtils.isCollapsed(newRange) && FontUtils.isHandleInBounds(textSelectionState, true));
                }
                return newRange;
            }
        }
        // Without a layout, no offset can be resolved from the pointer.
        return TextRangeUtils.ZERO;
    }

    public static BookSettings createSelection(AnnotatedText text, long range) {
        return new BookSettings(text, range, null);
    }

}
