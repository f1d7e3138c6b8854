package app.core;

import androidx.compose.animation.core.RepeatMode;

/** The repeat modes under the name FileIo.appButton's sweep names them: androidx.compose.animation.core.RepeatMode. */
public final class RepeatBehavior {
    public static final RepeatMode Restart = RepeatMode.Restart;

    private RepeatBehavior() {
    }
}
