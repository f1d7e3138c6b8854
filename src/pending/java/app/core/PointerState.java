/*
 * Snapshot of one pointer input pass holding the pointer list, the frame that carries the
 * MotionEvent, that event's button state, and a phase code derived in the constructor. The code
 * comes from the MotionEvent's masked action when an event exists, and otherwise from scanning the
 * pointer samples.
 */
package app.core;

import android.view.MotionEvent;

import java.util.List;

public final class PointerState {
    public final Object pointers;
    public final InputFrame event;
    public final int buttonState;
    public int phase;

    public PointerState(List list, InputFrame inputFrame) {
        this.pointers = list;
        this.event = inputFrame;
        MotionEvent motionEvent = null;
        // The MotionEvent sits two levels inside the frame, at inputFrame.value.value; without a
        // frame or an event, buttonState is 0.
        this.buttonState = (inputFrame != null ? (MotionEvent) ((InputFrame) inputFrame.value).value : null) != null ? ((MotionEvent) ((InputFrame) inputFrame.value).value).getButtonState() : 0;
        MotionEvent motionEvent2 = inputFrame != null ? (MotionEvent) ((InputFrame) inputFrame.value).value : null;
        if (motionEvent2 != null) {
            motionEvent2.getMetaState();
        }
        if (inputFrame != null) {
            motionEvent = (MotionEvent) ((InputFrame) inputFrame.value).value;
        }
        int i = 0;
        resolved:
        {
            // Without an event, the first matching sample decides: hasError gives 2, then
            // isIdleEnabled gives 1, checked in that order per sample; no match, including an
            // empty list, gives 3. The list must be non-null on this path.
            if (motionEvent == null) {
                int size = list.size();
                while (true) {
                    if (i < size) {
                        PointerSample change = (PointerSample) list.get(i);
                        if (AppUtils3.hasError(change)) {
                            i = 2;
                            break resolved;
                        }
                        if (AppUtils3.isIdleEnabled(change)) {
                            i = 1;
                            break resolved;
                        }
                        i++;
                    } else {
                        i = 3;
                        break resolved;
                    }
                }
            } else {
                // Maps DOWN and POINTER_DOWN to 1, UP and POINTER_UP to 2, MOVE and HOVER_MOVE to
                // 3, HOVER_ENTER to 4, HOVER_EXIT to 5 and SCROLL to 6; any other action, such as
                // CANCEL, leaves 0.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == 0) {
                    i = 1;
                } else if (actionMasked != 1) {
                    if (actionMasked == 2) {
                        i = 3;
                    } else if (actionMasked == 7) {
                        i = 3;
                    } else if (actionMasked == 8) {
                        i = 6;
                    } else if (actionMasked == 9) {
                        i = 4;
                    } else if (actionMasked == 10) {
                        i = 5;
                    } else if (actionMasked != 5) {
                        if (actionMasked == 6) {
                            i = 2;
                        }
                    } else {
                        i = 1;
                    }
                } else {
                    i = 2;
                }
            }
        }
        this.phase = i;
    }
}
