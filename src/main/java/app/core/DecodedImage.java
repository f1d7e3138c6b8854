package app.core;

import android.graphics.Bitmap;

/** A decoded image: its bitmap. */
public final class DecodedImage {
    public final Bitmap bitmap;

    public DecodedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
