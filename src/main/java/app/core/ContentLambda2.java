/*
 * Composable body with two variants, chosen by variant. Variant 0 reads MutableState fields and
 * renders a study panel with a remembered action and timed content, but only when the list held in
 * text is non-empty. Variant 1 passes its strings, duration and Modifier straight to a stat row.
 * Each constructor fixes the variant and fills the same five generic fields, and invoke casts them
 * back to the types of that variant. The composer and change-flag arguments arrive untyped and are
 * cast on entry.
 */
package app.core;

import androidx.compose.ui.Modifier;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContentLambda2 implements BinaryFunction {
    /**
     * Either 0 or 1, and only the constructors set it; the default branch of invoke handles 1.
     */
    public final int variant;
    public final Object text;
    public final Object language;
    public final Object voice;
    public final long duration;
    public final Object options;

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (variant) {
            case 0:
                MutableState text = (MutableState) this.text;
                MutableState language = (MutableState) this.language;
                MutableState voice = (MutableState) this.voice;
                MutableState options = (MutableState) this.options;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // The body runs unless the low two change bits are 2 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (!((List) text.getValue()).isEmpty()) {
                        composer.startReplaceGroup(2042595321);
                        // The action is built once, on first composition when the slot holds the
                        // composer's empty marker, and is reused on later recompositions so its
                        // state survives.
                        Object slot = composer.rememberedValue();
                        if (slot == Composer.Companion.getEmpty()) {
                            StateAction action = new StateAction(language, voice, options, 0, false);
                            composer.updateRememberedValue(action);
                            slot = action;
                        }
                        StudyScreenKt.renderStudyPanel((Action) slot, null, false, ShapeTokens.mediumShape, null, null, KtUtils.composableLambda(-1914848817, new TimedStateContent(this.duration, language), composer), composer, 805309446, 502);
                    } else {
                        // The empty branch still opens a group under its own key, so the shared
                        // endReplaceGroup always has a matching start.
                        composer.startReplaceGroup(2034337851);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String text2 = (String) this.text;
                String language2 = (String) this.language;
                String voice2 = (String) this.voice;
                Modifier options2 = (Modifier) this.options;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                long duration5 = this.duration;
                int spread = AppUiHelpers.spreadBits(7);
                StudyPlanScreenKt.StatRow(text2, language2, voice2, duration5, options2, composer2, spread);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda2(MutableState language, MutableState voice, MutableState currentIndexState, MutableState audioSource, long fileSize) {
        this.variant = 0;
        this.text = language;
        this.language = voice;
        this.voice = currentIndexState;
        this.options = audioSource;
        this.duration = fileSize;
    }

    public ContentLambda2(String text, String language, String voice, long durationMs, Modifier options, int i) {
        this.variant = 1;
        this.text = text;
        this.language = language;
        this.voice = voice;
        this.duration = durationMs;
        this.options = options;
    }
}
