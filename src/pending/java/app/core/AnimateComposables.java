/*
 * Compose helpers that keep transition and animation objects in the composer's remembered slots
 * and drive them on each composition. rememberTransitionState creates a qt3 once.
 * rememberAnimatedTransition and rememberDeferredAnimation create an animation tied to that
 * transition and recreate it whenever composer.changed reports a different transition. Each helper
 * reads rememberedValue in a fixed sequence, so the slot order must stay the same between
 * compositions or a cached value would be cast to the wrong type. animateTransitionContent is a
 * restartable group that updates the animation only when an argument changed.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AnimateComposables {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // The Lazy is created with LazyThreadSafetyMode.NONE, which does no locking around its
        // initializer.
        LazyKt.lazy(LazyThreadSafetyMode.NONE, hu1.G);
    }

    public static final void animateTransitionContent(final qt3 transition, final pt3 animation, final Object initialValue, final Object targetValue, final ww0 spec, final Composer composer, final int changed) {
        // Starts a restart group under a fixed key; endRestartGroup below must be reached on every
        // path to balance it.
        composer.startRestartGroup(867041821);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // Each argument owns three bits of changed, starting at bit 1. If the caller left them as
        // 0, the composer is asked, and 4 (changed) or 2 (same) is placed in that argument's slot;
        // later arguments use 32/16, 256/128 and so on.
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(animation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            // The extra bit above each slot (0x200 here, then 0x1000 and 0x8000) selects
            // changedInstance, an identity comparison, instead of changed.
            dirty |= ((changed & 0x200) == 0x0 ? composer.changed(initialValue) : composer.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= ((changed & 0x1000) == 0x0 ? composer.changed(targetValue) : composer.changedInstance(targetValue)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= ((0x8000 & changed) == 0x0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 16384 : 8192;
        }
        // 0x2492 is the "same" bit for all five arguments. The body is skipped only when every
        // argument is unchanged and bit 0 is clear: dirty 0x2492 skips, while 0x2494 (transition
        // changed) runs.
        if (composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 0x1)) {
            // transition.g() decides between calling f with both initial and target values, or g
            // with only the target.
            if (transition.g()) {
                animation.f(initialValue, targetValue, spec);
            }
            else {
                animation.g(targetValue, spec);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing read in this group can trigger a restart; otherwise the same
        // arguments and the original changed flags are handed over so the group can be re-run on
        // its own.
        if (scope != null) {
            scope.updateScope(new kf(transition, animation, initialValue, targetValue, spec, changed, 2));
        }
    }

    public static final mt3 rememberDeferredAnimation(final qt3 transition, final jw3 converter, String label, final Composer composer, final int changed, final int defaults) {
        // Bit 1 of defaults marks an omitted label, which is then replaced by a fixed default
        // name.
        if ((defaults & 0x2) != 0x0) {
            label = "DeferredAnimation";
        }
        final boolean transitionChanged = composer.changed(transition);
        Object cached = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        // A new animation is built when the transition differs from the last composition or when
        // the slot is still empty.
        if (transitionChanged || cached == empty) {
            cached = new mt3(transition, converter, label);
            composer.updateRememberedValue(cached);
        }
        final mt3 animation = (mt3) cached;
        // The non-short-circuit | evaluates both checks, so the composer records both values on
        // every pass and the slot positions stay aligned.
        final boolean invalid = composer.changed(transition) | composer.changedInstance(animation);
        Object effect = composer.rememberedValue();
        if (invalid || effect == empty) {
            effect = new sj2(transition, 18, animation);
            composer.updateRememberedValue(effect);
        }
        mq.g(animation, (Function1) effect, composer);
        // Only when transition.g() is true and animation.b holds an entry is value.a.f called,
        // with value.c applied to both states of owner.f() and the spec taken from value.b.
        if (transition.g()) {
            final lt3 value = (lt3) animation.b.getValue();
            if (value != null) {
                final qt3 owner = animation.c;
                value.a.f(((Function1) value.c).invoke(owner.f().a()), ((Function1) value.c).invoke(owner.f().c()),
                        (ww0) value.b.invoke(owner.f()));
            }
        }
        return animation;
    }

    public static final pt3 rememberAnimatedTransition(final qt3 transition, final Object initialValue, final Object targetValue, final ww0 spec, final jw3 converter, final Composer composer, final int changed) {
        final boolean transitionChanged = composer.changed(transition);
        Object cached = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (transitionChanged || cached == empty) {
            // The starting vector is converted from targetValue, not initialValue, and d() is
            // called on it before it is stored.
            final xg vector = (xg) converter.a.invoke(targetValue);
            vector.d();
            cached = new pt3(transition, initialValue, vector, converter);
            composer.updateRememberedValue(cached);
        }
        final pt3 animation = (pt3) cached;
        // Passing 0 as changed makes animateTransitionContent ask the composer about every
        // argument itself, using changed rather than changedInstance.
        animateTransitionContent(transition, animation, initialValue, targetValue, spec, composer, 0);
        final boolean invalid = composer.changed(transition) | composer.changed(animation);
        Object effect = composer.rememberedValue();
        if (invalid || effect == empty) {
            effect = new sj2(transition, 19, animation);
            composer.updateRememberedValue(effect);
        }
        mq.g(animation, (Function1) effect, composer);
        return animation;
    }

    public static final qt3 rememberTransitionState(final Object initialState, String label, final Composer composer, final int changed, final int defaults) {
        // An omitted label defaults to null.
        if ((defaults & 0x2) != 0x0) {
            label = null;
        }
        Object cached = composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        // Unlike the other helpers, this one keys the transition on nothing, so a later
        // initialState does not replace it; the new state is only passed to transition.a.
        if (cached == empty) {
            cached = new qt3(new c72(initialState), null, label);
            composer.updateRememberedValue(cached);
        }
        final qt3 transition = (qt3) cached;
        // The flags keep the caller's bits 1 to 3, which belong to initialState, and always set
        // 0x30.
        transition.a(changed & 0x8 | 0x30 | changed & 0xE, initialState, composer);
        Object effect = composer.rememberedValue();
        if (effect == empty) {
            effect = new tt3(transition, 1);
            composer.updateRememberedValue(effect);
        }
        mq.g(transition, (Function1) effect, composer);
        return transition;
    }
}
