/*
 * Parameterless UI action that applies one fixed update, chosen by kind, to a single Compose
 * MutableState, sometimes after writing shared preferences. Most kinds just set the state to true,
 * false or null, or add one to an integer held in it. Kinds 1, 11 and 16 also write preferences,
 * and kind 6 refreshes home-screen widgets. a() and invoke run the same switch.
 */
package app.core;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import cn.juhua.android.widget.QuizWidgetReceiver;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUpdater implements Action {
    /**
     * Values 0 to 28 pick a case; any other value falls to the default, which sets false.
     */
    public final int kind;
    public final MutableState state;

    public SettingsUpdater(MutableState mutableState, int i) {
        this.kind = i;
        AppContext appContext = AppContext.INSTANCE;
        this.state = mutableState;
    }

    /**
     * The boolean argument is not stored; this form only sets kind and state.
     */
    public SettingsUpdater(int i, MutableState mutableState, boolean z) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // app.core.Action
    public final Object invoke() {
        int i = 0;
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i2) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                AppContext appContext = AppContext.INSTANCE;
                // Records that the background choice was made and declined, then sets the state
                // false.
                PrefsEditor archiveWriter = AppContext.getPrefs("tts_playback").edit();
                archiveWriter.putBoolean("background_choice_made", true);
                archiveWriter.putBoolean("background_allowed", false);
                archiveWriter.apply();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // Reads the state as an int through unboxInt and stores one more, so 2 becomes 3;
                // kinds 7 and 23 do the same.
                mutableState.setValue(Integer.valueOf(StudyScreenKt.unboxInt(mutableState) + 1));
                return unit;
            case 6:
                Application application = MutexImpl.getApplication();
                AppWidgetManager instance = AppWidgetManager.getInstance(application);
                // Every placed QuizWidgetReceiver instance gets views built for its own id, so ids
                // 3 and 7 give two updates. checkNotNull throws if the manager returns no array.
                int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(application, (Class<?>) QuizWidgetReceiver.class));
                Intrinsics.checkNotNull(appWidgetIds);
                int length = appWidgetIds.length;
                while (i < length) {
                    int i3 = appWidgetIds[i];
                    instance.updateAppWidget(i3, ErrorPanel.buildWidgetViews(application, Integer.valueOf(i3)));
                    i++;
                }
                // After the per-id updates, the chapter content is synced, the loading flag is set
                // and a toast is shown, in that order.
                ChapterPanel.syncWidget(MutexImpl.getApplication());
                StudyScreenKt.setLoadingFlag(mutableState, true);
                Toaster2.showToast("已同步本章内容至小组件");
                return unit;
            case 7:
                mutableState.setValue(Integer.valueOf(StudyScreenKt.unboxInt(mutableState) + 1));
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                AppContext appContext2 = AppContext.INSTANCE;
                // The state must hold a Boolean. The flipped value is both shown and persisted, so
                // false becomes true and "markers_advanced" is written as true.
                boolean enabled = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(enabled));
                PrefsEditor archiveWriter2 = AppContext.getPrefs("quiz_settings").edit();
                archiveWriter2.putBoolean("markers_advanced", enabled);
                archiveWriter2.apply();
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                AppContext appContext3 = AppContext.INSTANCE;
                // Writes the agreement and its version string in one edit, then sets the state
                // true.
                PrefsEditor archiveWriter3 = AppContext.getPrefs("privacy_store").edit();
                archiveWriter3.putBoolean("agreed", true);
                archiveWriter3.putString("agreed_version", "1.1");
                archiveWriter3.apply();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                // Kinds 17, 20, 21, 22 and 26 clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(null);
                return unit;
            case 22:
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(Integer.valueOf(StudyScreenKt.unboxInt(mutableState) + 1));
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Clears the flag through setSelectedFlag rather than a direct set.
                StudyScreenKt.setSelectedFlag(mutableState, false);
                return unit;
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }

    @Override // app.core.Action
    public final Object a() {
        return invoke();
    }
}
