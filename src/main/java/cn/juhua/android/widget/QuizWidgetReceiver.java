package cn.juhua.android.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import app.core.QuizWidgetViews;

/**
 * The home-screen quiz widget's provider (declared in the manifest). Callers read one static int of
 * it before listing its placed instances (R8 left that read in place of the class's init); it is
 * written once, the other names they read it by point at it.
 */
public class QuizWidgetReceiver extends AppWidgetProvider {
    public static final int stability = 0;
    public static final int widgetCode = stability;
    public static final int marker = stability;
    public static final int RECEIVER_ID = stability;
    public static final int widgetType = stability;

    /** Draws each placed instance with the app's widget views (QuizWidgetViews.build). */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, QuizWidgetViews.build(context, Integer.valueOf(id)));
        }
    }
}
