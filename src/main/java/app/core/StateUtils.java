package app.core;

import androidx.compose.runtime.MutableState;

/** StudyScreenKt.getCountValue (an Int state's value) under the name BookDeleteTask calls. */
public final class StateUtils {
    private StateUtils() {
    }

    public static int intValue(MutableState state) {
        return StudyScreenKt.getCountValue(state);
    }
}
