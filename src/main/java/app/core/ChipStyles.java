/*
 * Composable helpers for themed content. StatusSwatch wraps a composable together with the current
 * density local and hands it to ErrorPanel.render. ModeColorPanel animates twelve colour roles
 * toward the colours ModePalette gives for a Scope, writes them into a copy of the static palette,
 * and runs content inside DefaultVisualConfigurations.theme with that scheme. Both functions open
 * a restart group, let the composer skip the body when their parameters are unchanged, and
 * register a restart lambda so the runtime can call them again with the same arguments.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ChipStyles {

    public static final void StatusSwatch(Function2 composable, Composer composer, int changed) {
        composer.startRestartGroup(-1397516243);
        // Only the low two bits of changed are tested. For example, changed = 2 gives lowBits 2,
        // so shouldExecute receives false and the composer may skip to the group end.
        int lowBits = (changed & 3);
        if (composer.shouldExecute((lowBits != 2), (changed & 1))) {
            // The density from the composition local is captured in DensityContentLambda together
            // with the composable, then passed through ComposableSupport.rememberLambda under a
            // fixed key.
            DensityConverter local = (DensityConverter) composer.consume(TimeKey.densityLocal);
            ErrorPanel.render(androidx.compose.foundation.layout.c.c, null,
                    ComposableSupport.rememberLambda(-929596393, new DensityContentLambda(local, 4, composable), composer),
                    composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup has to pair with startRestartGroup on both the execute and the skip
        // path. A non-null scope gets a RestartLambda built from the same composable and changed
        // value.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(composable, changed, 3));
        }
    }

    public static final void ModeColorPanel(Scope scope, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1014208639);
        // Bit 2 (4) is set when the scope's ordinal changed, otherwise bit 1 (2), and both are
        // ORed into the caller's flags. A null scope is compared as ordinal -1.
        int dirty = (composer.changed(scope == null ? -1 : scope.ordinal()) ? 4 : 2) | changed;
        int maskedDirty = (dirty & 0x13);
        // 0x13 keeps bits 0, 1 and 4. With scope unchanged and changed = 16, dirty is 18, so
        // shouldExecute receives false. A changed scope gives 4 | 16 = 20, masked to 16, so the
        // body runs.
        if (composer.shouldExecute((maskedDirty != 18), (dirty & 1))) {
            ComposableSupport.checkParameter("mode", scope);
            // These are the target colours for the current scope. When scope changes, each
            // animation below moves toward the new targets.
            ModeColors modeAccent = ModePalette.colorsFor(scope);
            // One tween object is shared by all twelve animations so they run with the same
            // timing.
            ColorTween spring = AppUtils5.colorTween(280, 0, EasingCurves.DEFAULT, 2);
            // Keep these calls in a fixed order and count. Compose matches remembered animation
            // state by call position, so reordering or adding calls conditionally would mix up the
            // states.
            AnimatedState animate = ColorAnimations.animateColor(modeAccent.primary, spring, "modePrimary", composer, 384, 8);
            AnimatedState animate2 = ColorAnimations.animateColor(modeAccent.onPrimary, spring, "modeOnPrimary", composer, 384, 8);
            AnimatedState animate3 = ColorAnimations.animateColor(modeAccent.primaryContainer, spring, "modePrimaryContainer", composer, 384, 8);
            AnimatedState animate4 = ColorAnimations.animateColor(modeAccent.onPrimaryContainer, spring, "modeOnPrimaryContainer", composer, 384, 8);
            AnimatedState animate5 = ColorAnimations.animateColor(modeAccent.secondary, spring, "modeSecondary", composer, 384, 8);
            AnimatedState animate6 = ColorAnimations.animateColor(modeAccent.onSecondary, spring, "modeOnSecondary", composer, 384, 8);
            AnimatedState animate7 = ColorAnimations.animateColor(modeAccent.secondaryContainer, spring, "modeSecondaryContainer", composer, 384, 8);
            AnimatedState animate8 = ColorAnimations.animateColor(modeAccent.onSecondaryContainer, spring, "modeOnSecondaryContainer", composer, 384, 8);
            AnimatedState animate9 = ColorAnimations.animateColor(modeAccent.tertiary, spring, "modeTertiary", composer, 384, 8);
            AnimatedState animate10 = ColorAnimations.animateColor(modeAccent.onTertiary, spring, "modeOnTertiary", composer, 384, 8);
            AnimatedState animate11 = ColorAnimations.animateColor(modeAccent.tertiaryContainer, spring, "modeTertiaryContainer", composer, 384, 8);
            AnimatedState animate12 = ColorAnimations.animateColor(modeAccent.onTertiaryContainer, spring, "modeOnTertiaryContainer", composer, 384, 8);

            // Reading each animated value during composition subscribes this group, so it
            // recomposes on every animation frame until the colours settle.
            long primary = ((Color) animate.getValue()).value;
            long onPrimary = ((Color) animate2.getValue()).value;
            long primaryContainer = ((Color) animate3.getValue()).value;
            long onPrimaryContainer = ((Color) animate4.getValue()).value;
            long secondary = ((Color) animate5.getValue()).value;
            long onSecondary = ((Color) animate6.getValue()).value;
            long secondaryContainer = ((Color) animate7.getValue()).value;
            long onSecondaryContainer = ((Color) animate8.getValue()).value;
            long tertiary = ((Color) animate9.getValue()).value;
            long onTertiary = ((Color) animate10.getValue()).value;
            long tertiaryContainer = ((Color) animate11.getValue()).value;
            long onTertiaryContainer = ((Color) animate12.getValue()).value;
            // Only the twelve primary, secondary and tertiary roles are replaced with their
            // animated values. Every other role comes from the static palette.
            FontSettings scheme = FontSettings.copy(ChipStyles.palette, primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, -8176);
            // content is drawn inside the theme with the animated scheme, so it sees the colours
            // change while they animate.
            DefaultVisualConfigurations.theme(scheme, null, AppTypography.DEFAULT, content, composer, 3456, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda keeps the original changed flags plus scope and content, so a
            // rerun compares against the same inputs.
            scopeUpdate.updateScope(new ModeColorPanelRestart(changed, scope, content));
        }
    }

    /**
     * palette is built once in the static initializer; it is read here only as the base for
     * copies.
     */
    public static final FontSettings palette;

    static {
        // Colours are matched to roles by argument position, and several PaletteColors values fill
        // more than one slot. Reordering the list changes which role gets which colour.
        palette = FontSettingsKey.build(
                PaletteColors.primary,
                PaletteColors.onPrimary,
                PaletteColors.primaryContainer,
                PaletteColors.onPrimaryContainer,
                PaletteColors.inversePrimary,

                PaletteColors.onPrimary,
                PaletteColors.onSecondary,
                PaletteColors.inversePrimary,
                PaletteColors.onSecondaryContainer,

                PaletteColors.onPrimary,
                PaletteColors.onTertiary,
                PaletteColors.onSecondaryContainer,
                PaletteColors.onTertiaryContainer,

                PaletteColors.background,
                PaletteColors.onBackground,
                PaletteColors.surface,
                PaletteColors.onSurface,
                PaletteColors.surfaceVariant,
                PaletteColors.onSurfaceVariant,

                PaletteColors.onPrimary,
                PaletteColors.inverseSurface,
                PaletteColors.onSurfaceVariant,

                PaletteColors.error,
                PaletteColors.onError,
                PaletteColors.errorContainer,
                PaletteColors.onSurface,
                PaletteColors.onBackground,
                -1338507248,
                9);
    }
}
