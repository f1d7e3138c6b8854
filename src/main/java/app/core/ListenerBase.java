package app.core;

import androidx.compose.animation.core.AnimationSpec;

/** The animation spec type under the name TaskListener extends: Compose's AnimationSpec. */
public interface ListenerBase extends AnimationSpec {
}
