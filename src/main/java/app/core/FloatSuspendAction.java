/*
 * Suspending callback that receives an animation step and a float value.
 */
package app.core;
import kotlin.coroutines.Continuation;

public interface FloatSuspendAction {
    Object update(AnimationStep animationStep, float value, Continuation continuationCallback);
}
