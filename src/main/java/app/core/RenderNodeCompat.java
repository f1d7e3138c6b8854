/*
 * Static pass-throughs to RenderNode property setters and to TextPaint.getTextRunCursor, gathering
 * these platform calls in one class.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.text.TextPaint;

public abstract class RenderNodeCompat {
    public static int previousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Cursor option 2 is CURSOR_BEFORE: it searches back from offset i2 within context 0 to i,
        // treating the text as left-to-right.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static int nextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Option 0 is CURSOR_AFTER, giving the next valid cursor position after offset i2.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 0);
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        // Declaring no overlapping content lets the platform apply alpha without an offscreen
        // layer.
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        // Passing false with a null paint drops a forced compositing layer; the method below
        // forces one with default paint.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
