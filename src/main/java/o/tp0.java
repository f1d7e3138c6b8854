/*
 * Read-only iterator whose behaviour is chosen by its constructor. Over a up0 it skips that
 * object's leading count of elements. Over a plain iterator it pairs each element with its
 * zero-based position as an IndexedValue. Field c is the remaining skip count in the first case
 * and the next index in the second. remove always throws UnsupportedOperationException.
 */
package o;

import kotlin.collections.IndexedValue;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class tp0
        implements Iterator, hj1 {

    public final Iterator b;
    public int c;
    public final int a;

    public tp0(Iterator iterator) {
        this.a = 1;
        Intrinsics.checkNotNullParameter(iterator, "iterator");

        this.b = iterator;

    }
    public tp0(up0 wrap) {
        this.a = 0;
        this.b = wrap.a.iterator();
        // The skip is lazy: nothing is consumed until the first hasNext or next.
        this.c = wrap.b;
    }

    @Override
    public final boolean hasNext() {
        switch (this.a) {
            case 0:
                int remainCount;
                Iterator il;
                do {

                    // Each skipped element lowers c, so the skip runs only once. Example: c = 2
                    // over x, y, z makes z the first element returned.
                    remainCount = this.c;
                    il = this.b;
                    if (remainCount > 0) {
                        if (il.hasNext()) {
                            il.next();
                            remainCount--;
                            this.c = remainCount;
                            continue;
                        } else {
                            break;
                        }
                    }

                    break;
                } while (true);
                return il.hasNext();

            default:
                return this.b.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.a) {
            case 0:
                while (true) {
                    int remainCount = this.c;
                    Iterator il = this.b;
                    if (remainCount > 0) {
                        if (il.hasNext()) {
                            il.next();
                            this.c = remainCount - 1;
                            continue;
                        }
                    }
                    return il.next();
                }

            default:
                int i2 = this.c;
                this.c = i2 + 1;
                // After Integer.MAX_VALUE elements the counter wraps negative, and
                // throwIndexOverflow is called instead of returning a negative index.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                return new IndexedValue(i2, this.b.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }
}
