package app.core;

/** One page image for organize: its base64 JPEG text (AiClient.encodeImage), or null when it can't be read. */
public final class ImageSource implements Action {
    public final AppContext context;
    public final String path;

    public ImageSource(AppContext context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public Object a() {
        try {
            return AiClient.encodeImage(path);
        } catch (Throwable e) {
            return null;
        }
    }
}
