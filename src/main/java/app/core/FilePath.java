/*
 * Wraps a path string and runs file operations on it through java.io.File, joining child names
 * with FileUtils.joinPath. Failing reads fall back to defaults instead of throwing: length() gives
 * 0 and readBytes() an empty array. Several methods only forward to another one.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FilePath {
    public final String path;

    public FilePath(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
    }

    /**
     * The joined path is built first because this(...) must come first. The null checks on parent
     * and child therefore run only after joinPath has used them.
     */
    public FilePath(FilePath filePath, String str) {
        this(FileUtils.joinPath(filePath.path, str));
        Intrinsics.checkNotNullParameter(filePath, "parent");
        Intrinsics.checkNotNullParameter(str, "child");
    }

    public final void delete() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        // Deletion goes through ErrorPanel.deletePath with the raw path string.
        ErrorPanel.deletePath(str);
    }

    public final boolean exists() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        return new File(str).exists();
    }

    // Last path segment, ignoring trailing slashes.
    public final String name() {
        char[] cArr = {'/'};
        String trimmed = StringUtils.trimEnd(this.path, cArr);
        // Example: "a/b/" trims to "a/b" and gives "b". "plain" has no slash, so the trimmed
        // string itself is returned.
        return StringUtils.substringAfterLast(trimmed, '/', trimmed);
    }

    public final boolean isDirectory() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        return new File(str).isDirectory();
    }

    public final long length() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        Object result;
        try {
            result = new File(str).length();
        } catch (Throwable th) {
            result = StudyScreenKt.createFailure(th);
        }
        Long fallback = 0L;
        // File.length() already gives 0 for a missing file, and any throwable is turned into a
        // Failure and mapped to 0. Callers therefore cannot tell an empty file from an error.
        return ((Number) (result instanceof Failure ? fallback : result)).longValue();
    }

    public final ArrayList listFiles() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        // File.list() returns null when the path is not a readable directory; that case becomes an
        // empty list instead of null.
        String[] list = new File(str).list();
        Iterable list2 = null;
        if (list != null) {
            list2 = CharUtils2.toList(list);
        }
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            // Each name is joined onto this path, so the results are full paths, not bare names.
            arrayList.add(new FilePath(FileUtils.joinPath(str, (String) it.next())));
        }
        return arrayList;
    }

    /** The same as exists(). */
    public final boolean exists2() {
        return exists();
    }

    /** The directory and its parents, created as in ensureDirectory. */
    public final boolean mkdirs() {
        return ensureDirectory();
    }

    public final boolean ensureDirectory() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        File file = new File(str);
        // Gives true if the path is already a directory and false if it exists as something else.
        // Otherwise it gives the result of creating the directory along with any missing parents.
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    public final byte[] readBytes() {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        Object result;
        try {
            result = AppUtils2.readFileBytes(new File(str));
        } catch (Throwable th) {
            result = StudyScreenKt.createFailure(th);
        }
        byte[] empty = new byte[0];
        // Any read failure yields an empty array, which looks the same as an empty file.
        return (byte[]) (result instanceof Failure ? empty : result);
    }

    public final void writeBytes(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "path");
        File file = new File(str);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // Parent directories are created before writing; the mkdirs result is not checked.
            parentFile.mkdirs();
        }
        AppUtils2.writeFileBytes(file, bArr);
    }

    @Override
    public final String toString() {
        // Returns the path exactly as given, with no normalization.
        return this.path;
    }

    /** The last path segment (name()). */
    public final String normalize() {
        return name();
    }

    public final void deletePath() {
        // Same as delete().
        delete();
    }

    /** isDirectory under the name the audio cache and crash reporter use. */
    public final boolean isDirectory2() {
        return isDirectory();
    }
}
