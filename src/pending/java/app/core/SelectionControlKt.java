/*
 * Draws a Compose selection control: a dot that animates to half of PaddingX when selected and to
 * 0 otherwise, in one of four colors picked by the enabled and selected state. Default colors come
 * from the FontSettings composition local and are cached on it after the first build. With
 * onToggle, the control becomes selectable with a ripple and a minimum interactive size. The
 * modifier chain then sizes a canvas drawn by SelectionDotDrawer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.MinimumInteractiveModifier;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocal;

public abstract class SelectionControlKt {
    public static final float PaddingX = 12;              // 选中时圆点尺寸，动画目标取其一半
    public static final float PaddingY = 2;               // 外层内边距
    public static final float StrokeWidth = PaddingY;

    public static final void SelectionControl(boolean selected, ActionHandler onToggle,
                                              Modifier externalModifier, boolean isEnabled,
                                              SelectionColors colors, Composer composer, int changedBits) {
        composer.startRestartGroup(408580840);
        Modifier modifier;
        SelectionColors resolvedColors;

        // 参数未变化且可以跳过时，直接跳过本次重组
        if (((changedBits | (composer.changed(selected) ? 4 : 2)
                | (composer.changedInstance(onToggle) ? 32 : 16) | 0x32d80) & 0x12493) == 74898
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier = externalModifier;
            resolvedColors = colors;
        } else {
            composer.startDefaults();
            Modifier baseModifier = EmptyModifier.instance;
            // With bit 1 set and defaults still valid, the default block is skipped and the passed
            // modifier and colors are used as given.
            if ((changedBits & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier = externalModifier;
                resolvedColors = colors;
            } else {
                // 默认颜色缓存在 appSettings 中，首次使用时创建
                FontSettings appSettings = (FontSettings) composer.consume(FontSettingsKey.local);
                resolvedColors = colors != null ? colors : appSettings.selectionColors;
                // Color ids 26, 19 and 18 are looked up on the settings. Both disabled colors come
                // from id 18 at 0.38 alpha.
                if (resolvedColors == null) {
                    float iconSize = SelectionControlTokens.iconSize;
                    long selectedColor = FontSettingsKey.colorFor(appSettings, 26);
                    long unselectedColor = FontSettingsKey.colorFor(appSettings, 19);
                    long disabledSelectedColor = PackedColor.copyWithAlpha(0.38F, FontSettingsKey.colorFor(appSettings, 18));
                    long disabledUnselectedColor = PackedColor.copyWithAlpha(0.38F, FontSettingsKey.colorFor(appSettings, 18));
                    resolvedColors = new SelectionColors(selectedColor, unselectedColor,
                            disabledSelectedColor, disabledUnselectedColor);
                    // Storing the built colors on the shared settings object lets later controls
                    // without explicit colors reuse this instance.
                    appSettings.selectionColors = resolvedColors;
                }
                modifier = externalModifier != null ? externalModifier : baseModifier;
            }
            composer.endDefaults();

            // 选中时圆点尺寸动画到 PaddingX 的一半，未选中时为 0
            AnimatedValue alpha = SizeAnimations.animate(
                    selected ? PaddingX / 2 : 0,
                    AppUtils5.tween(100, 0, null, 6),
                    composer
            );

            // 按启用与选中状态选择颜色
            long targetTrackColor;
            if (isEnabled && selected) {
                targetTrackColor = resolvedColors.selectedColor;
            } else if (isEnabled && !selected) {
                targetTrackColor = resolvedColors.unselectedColor;
            } else if (!isEnabled && selected) {
                targetTrackColor = resolvedColors.disabledSelectedColor;
            } else {
                targetTrackColor = resolvedColors.disabledUnselectedColor;
            }

            // 启用时颜色带动画，禁用时直接使用目标颜色
            AnimatedValue animatedTrackColor;
            // The two branches sit in separate replace groups, so toggling enabled swaps the
            // remembered value instead of reusing the animation slot. A disabled control shows its
            // target color at once.
            if (isEnabled) {
                composer.startReplaceGroup(350067971);
                animatedTrackColor = ColorAnimations.animate(
                        targetTrackColor,
                        AppUtils5.tween(100, 0, null, 6),
                        null,
                        composer,
                        48,
                        12
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(350170674);
                animatedTrackColor = ChapterPanel.rememberValue(new PackedColor(targetTrackColor), composer);
                composer.endReplaceGroup();
            }

            // 有点击回调时才加入可选择的修饰
            composer.startReplaceGroup(1327106656);
            Modifier selectableModifier;
            // Without onToggle the control gets no click handling or ripple and keeps the empty
            // base modifier.
            if (onToggle != null) {
                selectableModifier = androidx.compose.foundation.selection.b.a(baseModifier, selected,
                        Ripples.create(false, SelectionControlTokens.stateLayerSize / 2, composer, 54, 4),
                        isEnabled, new SemanticRole(3), onToggle);
            } else {
                selectableModifier = baseModifier;
            }
            composer.endReplaceGroup();
            // baseModifier is replaced after selectableModifier was built, so the minimum
            // interactive size enters only through modifier.then(baseModifier), and only for
            // clickable controls.
            if (onToggle != null) {
                CompositionLocal minimumSize = InteractiveLocals.minimumSize;
                baseModifier = MinimumInteractiveModifier.a;
            }

            // The chain applies, in order, the caller's modifier, the optional minimum size and
            // the selectable modifier, then three layout wrappers taking 2, PaddingY and the icon
            // size.
            Modifier finalModifier = androidx.compose.foundation.layout.c.k(
                    androidx.compose.foundation.layout.a.l(
                            androidx.compose.foundation.layout.c.v(
                                    modifier.then(baseModifier).then(selectableModifier), 2),
                            PaddingY),
                    SelectionControlTokens.iconSize);

            // 颜色或尺寸状态变化时重建绘制回调
            boolean changed = composer.changed(animatedTrackColor) | composer.changed(alpha);
            Object drawCallback = composer.rememberedValue();
            if (changed || drawCallback == Composer.Companion.getEmpty()) {
                drawCallback = new SelectionDotDrawer(animatedTrackColor, 1, alpha);
                composer.updateRememberedValue(drawCallback);
            }
            FileIo.drawCanvas(finalModifier, (Function1) drawCallback, composer, 0);
        }

        // A non-null restart scope gets a lambda holding the resolved modifier and colors, so a
        // restarted recomposition uses the values from this pass.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectionControlRestart(selected, onToggle, modifier,
                    isEnabled, resolvedColors, changedBits));
        }
    }
}
