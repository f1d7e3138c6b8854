package app.core;

import java.util.List;
import org.json.JSONArray;

/** QuizStore's JSON writers and cache keys under the names some callers use. */
public final class QuizJson {
    public static final ChangeLog changes = new ChangeLog(QuizStore.changes);

    private QuizJson() {
    }

    public static JSONArray stringsToJson(List list) {
        return QuizStore.toJsonArray(list);
    }

    public static JSONArray questionsToJson(List list) {
        return QuizStore.questionsToJson(list);
    }

    public static JSONArray fillQuestionsToJson(List list) {
        return QuizStore.fillQuestionsToJson(list);
    }

    /** The cache key of a storage key (QuizStore.snapshot). */
    public static String storeKey(AppContext appContext, String key) {
        return QuizStore.snapshot(appContext, key);
    }
}
