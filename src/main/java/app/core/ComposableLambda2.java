/*
 * Supplies five composable content bodies through one Function3 class: kind picks the body, and
 * arg1 and arg2 carry the two values that body closes over. invoke's three arguments are the
 * receiver scope or content lambda, the Composer, and an int of change flags. The bodies draw a
 * full-width box with an optional placeholder before the passed inner content, the contents of an
 * export dialog with checkable entries, a next-question button label, the feedback shown after an
 * answer, and a width-dependent font-scale wrapper around content. Each body returns Unit.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ComposableLambda2 implements Function3 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * The int kind is the middle argument, with arg1 first and arg2 last, so new
     * ComposableLambda2(label, 0, placeholder) builds the placeholder box.
     */
    public ComposableLambda2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any kind other than 0 to 3 falls through to the font-scale wrapper branch at the end.
        switch (this.kind) {
            case 0:
                String label = (String) this.arg1;
                String placeholder = (String) this.arg2;
                Function2 innerTextField = (Function2) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                // When the caller left the content's flag bits (mask 6) unset, they are filled in
                // here: 4 if innerTextField is a different instance from last time, 2 if it is the
                // same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                // shouldExecute decides from the flags whether the body must run; when it does
                // not, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    Modifier fillModifier = androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0f);
                    LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(SqlCacheManager.BOX_ALIGNMENT, false);
                    boolean z = true;
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    UiNode.INSTANCE.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // The node is started, then created on first insertion or reused on
                    // recomposition, and only after that do the setters below apply the policy,
                    // locals, key hash and modifier to it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    AppUtils2.updateComposeValue(boxPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
                    AppUtils2.updateComposeValue(localMap, composer, UiNodeSetters.SET_LOCALS);
                    NodeSetter keyHashSetter = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered value, so an unchanged hash is not rewritten on every pass.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        MiscUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    AppUtils2.updateComposeValue(materialized, composer, UiNodeSetters.SET_MODIFIER);
                    // z stays true only for an empty label, so the placeholder is drawn only while
                    // the label is empty; a label of "a" hides it.
                    if (label.length() != 0) {
                        z = false;
                    }
                    if (z) {
                        // The two branches open groups with distinct keys, so the runtime can tell
                        // the placeholder branch from the empty one and swap content when the
                        // label changes.
                        composer.startReplaceGroup(-765038396);
                        // The placeholder uses the muted text color at 0.6 alpha and the k style
                        // from the Typography local.
                        TextComposables.text(placeholder, null, ColorUtils.withAlpha(0.6f, ((FontSettings) composer.consume(FontSettingsKey.KEY)).mutedTextColor), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(LocalStringResources.KEY)).k, composer, 0, 0, 65530);
                    } else {
                        composer.startReplaceGroup(-775508274);
                    }
                    composer.endReplaceGroup();
                    // The inner content is always emitted after the optional placeholder, inside
                    // the same box, with the flags masked to bits 1 to 3.
                    JsonBuilders.invokeContent(intValue & 14, innerTextField, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // arg1 is a list of ExportGroup and arg2 the map of checked entries keyed by
                // position.
                List progressItems = (List) this.arg1;
                AnswerMap checked = (AnswerMap) this.arg2;
                DialogScope dialogScope = (DialogScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(dialogScope, "$this$FullScreenListDialog");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // An empty list shows only a message that this book has nothing to export yet
                    // and asks the user to organize content first.
                    if (progressItems.isEmpty()) {
                        composer2.startReplaceGroup(1999593981);
                        TextComposables.text("本书暂无可导出的知识点，请先整理内容", null, ((FontSettings) composer2.consume(FontSettingsKey.KEY)).mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer2.consume(LocalStringResources.KEY)).k, composer2, 6, 0, 65530);
                        composer2.endReplaceGroup();
                    } else {
                        // This group is opened and closed empty so the non-empty branch still has
                        // a group key distinct from the empty-list message.
                        composer2.startReplaceGroup(1993911774);
                        composer2.endReplaceGroup();
                        // The subtitle says the export is a Word .docx file that keeps bold and
                        // underline.
                        TextComposables.text("导出为 Word 文档（.docx），加粗下划线会一并保留", null, ((FontSettings) composer2.consume(FontSettingsKey.KEY)).mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer2.consume(LocalStringResources.KEY)).o_3, composer2, 6, 0, 65530);
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        StudyScreenKt.spacer(composer2, androidx.compose.foundation.layout.c.g(baseModifier, 12));
                        int i3 = 0;
                        for (Object obj : progressItems) {
                            int i4 = i3 + 1;
                            // The index goes negative only after wrapping past Integer.MAX_VALUE,
                            // and that case ends iteration with an error instead of producing a
                            // bad key.
                            if (i3 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            ExportGroup group = (ExportGroup) obj;
                            String title = group.title;
                            ArrayList entries = group.entries;
                            // The header shows the group title with its entry count.
                            AppUiHelpers.sectionHeader(title, entries.size(), composer2, 0);
                            StudyScreenKt.spacer(composer2, androidx.compose.foundation.layout.c.g(baseModifier, 6));
                            composer2.startReplaceGroup(1588546451);
                            int i5 = 0;
                            for (Object obj2 : entries) {
                                int i6 = i5 + 1;
                                if (i5 < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                ExportEntry entry = (ExportEntry) obj2;
                                // Keys join group and entry position, so the first entry of the
                                // third group is "2:0"; ConditionalAction2 receives the same key,
                                // tying the row's click to this map slot.
                                String key = i3 + ":" + i5;
                                // Only an explicit Boolean.TRUE counts as checked; a missing key
                                // or false leaves the row unchecked.
                                boolean isChecked = Intrinsics.areEqual(checked.get(key), Boolean.TRUE);
                                String entryText = entry.text;
                                List labels = group.labels;
                                // The click action is rebuilt only when the map, the key or the
                                // checked state changed, or when nothing is remembered yet;
                                // otherwise the remembered action is reused so the row does not
                                // get a new lambda on each pass.
                                boolean changed = composer2.changed(checked) | composer2.changed(key) | composer2.changed(isChecked);
                                Object remembered = composer2.rememberedValue();
                                if (changed || remembered == Composer.Companion.getEmpty()) {
                                    remembered = new ConditionalAction2(2, checked, key, isChecked);
                                    composer2.updateRememberedValue(remembered);
                                }
                                // Every entry in a group is shown with the group's shared labels
                                // list.
                                AppUiHelpers.entryRow(entryText, labels, isChecked, (Function0) remembered, composer2, 0);
                                i5 = i6;
                            }
                            composer2.endReplaceGroup();
                            StudyScreenKt.spacer(composer2, androidx.compose.foundation.layout.c.g(baseModifier, 16));
                            i3 = i4;
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                List typedQuestions = (List) this.arg1;
                MutableState currentIndexState = (MutableState) this.arg2;
                ButtonScope buttonScope = (ButtonScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$AppButton");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Shows "下一题" (next question) while the current index is below lastIndex of
                    // typedQuestions and "已是最后一题" (already the last question) from there on; if
                    // lastIndex is 4, index 3 shows the first and index 4 the second.
                    TextComposables.text(((Number) currentIndexState.getValue()).intValue() < ListUtils.lastIndex(typedQuestions) ? "下一题" : "已是最后一题", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // arg1 is the chosen option index, null when nothing is chosen, and arg2 is the
                // exercise holding the correct index and the explanation.
                Integer num = (Integer) this.arg1;
                ExerciseItem option = (ExerciseItem) this.arg2;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer4 = (Composer) p2;
                ((Integer) p3).intValue();
                // Unlike the other branches, this one has no skip check: the flags in p3 are read
                // but not used, and the column is emitted on every invoke.
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                int correctIndex = option.correctIndex;
                String explanation = option.explanation;
                // A null choice counts as wrong, so the correct answer is shown.
                boolean isCorrect = num != null && num.intValue() == correctIndex;
                ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.DEFAULT_VERTICAL, SqlCacheManager.COLUMN_ALIGNMENT, composer4, 0);
                int keyHash2 = composer4.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer4.getCurrentCompositionLocalMap();
                EmptyModifier columnModifier = EmptyModifier.INSTANCE;
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer4, columnModifier);
                UiNode.INSTANCE.getClass();
                NodeFactory factory2 = UiNodeSetters.CONSTRUCTOR;
                composer4.startReusableNode();
                if (composer4.getInserting()) {
                    composer4.createNode(factory2);
                } else {
                    composer4.useNode();
                }
                AppUtils2.updateComposeValue(columnPolicy, composer4, UiNodeSetters.SET_MEASURE_POLICY);
                AppUtils2.updateComposeValue(localMap2, composer4, UiNodeSetters.SET_LOCALS);
                NodeSetter keyHashSetter2 = UiNodeSetters.SET_KEY_HASH;
                if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(keyHash2))) {
                    MiscUtils.updateKeyHash(keyHash2, composer4, keyHash2, keyHashSetter2);
                }
                AppUtils2.updateComposeValue(materialized2, composer4, UiNodeSetters.SET_MODIFIER);
                StudyScreenKt.spacer(composer4, androidx.compose.foundation.layout.c.g(columnModifier, 2));
                // Color and message both follow isCorrect: with correctIndex 2, a wrong answer
                // reads "正确答案：C" (correct answer: C) and a right one reads "回答正确".
                long color = isCorrect ? AppColors.CORRECT_ANSWER : AppColors.WRONG_ANSWER;
                // Option letters start at 'A' (65).
                String message = isCorrect ? "回答正确" : "正确答案：" + ((char) (option.correctIndex + 65));
                CompositionLocal typographyKey = LocalStringResources.KEY;
                TextComposables.text(message, null, color, 0L, TextWeight.EMPHASIS, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer4.consume(typographyKey)).l, composer4, 196608, 0, 65498);
                // The explanation, prefixed with "解析：", is shown only when it is not blank; the
                // blank branch still opens its own group so both paths match the endReplaceGroup
                // below.
                if (StringUtils.isBlank(explanation)) {
                    composer4.startReplaceGroup(1852632802);
                } else {
                    composer4.startReplaceGroup(1859088118);
                    StudyScreenKt.spacer(composer4, androidx.compose.foundation.layout.c.g(columnModifier, 3));
                    TextComposables.text("解析：".concat(explanation), null, ((FontSettings) composer4.consume(FontSettingsKey.KEY)).mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer4.consume(typographyKey)).l, composer4, 0, 0, 65530);
                }
                composer4.endReplaceGroup();
                // Closes the column node started above and must follow all of its children.
                composer4.endNode();
                return Unit.INSTANCE;
            default:
                // arg1 supplies the current density and font scale, and arg2 is the content to
                // wrap.
                DensityConverter metrics = (DensityConverter) this.arg1;
                Function2 content = (Function2) this.arg2;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) p1;
                Composer composer5 = (Composer) p2;
                int intValue4 = ((Integer) p3).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                if ((intValue4 & 6) == 0) {
                    // Flags for the box scope are filled in from composer.changed when the caller
                    // left them unset.
                    intValue4 |= composer5.changed(boxScope) ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    // Wide layouts (840 and up) get a 10% larger font scale.
                    float fontScale = Float.compare(BoxScopes.maxWidth(boxScope), 840) >= 0 ? metrics.getFontScale() * 1.1f : metrics.getFontScale();
                    // Only the font scale changes: with a font scale of 1.0, a box 900 wide yields
                    // 1.1 and one 600 wide keeps 1.0, while density passes through unchanged.
                    ProvidableCompositionLocal densityKey = TimeKey.LOCAL_DENSITY;
                    // content runs with the new ScaledDensity provided under the density
                    // composition local, so everything inside measures text with the adjusted
                    // scale.
                    AnimatedPanelKt.provide(densityKey.provides(new ScaledDensity(metrics.getDensity(), fontScale)), content, composer5, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
