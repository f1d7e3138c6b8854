/*
 * Iterates keys of a zm2 map that is stored as a tree of du3 nodes, keeping per-depth cursors in
 * the eu3 path array it inherits. next records the key at the current cursor before advancing.
 * remove deletes that key through rw3.s(map) and then rebuilds the path from the root so iteration
 * continues after it. A snapshot of map.e detects changes made outside the iterator.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class an2 extends ym2 {
    /**
     * The key returned by the last next, held so remove can delete it. f marks whether such a key
     * is pending.
     */
    public Object e;
    public final zm2 d;
    public boolean f;
    public int g;

    public an2(zm2 map, eu3[] path) {
        super(map.c, path);
        this.d = map;
        this.g = map.e;
    }

    @Override
    public final Object next() {
        // A mismatch between map.e and the snapshot g throws ConcurrentModificationException
        // before any cursor is read.
        if (this.d.e != this.g) {
            throw new ConcurrentModificationException();
        } else if (this.c) {
            eu3 current = this.a[this.b];
            this.e = current.a[current.c];
            this.f = true;
            return super.next();
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        // remove is legal only once after each next; a second call, or a call before any next,
        // throws IllegalStateException.
        if (this.f) {
            boolean hasNext = this.c;
            zm2 map = this.d;
            if (hasNext) {
                if (hasNext) {
                    eu3 current = this.a[this.b];
                    // The key under the cursor is read before the removal so the path can be
                    // rebuilt toward it from the new root. A null key uses hash 0.
                    Object key = current.a[current.c];
                    rw3.s(map).remove(this.e);
                    c(key == null ? 0 : key.hashCode(), map.c, key, 0);
                } else {
                    throw new NoSuchElementException();
                }
            } else {
                rw3.s(map).remove(this.e);
            }
            this.e = null;
            this.f = false;
            // Refreshing the snapshot makes the iterator's own removal pass the next check in
            // next.
            this.g = map.e;
            return;
        }
        throw new IllegalStateException();
    }

    public final void c(int hash, du3 node, Object key, int depth) {
        // Each depth consumes 5 hash bits: depth 6 gives shift 30 and still uses the bitmap
        // lookup, while depth 7 gives shift 35 and scans the node's entries linearly.
        int shift = depth * 5;
        eu3[] path = this.a;
        if (shift > 30) {
            eu3 level = path[depth];
            Object[] entries = node.d;
            level.a(entries.length, 0, entries);
            while (true) {
                eu3 current = path[depth];
                if (!Intrinsics.areEqual(current.a[current.c], key)) {
                    // Entries are stored in key/value pairs, so the cursor moves 2 slots per step
                    // until it lands on the wanted key.
                    path[depth].c += 2;
                } else {
                    this.b = depth;
                    return;
                }
            }
        } else {
            int bit = 1 << rw3.B(hash, shift);
            if (node.h(bit)) {
                int entryIndex = node.f(bit);
                eu3 level = path[depth];
                Object[] entries = node.d;
                // Entry cursors span bitCount(node.a) * 2 slots, two per entry, starting at the
                // slot for this bit.
                level.a(Integer.bitCount(node.a) * 2, entryIndex, entries);
                this.b = depth;
                return;
            }
            int nodeIndex = node.t(bit);
            du3 child = node.s(nodeIndex);
            eu3 level = path[depth];
            Object[] entries = node.d;
            level.a(Integer.bitCount(node.a) * 2, nodeIndex, entries);
            // The key lies below this node, so the path records the child's index and the search
            // continues one level deeper.
            c(hash, child, key, depth + 1);
        }
    }
}
