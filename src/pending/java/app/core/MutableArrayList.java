/*
 * Array-backed random-access list whose mutators are gated by the inherited mutability check. size
 * counts the live slots at the front of elements. add grows the array by half plus one when full,
 * insert and remove shift elements in place, and each change bumps modCount. EMPTY is a shared
 * zero-length instance marked immutable.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableArrayList extends LockableList implements RandomAccess {
    public static final MutableArrayList EMPTY;
    public Object[] elements;
    public int size;

    static {
        MutableArrayList empty = new MutableArrayList(0, new Object[0]);
        EMPTY = empty;
        empty.isMutable = false;
    }

    /**
     * The given array is stored without copying and size is taken as given, so size must not
     * exceed elements.length.
     */
    public MutableArrayList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > this.size) {
            StringBuilder message = MessageBuilder.start(index, "Index:", ", Size:");
            message.append(this.size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        Object[] current = this.elements;
        int count = this.size;
        if (count < current.length) {
            System.arraycopy(current, index, current, index + 1, count - index);
        } else {
            // When full, the new array is filled by two copies around the gap at index, so no
            // second shift is needed; capacity grows 0→1, 4→7, 10→16.
            Object[] grown = new Object[((count * 3) / 2) + 1];
            System.arraycopy(current, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = grown;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        int count = this.size;
        Object[] current = this.elements;
        if (count == current.length) {
            this.elements = Arrays.copyOf(current, ((count * 3) / 2) + 1);
        }
        Object[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final CopyableList copyWithSize(int capacity) {
        // The copy has the requested capacity and the same size; a capacity below size throws
        // IllegalArgumentException.
        if (capacity >= this.size) {
            return new MutableArrayList(this.size, Arrays.copyOf(this.elements, capacity));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object removed = current[index];
        int count = this.size;
        // Removing the last element needs no shift, only a smaller size.
        if (index < count - 1) {
            System.arraycopy(current, index + 1, current, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object previous = current[index];
        current[index] = element;
        // Replacing an element also counts as a change: modCount is bumped.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size - 1; the message carries both the index and the size.
        if (index < 0 || index >= this.size) {
            StringBuilder message = MessageBuilder.start(index, "Index:", ", Size:");
            message.append(this.size);
            throw new IndexOutOfBoundsException(message.toString());
        }
    }
}
