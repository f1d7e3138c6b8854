/*
 * Provides the app theme as composition locals and composes content inside them.
 * provideSurfaceTheme works out change bits for its arguments and skips when they all report
 * unchanged. Otherwise it resolves shapes, and typography when defaultFlags bit 4 is set, from the
 * current locals. It builds an indication and selection colours from the accent, then hands them
 * all to the content lambda. Finally it registers itself to restart with the resolved values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class SurfaceThemeKt {

    static {
        new StateDelegate(DefaultColors.DEFAULT);
    }

    public static final void provideSurfaceTheme(
            FontSettings fontSettings,
            ShapeSet shapes,
            TextStyles typography,
            ContentBlock content,
            Composer composer,
            int changedFlags,
            int defaultFlags) {
        composer.startRestartGroup(-2127166334);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(fontSettings) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            // The shapes argument is never compared; it is always marked unchanged with 16.
            dirty |= 16;
        }
        TextStyles textStyles;
        if ((changedFlags & 384) == 0) {
            int typographyFlag;
            if ((defaultFlags & 4) == 0) {
                textStyles = typography;
                typographyFlag = composer.changed(typography) ? 256 : 128;
            } else {
                textStyles = typography;
                typographyFlag = 128;
            }
            dirty |= typographyFlag;
        } else {
            textStyles = typography;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        ShapeSet shapeSet;
        // A skip needs dirty & 1171 to equal 1170, meaning all four argument pairs are unchanged
        // and bit 1 is clear, and the composer must also report skipping.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            shapeSet = shapes;
        } else {
            composer.startDefaults();
            // When the caller sets bit 1 and the defaults are still valid, the arguments are kept
            // as passed and the locals are not read.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                shapeSet = shapes;
            } else {
                // The shapes argument is always taken from the composition local
                shapeSet = (ShapeSet) composer.consume(ShapeLocals.LocalShapes);
                if ((defaultFlags & 4) != 0) {
                    textStyles = (TextStyles) composer.consume(LocalStringResources.LocalTypography);
                }
            }
            composer.endDefaults();
            IndicationSource indication = Ripples.rememberInteraction(false, 0.0f, composer, 0, 7);
            long baseColor = fontSettings.accent;
            boolean colorChanged = composer.changed(baseColor);
            Object objRememberedValue = composer.rememberedValue();
            // The highlight colours are rebuilt only when the accent changes. An accent c gives
            // HighlightColors(c, c at 0.4 alpha).
            if (colorChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new HighlightColors(baseColor, ColorMath.withAlpha(0.4f, baseColor));
                composer.updateRememberedValue(objRememberedValue);
            }
            // All six locals are provided together before the content runs, so content reads the
            // same theme values.
            LocalProviders.provide(new ProvidedEntry[]{
                FontSettingsKey.local.provides(fontSettings),
                androidx.compose.foundation.d.a.a(indication),
                ContentColorLocals.LocalContentColor.provides(ThemeDefaults.defaultContentColor),
                ShapeLocals.LocalShapes.provides(shapeSet),
                SelectionLocals.LocalTextSelectionColors.provides((HighlightColors) objRememberedValue),
                LocalStringResources.LocalTypography.provides(textStyles)
            }, KtRuntime.composableLambda(-1066563262, new ContentLambda(textStyles, 16, content), composer), composer, 56);
        }
        // A restart scope exists only when recomposition can restart this group. It then
        // re-invokes the function with the resolved shapeSet and textStyles and the original
        // flags.
        ScopeUpdateScope snapshotReadTrackerEndRestartGroup = composer.endRestartGroup();
        if (snapshotReadTrackerEndRestartGroup != null) {
            snapshotReadTrackerEndRestartGroup.updateScope(new UpdateScopeLambda(fontSettings, shapeSet, textStyles, content,
                    changedFlags, defaultFlags, 1));
        }
    }
}
