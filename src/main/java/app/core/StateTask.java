/*
 * A Tic whose run() carries out one of many small state updates on two MutableState holders,
 * picked by the step fixed at construction. Most steps write fixed values into first and second. A
 * few steps read those holders to copy a Book, toggle and persist a per-book flag, bump a counter,
 * or pin and refresh home-screen quiz widgets. Each branch returns Unit except step 9, which
 * returns the old counter value.
 */
package app.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import cn.juhua.android.widget.QuizWidgetReceiver;

import java.util.concurrent.locks.ReentrantLock;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class StateTask implements Tic {
    public final MutableState first;
    public final MutableState second;
    /**
     * Values 0 to 22 each have their own case in run(), and any other value falls through to the
     * default.
     */
    public final int step;

    public StateTask(MutableState mutableState, MutableState mutableState2, int i) {
        this.step = i;
        AppContext appContext = AppContext.INSTANCE;
        this.first = mutableState;
        this.second = mutableState2;
    }

    /**
     * This constructor takes the same fields as the other one but in a different argument order.
     */
    public StateTask(int i, MutableState mutableState, MutableState mutableState2, boolean z) {
        this.step = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // app.core.Tic
    public final Object run() {
        switch (this.step) {
            case 0:
                this.first.setValue(Mode.NONE);
                this.second.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.first.setValue(false);
                this.second.setValue(true);
                return Unit.INSTANCE;
            case 2:
                StudyScreenKt.updateFlag(this.first, false);
                StudyScreenKt.assignFlag(this.second, true);
                return Unit.INSTANCE;
            case 3:
                // Copies the current Book from first into second; the cast fails if first holds a
                // value of another type.
                this.second.setValue((Book) this.first.getValue());
                return Unit.INSTANCE;
            case 4:
                this.second.setValue(false);
                this.first.setValue(true);
                return Unit.INSTANCE;
            case 5:
                this.second.setValue((Book) this.first.getValue());
                return Unit.INSTANCE;
            case 6:
                AppContext appContext = AppContext.INSTANCE;
                Book book = (Book) this.first.getValue();
                if (book != null) {
                    // Flips the flag held in second, which must be a non-null Boolean, so true
                    // becomes false. When first holds no Book, nothing changes.
                    boolean booleanValue = ((Boolean) this.second.getValue()).booleanValue() ? false : true;
                    this.second.setValue(Boolean.valueOf(booleanValue));
                    String key = book.id;
                    // The preference key appends the book id, so id "b1" gives
                    // "study_plan_declared_complete_b1". The same value is also written through
                    // PrefsCache so both stores agree.
                    Prefs.get(appContext, "study_plan").edit().putBoolean("study_plan_declared_complete_".concat(key), booleanValue).apply();
                    ReentrantLock lock = PrefsCache.LOCK;
                    PrefsCache.cacheBoolean(appContext, "study_plan", "study_plan_declared_complete_".concat(key), booleanValue);
                }
                return Unit.INSTANCE;
            case 7:
                AppContext appContext2 = AppContext.INSTANCE;
                // The pinned flag is saved in the "widget" preferences before the UI state shows
                // the widget as added.
                PrefsEditor editor = (PrefsEditor) AppContext.preferences("widget").edit();
                editor.putBoolean("pinned", true);
                editor.apply();
                this.first.setValue(true);
                Application context = AppHolder.application();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int stability = QuizWidgetReceiver.stability;
                // These are the ids of every placed widget served by QuizWidgetReceiver; an empty
                // array leaves the loop below with nothing to do.
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) QuizWidgetReceiver.class));
                // Refresh every placed quiz widget.
                for (int i : appWidgetIds) {
                    appWidgetManager.updateAppWidget(i, ErrorPanel.remoteViews(context, Integer.valueOf(i)));
                }
                this.second.setValue(false);
                Toaster2.show("已标记为已添加");
                return Unit.INSTANCE;
            case 8:
                this.first.setValue(false);
                this.second.setValue(true);
                return Unit.INSTANCE;
            case 9:
                AppContext appContext3 = AppContext.INSTANCE;
                // Reads the quiz mode name, defaulting to "CHOICE". A null result is replaced by
                // "" before the name is mapped to a mode.
                String modeName = AppContext.preferences("quiz_settings").delegate.getString("mode", "CHOICE");
                if (modeName == null) {
                    modeName = "";
                }
                this.first.setValue(QuizModeCompanion.fromName(modeName));
                MutableState mutableState = this.second;
                int intValue = ((Number) mutableState.getValue()).intValue();
                mutableState.setValue(Integer.valueOf(intValue + 1));
                // Returns the value from before the increment, so a counter at 4 becomes 5 and 4
                // is returned.
                return Integer.valueOf(intValue);
            case 10:
                this.first.setValue(false);
                this.second.setValue(true);
                return Unit.INSTANCE;
            case 11:
                this.first.setValue(false);
                StudyScreenKt.storeFlag(this.second, true);
                return Unit.INSTANCE;
            case 12:
                this.first.setValue(false);
                this.second.setValue(true);
                return Unit.INSTANCE;
            case 13:
                this.first.setValue(null);
                this.second.setValue(false);
                return Unit.INSTANCE;
            case 14:
                // Clears second only when the flag read from first is false; otherwise second
                // keeps its value.
                if (!StudyScreenKt.readFlag(this.first)) {
                    this.second.setValue(false);
                }
                return Unit.INSTANCE;
            case 15:
                this.first.setValue(false);
                MutableState mutableState2 = this.second;
                // Bumps the integer counter in second by one; second must hold a Number.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 16:
                // first must hold a non-null Boolean, or the cast and unboxing fail.
                if (!((Boolean) this.first.getValue()).booleanValue()) {
                    this.second.setValue(false);
                }
                return Unit.INSTANCE;
            case 17:
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.first.setValue(true);
                this.second.setValue("");
                return Unit.INSTANCE;
            case 21:
                this.first.setValue(true);
                this.second.setValue(0);
                return Unit.INSTANCE;
            case 22:
                this.first.setValue(null);
                this.second.setValue(1);
                return Unit.INSTANCE;
            default:
                this.first.setValue(null);
                this.second.setValue(6);
                return Unit.INSTANCE;
        }
    }
}
