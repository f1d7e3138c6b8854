package app.core;

public final class Toaster {
    private Toaster() {
    }

    public static void show(String message) {
        Toaster2.show(message);
    }

    /** kotlin.io's InputStream.copyTo(out) with the default 8 KiB buffer; returns the bytes copied. */
    public static long D(java.io.InputStream input, java.io.OutputStream output) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** kotlin.io's InputStream.copyTo(out) with its default 8 KiB buffer; returns the bytes copied. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** The model download card's start-button content (a RowScope lambda), see ScreenLambdaContents. */
    public static final kotlin.jvm.functions.Function3 DEFAULT_PADDING = ScreenLambdaContents.downloadModel;

    /** The speech dialog's pending-chapters button label. GUESS: not in the first commit. */
    public static final LabelContent taskButtonContent = new LabelContent("\u751f\u6210\u5269\u4f59\u7ae0\u8282");
    /** The speech dialog's queued-jobs button label. GUESS: not in the first commit. */
    public static final LabelContent countButtonContent = new LabelContent("\u53d6\u6d88\u6392\u961f");
    /** The speech dialog's confirmation title. GUESS: not in the first commit. */
    public static final LabelContent dialogTitle = new LabelContent("\u786e\u8ba4\u751f\u6210");
}
