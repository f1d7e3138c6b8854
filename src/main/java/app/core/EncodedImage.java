package app.core;

/** An image as base64 text (StudyTaskLambda case 0 decodes it). */
public final class EncodedImage {
    public final String data;

    public EncodedImage(String data) {
        this.data = data;
    }
}
