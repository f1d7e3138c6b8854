/*
 * Holds Compose-observable login status and username for the quiz home-screen widgets.
 * refreshWidgets recomputes both values from AuthUtils.hasToken and the "server_store_enc" store.
 * It then rebuilds the views of each placed QuizWidgetReceiver widget and calls
 * ChapterPanel.updateFor. isLoggedIn reads only the cached state, so it reports false until a
 * refresh has set it.
 */
package app.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import cn.juhua.android.widget.QuizWidgetReceiver;
import androidx.compose.runtime.MutableState;

public abstract class QuizWidgetState {
    public static final MutableState loggedIn = ChapterPanel.mutableValueOf(false);
    public static final MutableState username = ChapterPanel.mutableValueOf("");

    public static boolean isLoggedIn() {
        return ((Boolean) loggedIn.getValue()).booleanValue();
    }

    public static void refreshWidgets() {
        boolean loggedInNow = AuthUtils.hasToken(AppContext.INSTANCE);
        loggedIn.setValue(Boolean.valueOf(loggedInNow));
        String usernameNow = "";
        if (loggedInNow) {
            String it = AppContext.store("server_store_enc").preferences.getString("username", "");
            // When logged out, the username is reset to "", and a null stored value also becomes
            // "".
            usernameNow = it != null ? it : "";
        }
        username.setValue(usernameNow);
        Application context = AppHolder.application();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int receiverMarker = QuizWidgetReceiver.marker;
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, QuizWidgetReceiver.class));
        NullChecks.requireNotNull(ids);
        int count = ids.length;
        for (int index = 0; index < count; ++index) {
            int appWidgetId = ids[index];
            // Each widget id gets freshly built views from ErrorPanel.widgetViews, so no views are
            // reused between widgets.
            manager.updateAppWidget(appWidgetId, ErrorPanel.widgetViews(context, Integer.valueOf(appWidgetId)));
        }
        ChapterPanel.updateFor(AppHolder.application());
    }
}
