package app.core;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * The scope a fling runs in (FloatSuspendAction.update = FlingBehavior.performFling): Compose's
 * ScrollScope.
 */
public interface AnimationStep extends ScrollScope {
}
