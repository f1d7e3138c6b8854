/*
 * Renders one page of text lines into a 1018×1440 JPEG and returns the page index together with
 * the file path. call turns each PageLine's heading flag into a baseline and size, draws the lines
 * in a serif face on a white bitmap, and writes the file into the directory. Any throwable leaves
 * unchanged through rethrow; a() is the Action entry point.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PageImageRenderer implements Action {
    public final ArrayList lines;
    public final int pageIndex;
    public final FilePath directory;
    public final long timestamp;

    public PageImageRenderer(ArrayList lines, int pageIndex, FilePath directory, long timestamp) {
        this.lines = lines;
        this.pageIndex = pageIndex;
        this.directory = directory;
        this.timestamp = timestamp;
    }

    @Override
    public final Object a() {
        return call();
    }

    public final Object call() {
        try {
            ArrayList<TextDrawItem> items = new ArrayList<>();
            // top is the running baseline. A heading adds 40 before itself and uses size 40; body
            // text uses 26. Starting from 48, a heading lands at y=128 and leaves top at 144; a
            // body line after it lands at 170, and top moves to 179.1.
            float top = 48.0f;
            // lines holds one Iterable of PageLine per page, so pageIndex must be a valid index
            // into it.
            for (PageLine pageLine : (Iterable<PageLine>) this.lines.get(this.pageIndex)) {
                float size = pageLine.heading ? 40.0f : 26.0f;
                if (pageLine.heading) {
                    top += 40.0f;
                }
                top += size;
                String text = pageLine.text;
                boolean heading = pageLine.heading;
                items.add(new TextDrawItem(text, top, size, heading));
                top += heading ? 16.0f : 9.1f;
            }
            // The page number in the name is one-based: timestamp 42 and pageIndex 0 give
            // p42_1.jpg.
            FilePath filePath = new FilePath(this.directory, "p" + this.timestamp + "_" + (this.pageIndex + 1) + ".jpg");
            Set entries = PageFiles.entries;
            String path = filePath.path;
            Intrinsics.checkNotNullParameter(path, "filePath");
            Bitmap bitmap = Bitmap.createBitmap(1018, 1440, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // -1 fills the page with opaque white; the paint below uses -16777216, opaque black,
            // and flag 1 for anti-aliasing.
            canvas.drawColor(-1);
            Paint textPaint = new TextPaint(1);
            textPaint.setColor(-16777216);
            for (TextDrawItem textDrawItem : items) {
                textPaint.setTextSize(textDrawItem.sizePx);
                // Style 1 is bold and 0 is normal; every line starts 48 px from the left edge.
                Typeface typeface = Typeface.create(Typeface.SERIF, textDrawItem.bold ? 1 : 0);
                Intrinsics.checkNotNullExpressionValue(typeface, "create(...)");
                textPaint.setTypeface(typeface);
                canvas.drawText(textDrawItem.text, 48.0f, textDrawItem.y, textPaint);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
            // If compress fails, the stream is closed through closeSafely with that throwable,
            // which is then rethrown; on success the stream is closed before the bitmap is
            // recycled.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, RangeUtils.clamp(82, 1, 100), fileOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    UiHelpers.closeSafely(fileOutputStream, e);
                }
            }
            fileOutputStream.close();
            bitmap.recycle();
            return new ChunkPair(Integer.valueOf(this.pageIndex), filePath);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
