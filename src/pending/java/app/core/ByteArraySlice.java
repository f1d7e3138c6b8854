/*
 * Read-only view of a range of a byte array, where index i maps to position offset + i of d. The
 * constructor passes the bounds to zt.b before storing them; a checks i against length, while i
 * does no check.
 */
package app.core;

public final class ByteArraySlice extends wt {
    public final int length;
    public final int offset;

    public ByteArraySlice(final int offset, final byte[] array, final int length) {
        super(array);
        zt.b(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte a(final int i) {
        final int length = this.length;
        // One test covers both ends. With length 4, i = 4 gives 4 - 5 = -1 and i = -1 makes the OR
        // negative, so both throw; i = 3 gives 0 | 3 = 3 and passes.
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(JsonBuilders.concat(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(JsonBuilders.concat("Index > length: ", ", ", i, length));
        }
        return this.d[this.offset + i];
    }

    @Override
    public final void d(final byte[] array, final int n) {
        // Copies the first n bytes of the slice into the start of array.
        System.arraycopy(this.d, this.offset, array, 0, n);
    }

    @Override
    public final int g() {
        return this.offset;
    }

    @Override
    public final byte i(final int n) {
        return this.d[this.offset + n];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
