/*
 * Compose helpers for surface-like containers. Each draw function reads the current elevation from
 * the defaultTextStyle local, adds its own share, and provides that total plus a content color to
 * a composable lambda that renders the container. applyBorderModifier chains an
 * elevation-dependent graphics layer, an optional border, the color and the shape onto a modifier.
 * resolveAlphaColor tints the surface color by elevation when a flag is set.
 */
package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.runtime.Composer;

public abstract class ComposeBorderHelper {
    public static final StaticLocal defaultTextStyle;

    static {
        // The local's initial value comes from DefaultColors.DEFAULT, and the draw functions cast
        // what they read from it to DpValue.
        DefaultColors defaultColors = DefaultColors.DEFAULT;
        defaultTextStyle = new StaticLocal(defaultColors);
    }

    public static final void drawBorderSurface(Modifier composeModifier, Shape listener, long color, long contentColor, float elevation, float secondaryElevation, ComposableLambda composableLambda, Composer composer, int changed, int defaultMask) {
        // The 2, 8, 16 and 32 bits of defaultMask mark arguments the caller did not supply. In
        // those cases the shape becomes UiDefaults.defaultExecutor, the content color is derived
        // from color, and both elevations become 0.
        Shape resolvedListener = (defaultMask & 2) != 0 ? UiDefaults.defaultExecutor : listener;
        long resolvedContentColor = (defaultMask & 8) != 0 ? FontSettingsKey.colorFor(color, composer) : contentColor;
        float extraElevation = (defaultMask & 16) != 0 ? 0 : elevation;
        float resolvedSecondary = (defaultMask & 32) != 0 ? 0 : secondaryElevation;
        // Elevation accumulates across nesting. For example, an inherited 1 plus an extra 4 gives
        // 5, which goes to SurfaceContent and is provided to nested content.
        float totalElevation = ((DpValue) composer.consume(defaultTextStyle)).value + extraElevation;
        ProvidedValue[] providedValueArr = {ContentColorLocal.current.provides(new Color(resolvedContentColor)), defaultTextStyle.provides(new DpValue(totalElevation))};
        // The content color and the new elevation are provided together, so content inside the
        // lambda reads the summed value.
        LocalProvider.provideAll(providedValueArr, Intrinsics.composableLambda(-70914509, new SurfaceContent(composeModifier, resolvedListener, color, totalElevation, null, resolvedSecondary, composableLambda), composer), composer, 56);
    }

    public static final void drawBorderFill(boolean selected, Action function0, Modifier composeModifier, boolean enabled, Shape listener, long color, long contentColor, StrokeStyle strokeStyle, ComposableLambda composableLambda, Composer composer, int changed) {
        // Adds no elevation of its own, so the inherited value is passed through; selection,
        // enabled state and the click action go to ToggleSurfaceContent.
        float totalElevation = ((DpValue) composer.consume(defaultTextStyle)).value + 0;
        ProvidedValue[] providedValueArr = {ContentColorLocal.current.provides(new Color(contentColor)), defaultTextStyle.provides(new DpValue(totalElevation))};
        LocalProvider.provideAll(providedValueArr, Intrinsics.composableLambda(-1164547968, new ToggleSurfaceContent(composeModifier, listener, color, totalElevation, strokeStyle, selected, enabled, function0, 0, composableLambda), composer), composer, 56);
    }

    public static final void drawBorderOutline(Action function0, Modifier composeModifier, boolean enabled, Shape listener, long color, long contentColor, float elevation, StrokeStyle strokeStyle, SuspendSink suspendSink, ComposableLambda composableLambda, Composer composer, int changed, int defaultMask) {
        float baseElevation = 0;
        // The 128 bit defaults elevation to 0 and the 512 bit drops the sink. Here the provided
        // elevation stays the inherited one, and resolvedElevation reaches only ChipContent.
        float resolvedElevation = (defaultMask & 128) != 0 ? 0 : elevation;
        SuspendSink resolvedSink = (defaultMask & 512) != 0 ? null : suspendSink;
        float totalElevation = ((DpValue) composer.consume(defaultTextStyle)).value + baseElevation;
        ProvidedValue[] providedValueArr = {ContentColorLocal.current.provides(new Color(contentColor)), defaultTextStyle.provides(new DpValue(totalElevation))};
        LocalProvider.provideAll(providedValueArr, Intrinsics.composableLambda(1279702876, new ChipContent(composeModifier, listener, color, totalElevation, strokeStyle, resolvedSink, enabled, function0, resolvedElevation, composableLambda), composer), composer, 56);
    }

    public static final Modifier applyBorderModifier(Modifier composeModifier, Shape listener, long color, StrokeStyle strokeStyle, float elevation) {
        Modifier composeModifier2 = EmptyModifier.EMPTY;
        // The graphics layer is added only for positive elevation; zero or negative elevation
        // chains EMPTY in its place.
        Modifier modAccum = composeModifier.then(elevation > 0.0f ? androidx.compose.ui.graphics.a.b(composeModifier2, 0.0f, elevation, 0.0f, listener, false, 124895) : composeModifier2);
        // Without a stroke style the border slot stays EMPTY, so chaining it adds nothing.
        if (strokeStyle != null) {
            composeModifier2 = new BorderModifierNodeElement(strokeStyle.width, strokeStyle.brush, listener);
        }
        return AppUtils.withColorFilter(androidx.compose.foundation.a.b(modAccum.then(composeModifier2), color, listener), listener);
    }

    public static final long resolveAlphaColor(long color, float elevation, Composer composer) {
        FontSettings settings = (FontSettings) composer.consume(FontSettingsKey.SETTINGS);
        boolean booleanValue = ((Boolean) composer.consume(FontSettingsKey.FLAG)).booleanValue();
        long surface = settings.surfaceColor;
        // Only the surface color is changed, and only while the flag is on; any other color is
        // returned as given.
        if (Color.sameColor(color, surface) && booleanValue) {
            if (!DpValue.isEqual(elevation, 0)) {
                // Alpha is (4.5 × ln(elevation + 1) + 2) / 100. For example, elevation 1 gives
                // about 0.0512, and elevation 3 about 0.0824. The tint at that alpha is then
                // blended over the surface.
                color = AppUtils5.blendOklabColors(Color.withAlpha(((float) Math.log(elevation + 1) * 4.5f + 2.0f) / 100.0f, settings.tintColor), surface);
            } else {
                // Zero elevation yields the plain surface color.
                color = surface;
            }
        }
        return color;
    }
}
