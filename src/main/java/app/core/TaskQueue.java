/*
 * Keeps DelayedTask entries in an array-backed binary min-heap ordered by their compareTo, so the
 * smallest entry sits at index 0. Each entry records its owning queue and its heapIndex, which
 * swap keeps current. That index lets removeAt take an entry out of any slot. The size lives in a
 * volatile field read and written through a field updater.
 */
package app.core;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public class TaskQueue {
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "_size$volatile");
    private volatile int _size$volatile;
    public DelayedTask[] heap;

    /**
     * The array starts at 4 slots and doubles when full; for example, a fifth add copies into 8
     * slots. The new entry goes into the first free slot and then sifts up.
     */
    public final void add(DelayedTask delayedTask) {
        // Because of this cast, add only works on a ScheduledTaskQueue instance; any other
        // subclass throws ClassCastException.
        delayedTask.setHeap((ScheduledTaskQueue) this);
        DelayedTask[] delayedTaskArr = this.heap;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        if (delayedTaskArr == null) {
            delayedTaskArr = new DelayedTask[4];
            this.heap = delayedTaskArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= delayedTaskArr.length) {
            Object copy = Arrays.copyOf(delayedTaskArr, atomicIntegerFieldUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            delayedTaskArr = (DelayedTask[]) copy;
            this.heap = delayedTaskArr;
        }
        int index = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, index + 1);
        delayedTaskArr[index] = delayedTask;
        delayedTask.heapIndex = index;
        siftUp(index);
    }

    public final void siftUp(int i) {
        while (i > 0) {
            DelayedTask[] delayedTaskArr = this.heap;
            Intrinsics.checkNotNull(delayedTaskArr);
            // The parent of slot i is (i-1)/2, so slot 4 compares with slot 1. The loop stops once
            // the parent is not greater, so an equal parent stays in place.
            int i2 = (i - 1) / 2;
            DelayedTask delayedTask = delayedTaskArr[i2];
            Intrinsics.checkNotNull(delayedTask);
            DelayedTask delayedTask2 = delayedTaskArr[i];
            Intrinsics.checkNotNull(delayedTask2);
            if (delayedTask.compareTo(delayedTask2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Fills the gap with the last entry and restores heap order from slot i. The entry moves up if
     * it is smaller than its parent and otherwise moves down toward its smaller child. For
     * example, with 5 entries, removing slot 1 swaps slot 4 into slot 1. The removed task ends in
     * slot 4, where it is detached and cleared.
     */
    public final DelayedTask removeAt(int i) {
        DelayedTask[] delayedTaskArr = this.heap;
        Intrinsics.checkNotNull(delayedTaskArr);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        // When i is the last slot, no entry needs moving or sifting.
        if (i < atomicIntegerFieldUpdater.get(this)) {
            swap(i, atomicIntegerFieldUpdater.get(this));
            siftDown:
            {
                int i2 = (i - 1) / 2;
                if (i > 0) {
                    DelayedTask delayedTask = delayedTaskArr[i];
                    Intrinsics.checkNotNull(delayedTask);
                    DelayedTask delayedTask2 = delayedTaskArr[i2];
                    Intrinsics.checkNotNull(delayedTask2);
                    if (delayedTask.compareTo(delayedTask2) < 0) {
                        swap(i, i2);
                        siftUp(i2);
                        break siftDown;
                    }
                }
                while (true) {
                    int i3 = (i * 2) + 1;
                    if (i3 >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    DelayedTask[] delayedTaskArr2 = this.heap;
                    Intrinsics.checkNotNull(delayedTaskArr2);
                    int i4 = i3 + 1;
                    if (i4 < atomicIntegerFieldUpdater.get(this)) {
                        DelayedTask delayedTask3 = delayedTaskArr2[i4];
                        Intrinsics.checkNotNull(delayedTask3);
                        DelayedTask delayedTask4 = delayedTaskArr2[i3];
                        Intrinsics.checkNotNull(delayedTask4);
                        // Picks the smaller child, preferring the left one on a tie.
                        if (delayedTask3.compareTo(delayedTask4) < 0) {
                            i3 = i4;
                        }
                    }
                    DelayedTask delayedTask5 = delayedTaskArr2[i];
                    Intrinsics.checkNotNull(delayedTask5);
                    DelayedTask delayedTask6 = delayedTaskArr2[i3];
                    Intrinsics.checkNotNull(delayedTask6);
                    if (delayedTask5.compareTo(delayedTask6) <= 0) {
                        break;
                    }
                    swap(i, i3);
                    i = i3;
                }
            }
        }
        DelayedTask delayedTask7 = delayedTaskArr[atomicIntegerFieldUpdater.get(this)];
        Intrinsics.checkNotNull(delayedTask7);
        // Detaches the removed task by setting its owner to null and its heapIndex to -1, and
        // nulls its slot so the array keeps no reference to it.
        delayedTask7.setHeap(null);
        delayedTask7.heapIndex = -1;
        delayedTaskArr[atomicIntegerFieldUpdater.get(this)] = null;
        return delayedTask7;
    }

    /**
     * Both slots must hold entries; the null checks throw otherwise.
     */
    public final void swap(int i, int i2) {
        DelayedTask[] delayedTaskArr = this.heap;
        Intrinsics.checkNotNull(delayedTaskArr);
        DelayedTask delayedTask = delayedTaskArr[i2];
        Intrinsics.checkNotNull(delayedTask);
        DelayedTask delayedTask2 = delayedTaskArr[i];
        Intrinsics.checkNotNull(delayedTask2);
        delayedTaskArr[i] = delayedTask;
        delayedTaskArr[i2] = delayedTask2;
        delayedTask.heapIndex = i;
        delayedTask2.heapIndex = i2;
    }
}
