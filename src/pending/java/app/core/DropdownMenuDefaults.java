/*
 * Compose UI code for a dropdown menu and its items. DropdownMenu keeps a remembered
 * DropdownMenuState for the expanded flag and drives two animated floats from it: a scale between
 * 0.8 and 1 and an alpha between 0 and 1. It hands both, with the RTL flag, to an offset function
 * that builds a modifier, and then draws a bordered surface around the content.
 * DropdownMenuContent emits one layout node that is clickable and bounded between MinWidth and
 * MaxWidth, then renders the item content. Both follow the Compose restart-group protocol and
 * record a scope so they can run again with the same arguments.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

import app.core.c72;
import app.core.el2;
import app.core.i60;
import app.core.ix3;
import app.core.ki;
import app.core.mm;
import app.core.mq3;
import androidx.compose.runtime.Composer;
import app.core.sg1;
import app.core.v33;
import app.core.w33;
import app.core.wm2;
import app.core.wz1;
import app.core.z23;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class DropdownMenuDefaults {
    /**
     * Size constants; ItemHeight reuses ItemWidth's 48, and MinWidth and MaxWidth bound each
     * item's width in DropdownMenuContent.
     */
    public static final float ItemWidth = 48;
    public static final float ItemHeight = ItemWidth;
    public static final float ContentPadding = 12;
    public static final float VerticalSpacing = 8;
    public static final float MinWidth = 112;
    public static final float MaxWidth = 280;

    public static final void DropdownMenu(Modifier modifier, c72 expanded, ActionState onDismissRequest, MenuContentState popupPositionProvider, SurfaceShape scrollState, long backgroundColor, float contentColor, float tonalElevation, i60 shadowElevation, Composer content, int i) {
        int i2 = i;
        content.startRestartGroup(-151448888);
        // Each argument sets one of two bits: the higher bit when the composer sees it changed,
        // the lower one when it is unchanged; e.g. modifier sets 4 or 2, and expanded sets 32 or
        // 16.
        int changed = i2 | (content.changed(modifier) ? 4 : 2) | (content.changed(expanded) ? 32 : 16)
                | (content.changed(popupPositionProvider) ? 2048 : 1024) | (content.changed(scrollState) ? 16384 : 8192)
                | (content.changed(backgroundColor) ? 131072 : 65536) | (content.changed(contentColor) ? 1048576 : 524288)
                | (content.changed(tonalElevation) ? 8388608 : 4194304) | (content.changed(null) ? 67108864 : 33554432)
                | (content.changedInstance(shadowElevation) ? 536870912 : 268435456);
        // The body is skipped only when the masked bits equal the all-unchanged pattern and the
        // composer allows skipping.
        if ((changed & 306783379) != 306783378 || !content.getSkipping()) {
            int i3 = changed >> 3 & 14 | 48;
            int animationFlags = TransitionAnimations.a;
            // The remembered state is rebuilt when expanded changes, when its passed-in bits force
            // it, or when nothing has been remembered yet.
            boolean invalid = ((i3 & 14) ^ 6) > 4 && content.changed(expanded) || (i3 & 6) == 4;
            Object cached = content.rememberedValue();
            Object sharedHelper = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty marks a slot where nothing has been remembered yet,
            // which is the case on first composition.
            if (invalid || cached == sharedHelper) {
                cached = new DropdownMenuState(expanded, null, "DropDownMenu");
                content.updateRememberedValue(cached);
            }
            DropdownMenuState dropdownMenuState = (DropdownMenuState) cached;
            content.startReplaceGroup(1031290843);
            dropdownMenuState.a(0, expanded.c.getValue(), content);
            el2 targetState = dropdownMenuState.d;
            content.endReplaceGroup();
            boolean stateChanged = content.changed(dropdownMenuState);
            Object cached2 = content.rememberedValue();
            if (stateChanged || cached2 == sharedHelper) {
                cached2 = new SwitchMapper(dropdownMenuState, 0);
                content.updateRememberedValue(cached2);
            }
            NoteUtils.rememberUpdatedLambda(dropdownMenuState, (Function1) cached2, content);
            ValueConverter converter = FloatConverters.a;
            boolean current = (Boolean) dropdownMenuState.c();
            content.startReplaceGroup(2139028452);
            float one = 1.0f;
            // Current scale is 1 when shown and 0.8 when hidden; the target scale below applies
            // the same rule to targetState.
            float scale = current ? 1.0f : 0.8f;
            content.endReplaceGroup();
            Float fValueOf = Float.valueOf(scale);
            boolean target = (Boolean) targetState.getValue();
            content.startReplaceGroup(2139028452);
            float targetScale = target ? 1.0f : 0.8f;
            content.endReplaceGroup();
            Float fValueOf2 = Float.valueOf(targetScale);
            MenuTransition menuTransition = dropdownMenuState.f();
            content.startReplaceGroup(1033023423);
            Boolean bool2 = Boolean.FALSE;
            Boolean bool3 = Boolean.TRUE;
            // Entering, from false to true, takes the first spec, which uses Easings.b; any other
            // direction takes the second.
            RenderKey scaleSpec = menuTransition.b(bool2, bool3) ? TransitionSpecs.createTransitionSpec(120, 0, Easings.b, 2) : TransitionSpecs.createTransitionSpec(1, 74, null, 4);
            content.endReplaceGroup();
            TransitionValue scaleAnimation = TransitionAnimations.rememberAnimatedTransition(dropdownMenuState, fValueOf, fValueOf2, scaleSpec, converter, content, 0);
            boolean current2 = (Boolean) dropdownMenuState.c();
            content.startReplaceGroup(-249413128);
            // Alpha follows the same pattern with 0 for hidden, and its spec also differs between
            // entering and leaving.
            float alpha = current2 ? 1.0f : 0.0f;
            content.endReplaceGroup();
            Float fValueOf3 = Float.valueOf(alpha);
            boolean target2 = (Boolean) targetState.getValue();
            content.startReplaceGroup(-249413128);
            float targetAlpha = !target2 ? 0.0f : one;
            content.endReplaceGroup();
            Float fValueOf4 = Float.valueOf(targetAlpha);
            MenuTransition menuTransition2 = dropdownMenuState.f();
            content.startReplaceGroup(-1355418157);
            RenderKey alphaSpec = menuTransition2.b(bool2, bool3) ? TransitionSpecs.createTransitionSpec(30, 0, null, 6) : TransitionSpecs.createTransitionSpec(75, 0, null, 6);
            content.endReplaceGroup();
            TransitionValue alphaAnimation = TransitionAnimations.rememberAnimatedTransition(dropdownMenuState, fValueOf3, fValueOf4, alphaSpec, converter, content, 0);
            boolean isRtl = (Boolean) content.consume(LocalIsRtl.a);
            // The offset function is rebuilt when RTL, either animation or expanded changes;
            // (changed & 112) == 32 means expanded was seen as changed.
            boolean recompute = content.changed(isRtl) | content.changed(scaleAnimation) | ((changed & 112) == 32) | content.changed(alphaAnimation);
            Object cached3 = content.rememberedValue();
            if (recompute || cached3 == sharedHelper) {
                DropdownOffsetFunction offsetFunction = new DropdownOffsetFunction(isRtl, expanded, onDismissRequest, scaleAnimation, alphaAnimation);
                content.updateRememberedValue(offsetFunction);
                cached3 = offsetFunction;
            }
            // The remembered function is applied to an empty base modifier, and the surface is
            // drawn with the result.
            Modifier graphicsModifier = androidx.compose.ui.graphics.a.a(EmptyModifier.EMPTY, (Function1) cached3);
            i60 menuContent = sg1.Q(1573559053, new MenuContentLambda(modifier, popupPositionProvider, shadowElevation, 4), content);
            // The shifts move each forwarded argument's change bits to the position
            // drawBorderSurface expects, and 12582912 is always set.
            int i5 = changed >> 9;
            int i6 = changed >> 6;
            ComposeBorderHelper.drawBorderSurface(graphicsModifier, scrollState, backgroundColor, 0L, contentColor, tonalElevation, menuContent, content, (i5 & 896) | (i5 & 112 | 12582912) | (57344 & i6) | (458752 & i6) | (i6 & 3670016), 8);
        } else {
            // Nothing changed, so the group's earlier output is reused.
            content.skipToGroupEnd();
        }
        ScopeUpdateScope tracker = content.endRestartGroup();
        if (tracker != null) {
            // The recorded lambda lets Compose run this function again on its own, with the same
            // arguments, when it is invalidated.
            tracker.updateScope(new DropdownMenuUpdate(modifier, expanded, onDismissRequest, popupPositionProvider, scrollState, backgroundColor, contentColor, tonalElevation, shadowElevation, i2));
        }
    }

    public static final void DropdownMenuContent(i60 content, Action onClick, Modifier leadingIcon, boolean trailingIcon, MenuShape tonalElevation, PaddingValues shadowElevation, Composer composer, int i) {
        int i2 = i;
        composer.startRestartGroup(-1564716777);
        int changed = i2;
        // Bits the caller already supplied in i are kept; only parameters whose bits are still
        // zero are compared here.
        if ((i2 & 6) == 0) {
            changed |= composer.changedInstance(content) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            changed |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            changed |= composer.changed(leadingIcon) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            changed |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            changed |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            changed |= composer.changed(trailingIcon) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            changed |= composer.changed(tonalElevation) ? 1048576 : 524288;
        }
        if ((12582912 & i2) == 0) {
            changed |= composer.changed(shadowElevation) ? 8388608 : 4194304;
        }
        if ((100663296 & i2) == 0) {
            changed |= composer.changed(null) ? 67108864 : 33554432;
        }
        // Skips only when every masked pair reads unchanged and the composer permits it.
        if ((changed & 38347923) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier clickableModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.e(leadingIcon, null, z23.a(true, 0.0f, composer, 6, 6), trailingIcon, null, onClick, 24), 1.0f);
            float f = MinWidth;
            float f2 = MaxWidth;
            // Width is bounded by MinWidth 112 and MaxWidth 280, and then the shadowElevation
            // padding is applied.
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.r(clickableModifier, f, f2, 8), shadowElevation);
            mm alignment = SqlCacheManager.fractionZero;
            w33 measurePolicy = v33.a(ki.a, alignment, composer, 48);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = wz1.D(composer, paddedModifier);
            ComposeNodeHost.instance.getClass();
            Callback callback = ComposeNode.b;
            composer.startReusableNode();
            // A fresh node is created while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(callback);
            } else {
                composer.useNode();
            }
            ComposeUpdaters.updateComposeValue(measurePolicy, composer, ComposeNode.f);
            ComposeUpdaters.updateComposeValue(compositionContext, composer, ComposeNode.e);
            NodeSetter keyHashSetter = ComposeNode.g;
            // The compound key hash is written only on insert, or when it differs from the
            // remembered one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                MiscUtils.q(i3, composer, i3, keyHashSetter);
            }
            ComposeUpdaters.updateComposeValue(materializedModifier, composer, ComposeNode.d);
            mq3.a(((ix3) composer.consume(LocalStringResources.a)).m, sg1.Q(1065051884, new DropdownItemsLambda(tonalElevation, trailingIcon, content), composer), composer, 48);
            // endNode pairs with startReusableNode above; without it the composer's group stack is
            // left unbalanced.
            composer.endNode();
        }
        ScopeUpdateScope tracker = composer.endRestartGroup();
        if (tracker != null) {
            // Same restart pattern as DropdownMenu, storing every argument plus the original flags
            // i.
            tracker.updateScope(new DropdownContentUpdate(content, onClick, leadingIcon, trailingIcon, tonalElevation, shadowElevation, i2));
        }
    }
}
