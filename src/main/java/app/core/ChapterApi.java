package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter requests QuestionLoadCoroutine id 0 makes: splitChapters is AiClient's
 * requestChapterStarts (numbered full text, chapter starts as LineMarker, null after three failed
 * posts), requestChapters is AiClient.extractChapters (page uris fanned out to probe tasks).
 */
public final class ChapterApi {
    public static final ChapterApi INSTANCE = new ChapterApi();

    /**
     * Id 0's progress callback for requestChapters (R8 lambda 7): it captures nothing, so the
     * progress text goes nowhere.
     */
    public static final ProgressListener NO_PROGRESS = new ProgressListener() {
        @Override
        public void onProgress(String text) {
        }

        @Override
        public kotlin.Unit invoke(Integer done, Integer total) {
            update(done, total);
            return kotlin.Unit.INSTANCE;
        }
    };

    private ChapterApi() {
    }

    public static List splitChapters(String requestId, ArrayList lines) {
        return AiClient.requestChapterStarts(requestId, lines);
    }

    public static List requestChapters(AppContext context, List uris, String preferredChapterTitle, ProgressListener progress, int mask) {
        return AiClient.extractChapters(context, uris, preferredChapterTitle, progress, mask);
    }
}
