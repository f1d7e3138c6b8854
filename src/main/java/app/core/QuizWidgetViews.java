package app.core;

import android.content.Context;
import android.widget.RemoteViews;
import cn.juhua.android.R;
import java.util.List;

/**
 * The home-screen quiz widget's views: the current chapter's knowledge points when the widget
 * display_mode is "knowledge", else its current choice question and options (QuizStore).
 * Written once; ErrorPanel's widget members and QuizWidgetReceiver delegate here.
 */
public final class QuizWidgetViews {
    private QuizWidgetViews() {
    }

    public static RemoteViews build(Context context, Integer widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.quiz_widget);
        AppContext appContext = AppContext.INSTANCE;
        String mode = AppContext.open("widget").prefs.getString("display_mode", null);
        String text = "";
        String options = "";
        if ("knowledge".equals(mode)) {
            text = String.join("\n", (List<String>) QuizStore.getCurrentKnowledgePoints(appContext));
        } else {
            List questions = QuizStore.getCurrentQuestions(appContext);
            if (!questions.isEmpty()) {
                int index = QuizStore.getIndex(appContext);
                ExerciseItem item = (ExerciseItem) questions.get(index >= 0 && index < questions.size() ? index : 0);
                text = item.question;
                options = String.join("\n", (List<String>) item.options);
            }
        }
        views.setTextViewText(R.id.quiz_widget_text, text);
        views.setTextViewText(R.id.quiz_widget_options, options);
        return views;
    }
}
