/*
 * Reads a file through 4096-byte pages and exposes it both as an InputStream and as a
 * SeekableInput with a movable position. seek is the only place pages are loaded: it rounds the
 * target down to a page start, takes the page from pageCache or reads it from the file, and sets
 * bufferOffset inside it. read, skip and peek advance position and bufferOffset together within
 * the current page and call seek at a page boundary, so the two must stay in step.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class RandomAccessByteStream extends InputStream implements SeekableInput
{
    public final int bufferSize;
    public final RandomAccessFile file;
    public final long length;
    /**
     * A mask that clears the low 12 bits; for example 10000 & -4096 is 8192, so seek(10000) uses
     * the page at 8192 with bufferOffset 1808.
     */
    public final long invalidPosition;
    public final int maxCacheEntries;
    public byte[] spareBuffer;
    public final TermCache pageCache;
    public long currentPageStart;
    public byte[] currentBuffer;
    public int bufferOffset;
    public long position;
    
    public RandomAccessByteStream(final File file) throws IOException {
        super();
        this.bufferSize = 4096;
        this.invalidPosition = -4096L;
        this.maxCacheEntries = 1000;
        this.spareBuffer = null;
        this.pageCache = new TermCache(this);
        // Starting at -1, which no page start equals, makes the seek(0L) at the end of the
        // constructor load the first page.
        this.currentPageStart = -1L;
        this.currentBuffer = new byte[4096];
        this.bufferOffset = 0;
        this.position = 0L;
        this.file = new RandomAccessFile(file, "r");
        this.length = file.length();
        this.seek(0L);
    }
    
    public final void skipBack(final int count) throws IOException {
        this.seek(this.position - count);
    }
    
    @Override
    public final int available() {
        // Capped at Integer.MAX_VALUE because the remaining count is a long.
        return (int)Math.min(this.length - this.position, 2147483647L);
    }
    
    @Override
    public final void close() throws IOException {
        this.file.close();
        this.pageCache.clear();
    }
    
    @Override
    public final long getPosition() {
        return this.position;
    }
    
    @Override
    public final boolean isAtEnd() throws IOException {
        return this.peek() == -1;
    }
    
    @Override
    public final long length() {
        return this.length;
    }
    
    /**
     * Reads one byte and steps back, so position ends unchanged; at the end read gives -1 and no
     * step back is made.
     */
    public final int peek() throws IOException {
        final int read = this.read();
        if (read != -1) {
            this.skipBack(1);
        }
        return read;
    }
    
    @Override
    public final int read() throws IOException {
        final long position = this.position;
        if (position >= this.length) {
            return -1;
        }
        // An offset equal to bufferSize means the page is used up; seeking to the same position
        // loads the next page, whose start it is.
        if (this.bufferOffset == this.bufferSize) {
            this.seek(position);
        }
        ++this.position;
        return this.currentBuffer[this.bufferOffset++] & 0xFF;
    }
    
    @Override
    public final int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }
    
    @Override
    public final int read(final byte[] array, final int offset, final int count) throws IOException {
        final long position = this.position;
        final long length = this.length;
        if (position >= length) {
            return -1;
        }
        final int bufferOffset = this.bufferOffset;
        final int bufferSize = this.bufferSize;
        if (bufferOffset == bufferSize) {
            this.seek(position);
        }
        // Copies only what is left in the current page, so one call can return fewer bytes than
        // count; at position 4090 a request for 100 returns 6.
        int min = Math.min(bufferSize - this.bufferOffset, count);
        // Near the end the copy is also clamped to the bytes left in the file: with length 5000 at
        // position 4500, at most 500 are copied.
        if (length - this.position < bufferSize) {
            min = Math.min(min, (int)(length - this.position));
        }
        System.arraycopy(this.currentBuffer, this.bufferOffset, array, offset, min);
        this.bufferOffset += min;
        this.position += min;
        return min;
    }
    
    @Override
    public final void seek(final long newPosition) throws IOException {
        final long pageStart = this.invalidPosition & newPosition;
        if (pageStart != this.currentPageStart) {
            final Long key = pageStart;
            final TermCache pageCache = this.pageCache;
            byte[] page = (byte[])pageCache.get(key);
            if (page == null) {
                // page not cached yet: fill a buffer from the file
                this.file.seek(pageStart);
                page = this.spareBuffer;
                final int bufferSize = this.bufferSize;
                if (page != null) {
                    this.spareBuffer = null;
                }
                else {
                    page = new byte[bufferSize];
                }
                int read;
                // Repeats until the page is full or the file ends; a short last page leaves its
                // tail unfilled, and read never returns those bytes because it stops at length.
                for (int filled = 0; filled < bufferSize; filled += read) {
                    read = this.file.read(page, filled, bufferSize - filled);
                    if (read < 0) {
                        break;
                    }
                }
                pageCache.put(pageStart, page);
            }
            this.currentPageStart = pageStart;
            this.currentBuffer = page;
        }
        this.bufferOffset = (int)(newPosition - this.currentPageStart);
        this.position = newPosition;
    }
    
    @Override
    public final long skip(long n) throws IOException {
        final long position = this.position;
        final long length = this.length;
        // n is clamped to the bytes left; a skip that stays inside the current page only moves the
        // offset, and anything longer goes through seek.
        if (length - position < n) {
            n = length - position;
        }
        final int bufferSize = this.bufferSize;
        if (n < bufferSize && this.bufferOffset + n <= bufferSize) {
            this.bufferOffset += (int)n;
            this.position = position + n;
            return n;
        }
        this.seek(position + n);
        return n;
    }
}
