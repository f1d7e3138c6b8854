/*
 * Starts loading the emoji font on the given executor and reports the outcome through callback. A
 * missing font provider is turned into a RuntimeException. That exception, and any other Throwable
 * thrown in this method, goes to callback.onFailed, and the executor is then shut down.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitRunnable implements Runnable {
    public final SqlDatabase request;
    public final BufferUtils callback;
    public final ThreadPoolExecutor executor;

    public EmojiInitRunnable(SqlDatabase request, BufferUtils callback, ThreadPoolExecutor executor) {
        this.request = request;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        SqlDatabase request = this.request;
        BufferUtils callback = this.callback;
        ThreadPoolExecutor executor = this.executor;
        try {
            EmojiFontConfig emojiFontProvider = UiHelpers.loadEmojiFontProvider(request.context);
            if (emojiFontProvider == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontMetadataLoader fontRequestHelper = (FontMetadataLoader) emojiFontProvider.loader;
            // The executor is written under the loader's lock before load is called, so the loader
            // already holds it when loading begins.
            synchronized (fontRequestHelper.lock) {
                fontRequestHelper.executor = executor;
            }
            emojiFontProvider.loader.load(new EmojiLoadCallback(callback, executor));
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
