package app.core;

/**
 * Receives an animation step and a float value. The continuation callback lets the update finish
 * later.
 */
public interface FloatSuspendAction {
    Object update(AnimationStep animationStep, float value, ContinuationCallback continuationCallback);
}
