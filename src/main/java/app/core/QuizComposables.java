/*
 * Builds the quiz screens in Jetpack Compose: empty-chapter and loading notices, fill-in and
 * multiple-choice question cards, option rows, a set picker, a points dialog, score and progress
 * widgets, a mode selector and a slider. QuizSheet is the root. It remembers the mode, loading,
 * error and dialog flags, the two generated question lists, the current index and four answer
 * maps, then hands those holders to the generate and replace lambdas and to the card content that
 * reads them. Every composable emits its layout nodes through the Composer directly, builds a
 * change mask to decide whether it may skip, and registers a restart lambda so it can recompose on
 * its own. recordAnswer and resetAnswerState change the same answer maps from outside composition.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.enums.EnumEntries;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;

/**
 * Holder for static composables and helpers only. Nothing here reads instance state, so the class
 * is never instantiated.
 */
public abstract class QuizComposables {

    /**
     * Set once from Dimens.rowHeight when the class loads. ProgressRow applies it to the caller's
     * modifier through the layout helper, so every progress row gets this same fixed dimension.
     */
    public static final float cardSpacing;

    static {
        float defaultSize = Dimens.defaultSize;
        cardSpacing = Dimens.rowHeight;
    }

    /**
     * Shows a bold heading saying this chapter has no organised knowledge points yet, and below it
     * a muted hint to organise the chapter before practising. Its only input is the caller's
     * change mask. When that mask is 0 and bit 0 is clear, the composer may skip the body and keep
     * what was emitted before.
     */
    public static final void NoKnowledgePointsNotice(int changed, Composer composer) {
        composer.startRestartGroup(-1451170197);
        // The first argument says whether anything forces work. With no parameters, any nonzero
        // mask counts. The second argument, bit 0, is the force flag; a set bit 0 always runs the
        // body.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Alignment.Horizontal alignment = Alignments.centerHorizontally;
            RowMeasurePolicy measurePolicy = RowMeasurer.rowPolicy(Arrangement.Start, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            // Emits one layout node. On first composition (inserting) a fresh node is created from
            // the shared factory; on recomposition the node already at this position is reused.
            // The setters below then push the measure policy, composition locals, key hash and
            // modifier into it. Every startReusableNode must be matched by the endNode after the
            // children, or the node tree and the slot table fall out of step.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            // Writes the compound key hash only when the node is new or the stored hash differs
            // from the current one, so an unchanged recomposition does no redundant write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            // The typography object is read from the composition local held in
            // LocalStringResources.current. Reading it through consume subscribes this restart
            // scope, so a change to that local recomposes the notice.
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle headingStyle = ((Typography) composer.consume(typographyKey)).headingStyle;
            TextKt.Text("本章尚未整理出知识点", null, 0L, 0L, FontWeights.bold, 0L, null, null,
                    0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65502);
            TextStyle smallBodyStyle = ((Typography) MiscUtils.drawModifiedContent(emptyModifier, 12, composer, typographyKey)).smallBodyStyle;
            TextKt.Text("请先整理本章内容，再进行练习。", null,
                    ColorTokens.muted, 0L, null, 0L, null, new OnTextLayout(3), 0L, 0, false, 0, 0, smallBodyStyle, composer, 390, 0, 65018);
            // Closes the node opened by startReusableNode. Both texts above are its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate the scope.
        // Otherwise the registered lambda lets the runtime rerun just this function with the same
        // change mask.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NoticeUpdate(changed, 9));
        }
    }

    /**
     * Shows a message in the wrong-answer text colour above a button, with a 24 gap between them.
     * The button content is built from questionCount and pointCost, and pressing the button runs
     * action. The message is given the wrong-answer colour whatever it says.
     */
    public static final void showTextCard(String message, int questionCount, int pointCost, Action action, Composer composer, int changed) {
        composer.startRestartGroup(-1510885037);
        // Builds a per-parameter change mask in three-bit slots above bit 0. Each slot holds 4
        // when the composer reports the value changed and 2 when it matches the last composition.
        // Example: with all four unchanged and changed = 0, dirty = 2 | 16 | 128 | 1024 = 1170.
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(questionCount) ? 32 : 16)
                | (composer.changed(pointCost) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the "same" bit of each slot, so the result equals 1170 only when
        // all four slots report unchanged and nothing forces a run. Example: if message changed,
        // its slot is 4, so dirty = 1172 and 1172 & 0x493 = 1168. That differs from 1170, so the
        // body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Alignment.Horizontal alignment = Alignments.centerHorizontally;
            RowMeasurePolicy measurePolicy = RowMeasurer.rowPolicy(Arrangement.Start, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            TextStyle bodyStyle = ((Typography) composer.consume(LocalStringResources.current)).bodyStyle;
            // dirty & 0xe copies the message slot into the first slot of Text's mask, so Text can
            // skip its own comparison of the string. 0x180 supplies fixed flags for the other
            // arguments.
            TextKt.Text(message, null, ColorTokens.wrongText, 0L, null, 0L, null, new OnTextLayout(3), 0L, 0, false, 0, 0, bodyStyle, composer, dirty & 0xe | 0x180, 0, 65018);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 24));
            // dirty >> 9 & 0xe moves the action slot (bits 10–12) into the button's first slot.
            // Example: 2048 >> 9 = 4, meaning "changed". rememberComposableLambda keeps one lambda
            // instance at this position across recompositions and refreshes the block it wraps, so
            // the button is not handed a new content object each time.
            UiHelpers.appButton(action, null, false, false, ShapeTokens.large, BaseColors.primary, BaseColors.secondary, null,
                    Intrinsics.rememberComposableLambda(1882993989, new PracticeButtonContent(questionCount, pointCost, 0), composer), composer,
                    dirty >> 9 & 0xe | 0x61b6000, 142);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextCardUpdate(message, questionCount, pointCost, action, changed, 0));
        }
    }

    /**
     * Shows a primary-coloured circular progress indicator, a 16 gap, and a muted line saying
     * questions are being generated. Like NoKnowledgePointsNotice, it skips only when the change
     * mask is 0 and bit 0 is clear.
     */
    public static final void showGeneratingLoader(int changed, Composer composer) {
        composer.startRestartGroup(-1780034020);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Alignment.Horizontal alignment = Alignments.centerHorizontally;
            RowMeasurePolicy measurePolicy = RowMeasurer.rowPolicy(Arrangement.Start, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            ProgressIndicatorKt.CircularProgressIndicator(null, BaseColors.primary, 0.0F, 0L, 0, composer, 48, 29);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 16));
            TextStyle smallBodyStyle = ((Typography) composer.consume(LocalStringResources.current)).smallBodyStyle;
            TextKt.Text("正在生成题目…", null, ColorTokens.muted, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, smallBodyStyle, composer, 390, 0, 65530);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NoticeUpdate(changed, 8));
        }
    }

    /**
     * Draws one fill-in question as a card: a header with the question number and an optional
     * knowledge-point chip, the stem, an answer field, a submit button, and after submission a
     * result panel. Typing goes out through onAnswerChange and submitting through onSubmit. The
     * card only reflects the answer and submitted flag it is given; it keeps no answer state of
     * its own.
     */
    public static final void QuestionCard(int index, FillQuestion fillQuestion, String answer, boolean submitted, Function1 onAnswerChange, Action onSubmit, Composer composer, int changed) {
        composer.startRestartGroup(-1870426609);
        // Six three-bit slots, one per parameter: index, fillQuestion, answer, submitted,
        // onAnswerChange, onSubmit. If all six are unchanged the mask is 2 + 16 + 128 + 1024 +
        // 8192 + 65536 = 74898, which is the value tested just below.
        int dirty = changed | (composer.changed(index) ? 4 : 2) | (composer.changed(fillQuestion) ? 32 : 16) | (composer.changed(answer) ? 256 : 128)
                | (composer.changed(submitted) ? 2048 : 1024) | (composer.changedInstance(onAnswerChange) ? 16384 : 8192)
                | (composer.changedInstance(onSubmit) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            ShapeType largeShape = ShapeTokens.large;
            // The focus manager is read from the composition local TimeKey.key. The keyboard done
            // action below is rebuilt whenever this instance changes.
            FocusManager focusManager = (FocusManager) composer.consume(TimeKey.key);
            // answers are compared ignoring surrounding whitespace
            boolean correct = submitted && Intrinsics.areEqual(StringUtils.trim(answer).toString(), StringUtils.trim(fillQuestion.answer).toString());
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
            long primary = BaseColors.primary;
            // Card container: full width, a glass background tinted with the primary colour using
            // the fixed alpha and blur factors passed here, and 16 of padding around all content.
            Modifier cardModifier = androidx.compose.foundation.layout.a.l(ErrorPanel.glassBackground(fillMaxWidth, largeShape, primary, 0.05F, 0.72F, 0.36F, 2), 16);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangementSpec = Arrangement.Start;
            Alignment.Horizontal startAlignment = Alignments.start;
            RowMeasurePolicy cardPolicy = RowMeasurer.rowPolicy(arrangementSpec, startAlignment, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            UiHelpers.updateComposeValue(cardPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            UiHelpers.updateComposeValue(compositionContext, composer, setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            UiHelpers.updateComposeValue(materialize, composer, setModifier);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // Header node, vertically centred. It holds the number label, an 8 gap when there are
            // knowledge points, and the knowledge-point chip.
            ColumnMeasurePolicy headerPolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(headerPolicy, composer, setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext2, composer, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                MiscUtils.applyIndexed(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize2, composer, setModifier);
            // The label is built from index + 1, so the first card (index 0) is numbered 1.
            String numberLabel = Formatter.formatWithPrefix(index + 1, "第 ", " 题");
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle strongLabelStyle = ((Typography) composer.consume(typographyKey)).strongLabelStyle;
            FontWeight bold = FontWeights.bold;
            TextKt.Text(numberLabel, null, Color.DARK, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, strongLabelStyle, composer, 196992, 0, 65498);
            int pointCount = fillQuestion.pointCount;
            String explanation = fillQuestion.explanation;
            // The 8 gap is added only when pointCount > 0, because KnowledgePointLabel draws
            // nothing for 0 or less and a lone gap would shift the label. Each branch opens its
            // own replaceable group key, so the composer can tell the two shapes apart when the
            // count crosses zero.
            if (pointCount > 0) {
                composer.startReplaceableGroup(142531292);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
            } else {
                composer.startReplaceableGroup(85013933);
            }
            composer.endReplaceGroup();
            KnowledgePointLabel(fillQuestion.pointCount, composer, 0);
            // Ends the header node. The stem, field, button and result panel that follow are
            // children of the outer card.
            composer.endNode();
            float smallGap = 8;
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, smallGap));
            String stem = fillQuestion.stem;
            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).bodyStyle;
            TextKt.Text(stem, null, 0L, 0L, null, 0L, null, null, UnitKit.sp(22), 0, false, 0, 0, bodyStyle, composer, 0, 6, 64510);
            float gap = 12;
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, gap));
            Modifier fillMaxWidth2 = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
            // Once submitted, editing is disabled: the same flag turns off both the text field and
            // the submit button, so an answer cannot change after it has been graded.
            boolean editable = !submitted;
            ShapeType mediumShape = ShapeTokens.medium;
            KeyboardOptionsHolder keyboardOptionsHolder = new KeyboardOptionsHolder(0, 7, 119);
            // The done callback is remembered and rebuilt only when the focus manager instance
            // changes or nothing is stored yet. This keeps the KeyboardActions callback stable
            // between recompositions instead of creating a fresh lambda on each pass.
            boolean focusChanged = composer.changedInstance(focusManager);
            Object rememberedValue = composer.rememberedValue();
            if (focusChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BufferLambda(focusManager, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onDone = (Function1) rememberedValue;
            KeyboardActions keyboardActionsHolder = new KeyboardActions(onDone, null, null, null, null, null);
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.Default;
            CompositionLocal settingsKey = FontSettingsKey.current;
            // Field colours use the primary colour for the focused and cursor states and
            // FontSettings.outlineColor for the outline. The large trailing integer is the change
            // mask for this colours call.
            TextFieldColors textFieldColors = TextFieldDefaults.textColors(0L, 0L, primary, primary, ((FontSettings) composer.consume(settingsKey)).outlineColor, primary, composer, 2139088639);
            // dirty >> 6 & 0xe moves the answer slot into the field's first slot (256 >> 6 = 4,
            // "changed"). dirty >> 9 & 0x70 moves the onAnswerChange slot into its second slot
            // (16384 >> 9 = 32). This lets the field reuse the comparisons already made here.
            BasicTextFieldKt.BasicTextField(answer, onAnswerChange, fillMaxWidth2, editable, null, QuizLabels.answerFieldLabel, null, null, null, keyboardOptionsHolder, keyboardActionsHolder, true, 0, 0, mediumShape, textFieldColors, composer,
                    dirty >> 6 & 0xe | 0x180180 | dirty >> 9 & 0x70, 12779520, 48, 1867696);
            float buttonGap = 10;
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, buttonGap));
            // The button is enabled only while editable. dirty >> 15 & 0xe passes the onSubmit
            // slot as the button's first slot (131072 >> 15 = 4).
            UiHelpers.appButton(onSubmit, null, editable, false, mediumShape, primary, BaseColors.secondary, null, QuizLabels.submitLabel, composer, dirty >> 15 & 0xe | 0x61b6000, 138);
            if (submitted) {
                // Opens the replaceable group for the submitted branch together with its leading
                // gap. The endReplaceGroup after the if/else closes it; the else branch opens a
                // group with a different key so that both paths stay balanced.
                MiscUtils.setPaddedContent(composer, -487880588, emptyModifier, buttonGap, composer);
                // Result panel: full width with the medium shape, a correct or wrong background
                // chosen from the graded flag, and padding of gap (12).
                Modifier resultModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.e(emptyModifier,
                        1.0F), mediumShape), correct ? ColorTokens.correctBackground : ColorTokens.wrongBackground, UiHelpers.defaultConfig), gap);
                RowMeasurePolicy resultPolicy = RowMeasurer.rowPolicy(arrangementSpec, startAlignment, composer, 0);
                int resultKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, resultModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposeValue(resultPolicy, composer, setMeasurePolicy);
                UiHelpers.updateComposeValue(compositionContext3, composer, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), resultKeyHash)) {
                    MiscUtils.applyIndexed(resultKeyHash, composer, resultKeyHash, setKeyHash);
                }
                UiHelpers.updateComposeValue(materialize3, composer, setModifier);
                // Example: with an expected answer of "42" and a wrong input, the panel reads
                // "正确答案：42". With a correct input it reads "回答正确" instead.
                String resultText = correct ? "回答正确" : MiscUtils.concatStrings("正确答案：", fillQuestion.answer);
                TextStyle resultStyle = ((Typography) composer.consume(typographyKey)).strongLabelStyle;
                TextKt.Text(resultText, null, correct ? ColorTokens.correctText : ColorTokens.wrongText, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, resultStyle, composer, 196608, 0,
                        65498);
                // The explanation line appears only when it is not blank. The else branch still
                // opens an empty replaceable group so the shared endReplaceGroup has something to
                // close.
                if (!StringUtils.isBlank(explanation)) {
                    MiscUtils.setPaddedContent(composer, 1903109193, emptyModifier, smallGap, composer);
                    String explanationText = "讲解：".concat(explanation);
                    TextStyle smallBodyStyle = ((Typography) composer.consume(typographyKey)).smallBodyStyle;
                    TextKt.Text(explanationText, null, ((FontSettings) composer.consume(settingsKey)).secondaryTextColor, 0L, null, 0L, null, null, UnitKit.sp(20), 0, false, 0, 0, smallBodyStyle, composer, 0, 6,
                            64506);
                } else {
                    composer.startReplaceableGroup(1862401946);
                }
                composer.endReplaceGroup();
                // The first endNode closes the result panel. The endNode after the outer if/else
                // closes the card opened at the top.
                composer.endNode();
            } else {
                composer.startReplaceableGroup(-527931255);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new QuestionCardUpdate(index, fillQuestion, answer, submitted, onAnswerChange, onSubmit, changed));
        }
    }

    /**
     * Shows an alert dialog titled QuizLabels.optionsTitle whose body is built from the list and
     * the pick callback. action is both the dismiss request and the dismiss button's handler.
     */
    public static final void OptionList(ArrayList arrayList, Function1 function1, Action action, Composer composer, int changed) {
        composer.startRestartGroup(-1409075179);
        // Only two slots are built here, one for the list and one for the callback. With both
        // unchanged the mask is 2 | 16 = 18, and 18 & 0x93 equals 146 only when bit 0 is clear as
        // well.
        int dirty = changed | (composer.changedInstance(arrayList) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            StudyScreenKt.alertDialog(action, Intrinsics.rememberComposableLambda(-1510760355, new DismissButtonContent(16, action), composer), null, null, QuizLabels.optionsTitle,
                    Intrinsics.rememberComposableLambda(-421223774, new LambdaWrapper(arrayList, 6, function1), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526,
                    16284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new ComposeBlock(changed, 6, arrayList, function1, action));
        }
    }

    /**
     * Draws one option row: a 22-size letter badge, a 10 gap and the option text, inside a
     * bordered container. The row is clickable only until the question is answered. After that the
     * colours reveal the result: the correct option turns green, a wrongly chosen one red, and a
     * merely selected one uses the highlight colour.
     */
    public static final void OptionItem(String letter, String text, boolean selected, boolean answered, boolean correct, Action action, Composer composer, int changed) {
        composer.startRestartGroup(2045312585);
        // Slots in order: letter, text, selected, answered, correct, action. If all are unchanged
        // the sum is 74898, which the skip check compares against.
        int dirty = changed | (composer.changed(letter) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changed(answered) ? 2048 : 1024)
                | (composer.changed(correct) ? 16384 : 8192) | (composer.changedInstance(action) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            ShapeType mediumShape = ShapeTokens.medium;
            CompositionLocal settingsKey = FontSettingsKey.current;
            long highlight = ((FontSettings) composer.consume(settingsKey)).highlightColor;
            long borderColor;
            // Priority matters. Example: the question is answered, this option is correct but was
            // not chosen; the first test wins and the border is green, so the right answer is
            // shown even to someone who picked another option. Unanswered and unselected options
            // get white at 0.7 alpha.
            if (answered && correct) {
                borderColor = ColorTokens.correctText;
            } else if (answered && selected) {
                borderColor = ColorTokens.wrongText;
            } else if (selected) {
                borderColor = highlight;
            } else {
                borderColor = Color.copyWithAlpha(0.7F, Color.WHITE);
            }
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier withColorFilter = AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F), mediumShape);
            // Key for the remembered draw lambda: the correct (16384), answered (2048) or selected
            // (256) slot reporting "changed", or a new highlight colour. Any of these rebuilds
            // ContainerModifierLambda with the current values.
            boolean changedKeys = (0xe000 & dirty) == 16384 | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.changed(highlight);
            Object rememberedValue = composer.rememberedValue();
            if (changedKeys || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContainerModifierLambda(answered, correct, selected, highlight);
                composer.updateRememberedValue(rememberedValue);
            }
            // Chained outward: the remembered draw-with-content lambda, a width-1 border in the
            // chosen colour, clickable enabled only while !answered (so taps stop once graded),
            // and 12 of padding.
            Modifier container = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(Graphics.border(1, borderColor,
                    androidx.compose.ui.draw.a.a(withColorFilter, (Function1) rememberedValue), mediumShape), !answered, null, action, 6), 12);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            ColumnMeasurePolicy rowPolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, container);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            UiHelpers.updateComposeValue(rowPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            UiHelpers.updateComposeValue(compositionContext, composer, setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            UiHelpers.updateComposeValue(materialize, composer, setModifier);
            // Badge base: a 22 size with the small shape. Its fill colour is chosen below.
            Modifier badgeShape = AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.o(emptyModifier, 22), ShapeTokens.small);
            long badgeColor;
            // The badge follows the same priority as the border, but its neutral case uses
            // FontSettings.chipColor. Each branch has its own replaceable group because only some
            // branches read a composition local, and separate groups keep those reads in separate
            // slot positions.
            if (answered && correct) {
                composer.startReplaceableGroup(555885337);
                composer.endReplaceGroup();
                badgeColor = ColorTokens.correctText;
            } else if (answered && selected) {
                composer.startReplaceableGroup(555887287);
                composer.endReplaceGroup();
                badgeColor = ColorTokens.wrongText;
            } else if (selected) {
                composer.startReplaceableGroup(555889631);
                badgeColor = ((FontSettings) composer.consume(settingsKey)).highlightColor;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(555892091);
                badgeColor = ((FontSettings) composer.consume(settingsKey)).chipColor;
                composer.endReplaceGroup();
            }
            Modifier badge = androidx.compose.foundation.a.b(badgeShape, badgeColor, UiHelpers.defaultConfig);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
            int badgeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, badge);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(boxPolicy, composer, setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext2, composer, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                MiscUtils.applyIndexed(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize2, composer, setModifier);
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).captionStyle;
            FontWeight bold = FontWeights.bold;
            // The letter is white on any coloured badge. Only the neutral badge uses the primary
            // text colour, so the letter stays readable on the chip colour.
            long letterColor;
            if (answered && correct) {
                composer.startReplaceableGroup(-1469108040);
                composer.endReplaceGroup();
                letterColor = Color.WHITE;
            } else if (answered && selected) {
                composer.startReplaceableGroup(-1469106248);
                composer.endReplaceGroup();
                letterColor = Color.WHITE;
            } else if (selected) {
                composer.startReplaceableGroup(-1469104840);
                composer.endReplaceGroup();
                letterColor = Color.WHITE;
            } else {
                composer.startReplaceableGroup(-1469102909);
                letterColor = ((FontSettings) composer.consume(settingsKey)).primaryTextColor;
                composer.endReplaceGroup();
            }
            // dirty & 0xe forwards the letter slot to Text. 0x30000 is a fixed flag for the bold
            // weight argument.
            TextKt.Text(letter, null, letterColor, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty & 0xe | 0x30000, 0, 65498);
            composer.endNode();
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 10));
            TextStyle smallBodyStyle = ((Typography) composer.consume(typographyKey)).smallBodyStyle;
            // dirty >> 3 & 0xe moves the text slot (bits 4–6) into Text's first slot. Example: 32
            // >> 3 = 4.
            TextKt.Text(text, null, ((FontSettings) composer.consume(settingsKey)).secondaryTextColor, 0L, null, 0L, null, null, UnitKit.sp(20), 0, false, 0, 0, smallBodyStyle, composer,
                    dirty >> 3 & 0xe, 6, 64506);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabeledCheckbox(letter, text, selected, answered, correct, action, changed));
        }
    }

    /**
     * Draws one multiple-choice question: a numbered header with the knowledge-point chip, the
     * stem, one OptionItem per entry in question.options lettered from A, and, once answered, a
     * panel with the correct letter and the explanation. Tapping an option calls onSelect through
     * a per-option remembered action. The answered flag controls both the lock and the reveal.
     */
    public static final void QuestionContent(int index, ExerciseItem question, Integer selectedIndex, boolean answered, Function1 onSelect, Composer composer, int changed) {
        Alignment.Horizontal startAlignment = Alignments.start;
        // Both null checks run before the restart group is opened, so they happen on every call,
        // including calls that would otherwise skip.
        Intrinsics.checkNotNullParameter(question, "question");
        List options = question.options;
        int pointCount = question.pointCount;
        int answerIndex = question.answerIndex;
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-1864410250);
        // Slots: index, question, selectedIndex, answered, onSelect. If all are unchanged, dirty &
        // 0x2493 equals 2 + 16 + 128 + 1024 + 8192 = 9362.
        int dirty = changed | (composer.changed(index) ? 4 : 2) | (composer.changedInstance(question) ? 32 : 16) | (composer.changed(selectedIndex) ? 256 : 128) | (composer.changed(answered) ? 2048 : 1024)
                | (composer.changedInstance(onSelect) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ShapeType largeShape = ShapeTokens.large;
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
            float gap = 12;
            Modifier cardModifier = androidx.compose.foundation.layout.a.l(ErrorPanel.glassBackground(androidx.compose.foundation.layout.a.p(fillMaxWidth, 0.0F, gap,
                    0.0F, 0.0F, 13), largeShape, BaseColors.primary, 0.05F, 0.72F, 0.36F, 2), 16);
            RowMeasurePolicy cardPolicy = RowMeasurer.rowPolicy(Arrangement.Start, startAlignment, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            UiHelpers.updateComposeValue(cardPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            UiHelpers.updateComposeValue(compositionContext, composer, setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            UiHelpers.updateComposeValue(materialize, composer, setModifier);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            ColumnMeasurePolicy headerPolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(headerPolicy, composer, setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext2, composer, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                MiscUtils.applyIndexed(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize2, composer, setModifier);
            String numberLabel = Formatter.formatWithPrefix(index + 1, "第 ", " 题");
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle strongLabelStyle = ((Typography) composer.consume(typographyKey)).strongLabelStyle;
            FontWeight bold = FontWeights.bold;
            TextKt.Text(numberLabel, null, Color.DARK, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, strongLabelStyle, composer, 196992, 0, 65498);
            // Same rule as in QuestionCard: the 8 gap appears only when the chip will actually
            // draw.
            if (pointCount > 0) {
                composer.startReplaceableGroup(-916658825);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
            } else {
                composer.startReplaceableGroup(1599555762);
            }
            composer.endReplaceGroup();
            KnowledgePointLabel(pointCount, composer, 0);
            composer.endNode();
            float smallGap = 8;
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, smallGap));
            String stem = question.stem;
            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).bodyStyle;
            TextKt.Text(stem, null, 0L, 0L, null, 0L, null, null, UnitKit.sp(22), 0, false, 0, 0, bodyStyle, composer, 0, 6, 64510);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, gap));
            // All option rows share one replaceable group, so a change in the number of options
            // stays contained in it.
            composer.startReplaceableGroup(-327634047);
            Iterator iterator = options.iterator();
            int optionIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = optionIndex + 1;
                // optionIndex can only go negative after integer overflow. The list is rejected
                // before such an index could be used.
                if (optionIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String optionText = (String) next;
                // options are labelled A, B, C, ...
                String optionLetter = String.valueOf((char) (optionIndex + 65));
                // A null selectedIndex means nothing has been picked, so no option is marked
                // selected.
                boolean isSelected = selectedIndex != null && selectedIndex.intValue() == optionIndex;
                boolean isCorrect = optionIndex == answerIndex;
                int answeredBits = dirty & 0x1c00;
                // The click action is rebuilt when answered (2048), onSelect (16384) or this
                // option's position changes. It captures answered so it can tell whether the
                // question is already locked.
                boolean changedKeys = answeredBits == 2048 | (dirty & 0xe000) == 16384 | composer.changed(optionIndex);
                Object rememberedValue = composer.rememberedValue();
                if (changedKeys || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new OptionClickLambda(answered, onSelect, optionIndex);
                    composer.updateRememberedValue(rememberedValue);
                }
                // answeredBits is passed as OptionItem's change mask. answered sits in slot 0x1c00
                // in both functions, so OptionItem inherits that comparison. Its other slots
                // arrive as 0 and OptionItem compares them itself.
                OptionItem(optionLetter, optionText, isSelected, answered, isCorrect, (Action) rememberedValue, composer, answeredBits);
                // Gaps of 8 go only between options. Example: 4 options give 3 gaps. An empty list
                // never enters the loop.
                if (optionIndex != CollectionsKt.getLastIndex(options)) {
                    MiscUtils.setPaddedContent(composer, 448650618, emptyModifier, smallGap, composer);
                } else {
                    composer.startReplaceableGroup(973664048);
                }
                composer.endReplaceGroup();
                optionIndex = nextIndex;
            }
            composer.endReplaceGroup();
            if (answered) {
                MiscUtils.setPaddedContent(composer, -1566183788, emptyModifier, gap, composer);
                // The result counts as correct only when selectedIndex equals answerIndex. A null
                // selection after answering is shown with the wrong colours.
                Modifier resultModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.e(emptyModifier,
                        1.0F), ShapeTokens.medium), selectedIndex == null || selectedIndex.intValue() != answerIndex ? ColorTokens.wrongBackground : ColorTokens.correctBackground, UiHelpers.defaultConfig), gap);
                RowMeasurePolicy resultPolicy = RowMeasurer.rowPolicy(Arrangement.Start, startAlignment, composer, 0);
                int resultKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                Modifier materialize3 = ComposedModifierKt.materializeModifier(composer, resultModifier);
                ComposeUiNode.Constructor.getClass();
                NodeFactory resultFactory = UiNodeOps.factory;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(resultFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposeValue(resultPolicy, composer, UiNodeOps.setMeasurePolicy);
                UiHelpers.updateComposeValue(compositionContext3, composer, UiNodeOps.setLocalMap);
                NodeSetter resultKeySetter = UiNodeOps.setCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), resultKeyHash)) {
                    MiscUtils.applyIndexed(resultKeyHash, composer, resultKeyHash, resultKeySetter);
                }
                UiHelpers.updateComposeValue(materialize3, composer, UiNodeOps.setModifier);
                // The letter comes from answerIndex + 65. Example: answerIndex 2 gives "正确答案：C".
                String answerText = "正确答案：" + (char) (answerIndex + 65);
                CompositionLocal resultTypographyKey = LocalStringResources.current;
                TextStyle resultStyle = ((Typography) composer.consume(resultTypographyKey)).strongLabelStyle;
                FontWeight resultWeight = FontWeights.bold;
                TextKt.Text(answerText, null, selectedIndex == null || selectedIndex.intValue() != answerIndex ? ColorTokens.wrongText : ColorTokens.correctText, 0L, resultWeight, 0L, null, null, 0L,
                        0, false, 0, 0, resultStyle, composer, 196608, 0, 65498);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, smallGap));
                // Unlike QuestionCard, the explanation line here is always shown when answered,
                // even if the explanation is empty.
                String explanationText = "讲解：".concat(question.explanation);
                TextStyle smallBodyStyle = ((Typography) composer.consume(resultTypographyKey)).smallBodyStyle;
                TextKt.Text(explanationText, null, ((FontSettings) composer.consume(FontSettingsKey.current)).secondaryTextColor, 0L, null, 0L, null, null, UnitKit.sp(20), 0, false, 0, 0, smallBodyStyle, composer, 0, 6,
                        64506);
                composer.endNode();
            } else {
                composer.startReplaceableGroup(-1615890986);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemUpdate(index, question, selectedIndex, answered, onSelect, changed));
        }
    }

    /**
     * Root of the practice flow for one chapter. It derives display keys and counts from its
     * inputs, remembers all quiz state, filters saved practice sets by question type, computes
     * progress and the correct count, builds the generate and replace actions over that state, and
     * lays out a gradient box holding the card content. A set picker and a points dialog are shown
     * conditionally on top.
     */
    public static final void QuizSheet(String bookId, String chapterId, String bookName, String chapterName, String chapterSummary, String chapterDetail, List knowledgePoints, List keywords,
            String sourceLabel, int pointCost, Action onFinish, Action onRecharge, Action onReview, Action onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(knowledgePoints, "knowledgePoints");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(-329033408);
        // The first mask holds ten slots, bookId through pointCost. Example: all unchanged gives
        // 306783378, which is 0x12492492, the value the skip check looks for.
        int dirty = changed | (composer.changed(bookId) ? 4 : 2) | (composer.changed(chapterId) ? 32 : 16) | (composer.changed(bookName) ? 256 : 128)
                | (composer.changed(chapterName) ? 2048 : 1024) | (composer.changed(chapterSummary) ? 16384 : 8192) | (composer.changed(chapterDetail) ? 131072 : 65536)
                | (composer.changedInstance(knowledgePoints) ? 1048576 : 524288) | (composer.changedInstance(keywords) ? 8388608 : 4194304)
                | (composer.changed(sourceLabel) ? 67108864 : 33554432) | (composer.changed(pointCost) ? 536870912 : 268435456);
        // The second mask covers onFinish, onRecharge, onReview and onDismiss. It starts at 0x180
        // so onReview's slot is preset and never compared. 0x180 keeps bit 7 set, so that slot
        // still passes the "unchanged" test.
        int dirtyActions = 0x180 | (composer.changedInstance(onFinish) ? 4 : 2) | (composer.changedInstance(onRecharge) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyActions & 0x493) != 1170, dirty & 1)) {
            AppContext appContext = AppContext.INSTANCE;
            // Display and key fallbacks. A blank chapterName is shown as "未命名章节". The book key
            // uses bookName when bookId is blank. The chapter key falls back to the chapter title.
            // A blank sourceLabel becomes "本章知识点". These keys decide which saved practice sets are
            // loaded.
            String chapterTitle = chapterName;
            if (StringUtils.isBlank(chapterName)) {
                chapterTitle = "未命名章节";
            }
            String bookKey;
            if (StringUtils.isBlank(bookId)) {
                bookKey = bookName;
            } else {
                bookKey = bookId;
            }
            String chapterKey = StringUtils.isBlank(chapterId) ? chapterTitle : chapterId;
            String scopeLabel = StringUtils.isBlank(sourceLabel) ? "本章知识点" : sourceLabel;
            // Capped at 20 questions. Example: 35 knowledge points give 20, and 7 points give 7.
            int questionCount = Math.min(20, knowledgePoints.size());
            int itemCount;
            if (questionCount <= 0) {
                itemCount = 0;
            } else {
                // Dividing by 1 and rounding up leaves the count unchanged; the floor of 1 applies
                // only when questionCount is positive.
                itemCount = (int) Math.ceil((double) questionCount / 1);
                if (itemCount < 1) {
                    itemCount = 1;
                }
            }
            int batchCount;
            if (itemCount <= 0) {
                batchCount = 0;
            } else {
                // One batch per 10 items, rounded up. Examples: 20 gives 2, 11 gives 2, 10 gives
                // 1, and 0 gives 0 by the first branch.
                batchCount = (int) Math.ceil((double) itemCount / 10);
                if (batchCount < 1) {
                    batchCount = 1;
                }
            }
            // Each rememberedValue call reads the next slot in a fixed order, so these blocks must
            // keep their order. Inserting or moving a remember here would hand later blocks the
            // wrong stored objects. Initial values: mode CHOICE, loading, regenerating, picker and
            // points dialog false, error "", empty question lists, active mode null, index 0.
            Object rememberedMode = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedMode == empty) {
                rememberedMode = ChapterPanel.mutableStateOf(SelectedItem.CHOICE);
                composer.updateRememberedValue(rememberedMode);
            }
            MutableState modeState = (MutableState) rememberedMode;
            Object rememberedLoading = composer.rememberedValue();
            if (rememberedLoading == empty) {
                rememberedLoading = ChapterPanel.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableState loadingState = (MutableState) rememberedLoading;
            Object rememberedRegenerating = composer.rememberedValue();
            if (rememberedRegenerating == empty) {
                rememberedRegenerating = ChapterPanel.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRegenerating);
            }
            MutableState regeneratingState = (MutableState) rememberedRegenerating;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = ChapterPanel.mutableStateOf("");
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            Object rememberedPicker = composer.rememberedValue();
            if (rememberedPicker == empty) {
                rememberedPicker = ChapterPanel.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPicker);
            }
            MutableState pickerVisibleState = (MutableState) rememberedPicker;
            Object rememberedPointsDialog = composer.rememberedValue();
            if (rememberedPointsDialog == empty) {
                rememberedPointsDialog = ChapterPanel.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPointsDialog);
            }
            MutableState pointsDialogState = (MutableState) rememberedPointsDialog;
            Object rememberedChoices = composer.rememberedValue();
            EmptyList emptyList = EmptyList.INSTANCE;
            if (rememberedChoices == empty) {
                rememberedChoices = ChapterPanel.mutableStateOf(emptyList);
                composer.updateRememberedValue(rememberedChoices);
            }
            MutableState choiceQuestionsState = (MutableState) rememberedChoices;
            Object rememberedFills = composer.rememberedValue();
            if (rememberedFills == empty) {
                rememberedFills = ChapterPanel.mutableStateOf(emptyList);
                composer.updateRememberedValue(rememberedFills);
            }
            MutableState fillQuestionsState = (MutableState) rememberedFills;
            Object rememberedActiveMode = composer.rememberedValue();
            if (rememberedActiveMode == empty) {
                rememberedActiveMode = ChapterPanel.mutableStateOf(null);
                composer.updateRememberedValue(rememberedActiveMode);
            }
            MutableState activeModeState = (MutableState) rememberedActiveMode;
            Object rememberedIndex = composer.rememberedValue();
            if (rememberedIndex == empty) {
                rememberedIndex = ChapterPanel.mutableStateOf(0);
                composer.updateRememberedValue(rememberedIndex);
            }
            MutableState indexState = (MutableState) rememberedIndex;
            Object rememberedResults = composer.rememberedValue();
            if (rememberedResults == empty) {
                // Four separate answer maps are created once: graded results, selected options,
                // filled answers and revealed answers. resetAnswerState clears all four together.
                rememberedResults = new AnswerMap();
                composer.updateRememberedValue(rememberedResults);
            }
            AnswerMap answerResults = (AnswerMap) rememberedResults;
            Object rememberedSelections = composer.rememberedValue();
            if (rememberedSelections == empty) {
                rememberedSelections = new AnswerMap();
                composer.updateRememberedValue(rememberedSelections);
            }
            AnswerMap selectedOptions = (AnswerMap) rememberedSelections;
            Object rememberedInputs = composer.rememberedValue();
            if (rememberedInputs == empty) {
                rememberedInputs = new AnswerMap();
                composer.updateRememberedValue(rememberedInputs);
            }
            AnswerMap filledAnswers = (AnswerMap) rememberedInputs;
            Object rememberedRevealed = composer.rememberedValue();
            if (rememberedRevealed == empty) {
                rememberedRevealed = new AnswerMap();
                composer.updateRememberedValue(rememberedRevealed);
            }
            AnswerMap revealedAnswers = (AnswerMap) rememberedRevealed;
            boolean contextChanged = composer.changedInstance(appContext);
            Object rememberedDispatcher = composer.rememberedValue();
            if (contextChanged || rememberedDispatcher == empty) {
                rememberedDispatcher = new DispatchLambda(17);
                composer.updateRememberedValue(rememberedDispatcher);
            }
            Function1 dispatcher = (Function1) rememberedDispatcher;
            // The saved practice sets are reloaded from StudyApi only when the book or chapter key
            // changes. Otherwise the same state holder is kept, along with any updates written
            // into it.
            boolean keysChanged = composer.changed(bookKey) | composer.changed(chapterKey);
            Object rememberedSets = composer.rememberedValue();
            if (keysChanged || rememberedSets == empty) {
                rememberedSets = ChapterPanel.mutableStateOf(StudyApi.loadPracticeQuestions(bookKey, chapterKey));
                composer.updateRememberedValue(rememberedSets);
            }
            MutableState setsState = (MutableState) rememberedSets;
            SelectedItem activeMode = (SelectedItem) activeModeState.getValue();
            // The active mode, once set, takes precedence over the mode chosen in the selector.
            // Before any questions are active, the selector's mode drives the filtering.
            SelectedItem currentMode = activeMode == null ? (SelectedItem) modeState.getValue() : activeMode;
            Iterable practiceSets = (List) setsState.getValue();
            // only the sets matching the current question type are offered
            ArrayList filteredSets = new ArrayList<>();
            for (Object practiceSet : practiceSets) {
                // Example: in FILL mode only sets whose blank flag is true are kept. In any other
                // mode only sets with blank false are kept.
                if (((PracticeSet) practiceSet).blank == (currentMode == SelectedItem.FILL)) {
                    filteredSets.add(practiceSet);
                }
            }
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = MiscUtils2.createDisplayHandle(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope2 = (CoroutineScope) rememberedScope;
            // Counts the active question list: the fill list when the active mode is FILL,
            // otherwise the choice list. A null active mode therefore counts choice questions.
            int size = ((SelectedItem) activeModeState.getValue() == SelectedItem.FILL ? (List) fillQuestionsState.getValue() : (List) choiceQuestionsState.getValue()).size();
            // Example: 10 active questions with 10 graded entries makes finished true. An empty
            // list never counts as finished.
            boolean finished = size > 0 && answerResults.size() >= size;
            BooleanList flags = answerResults.flags;
            int correctCount;
            // Counts the true entries in the graded flags. The overflow check fires only if the
            // count wraps past the int range.
            if (flags != null && flags.isEmpty()) {
                correctCount = 0;
            } else {
                Iterator iterator = flags.iterator();
                correctCount = 0;
                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next() && ++correctCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Object rememberedResult = composer.rememberedValue();
            if (rememberedResult == empty) {
                rememberedResult = ChapterPanel.mutableStateOf(null);
                composer.updateRememberedValue(rememberedResult);
            }
            MutableState resultState = (MutableState) rememberedResult;
            boolean contextChanged2 = composer.changedInstance(appContext);
            int rechargeBits = dirtyActions & 0x70;
            int costBits = dirty & 0x70000000;
            // Builds the key for the generate action from the change bits of its inputs.
            // rechargeBits == 32 means onRecharge changed, costBits == 536870912 means pointCost
            // changed, and the direct changed calls cover derived values such as batchCount and
            // the keys.
            boolean changed2 = contextChanged2 | rechargeBits == 32 | costBits == 536870912 | composer.changed(batchCount);
            int bookIdBits = dirty & 0xe;
            boolean changed3 = bookIdBits == 4 | changed2 | composer.changedInstance(knowledgePoints);
            int bookNameBits = dirty & 0x380;
            boolean changed4 = changed3 | bookNameBits == 256 | composer.changed(scopeLabel);
            int detailBits = dirty & 0x70000;
            int summaryBits = dirty & 0xe000;
            boolean changed5 = changed4 | summaryBits == 16384 | detailBits == 131072 | composer.changedInstance(keywords);
            int finishBits = dirtyActions & 0xe;
            boolean changed6 = changed5 | finishBits == 4 | composer.changed(bookKey) | composer.changed(chapterKey) | composer.changed(setsState) | composer.changed(dispatcher);
            Object rememberedGenerate = composer.rememberedValue();
            if (changed6 || rememberedGenerate == empty) {
                // The generate action captures the inputs and the remembered state holders.
                // Because those holders stay the same across recompositions, whatever the action
                // writes into them reaches every composable reading them.
                rememberedGenerate = new BuildQuestionLambda(knowledgePoints, bookName, scopeLabel, chapterSummary, chapterDetail, keywords, modeState, onRecharge, pointCost, batchCount,
                        pointsDialogState, bookId, errorState, loadingState, choiceQuestionsState, fillQuestionsState, activeModeState, answerResults, selectedOptions, filledAnswers,
                        revealedAnswers, indexState, resultState, onFinish, bookKey, chapterKey, setsState, dispatcher);
                composer.updateRememberedValue(rememberedGenerate);
            }
            Action generateAction = (Action) rememberedGenerate;
            // The replace action uses the same key set as the generate action, so the two are
            // rebuilt together whenever any shared input changes.
            boolean changed7 = composer.changedInstance(appContext) | rechargeBits == 32 | costBits == 536870912 | composer.changed(batchCount) | bookIdBits == 4
                    | composer.changedInstance(knowledgePoints) | bookNameBits == 256 | composer.changed(scopeLabel) | summaryBits == 16384 | detailBits == 131072
                    | composer.changedInstance(keywords) | finishBits == 4 | composer.changed(bookKey) | composer.changed(chapterKey) | composer.changed(setsState)
                    | composer.changed(dispatcher);
            Object rememberedRegenerate = composer.rememberedValue();
            if (changed7 || rememberedRegenerate == empty) {
                rememberedRegenerate = new ConfirmLambda(knowledgePoints, bookName, scopeLabel, chapterSummary, chapterDetail, keywords, activeModeState, modeState, onRecharge, pointCost,
                        batchCount, pointsDialogState, bookId, regeneratingState, fillQuestionsState, choiceQuestionsState, resultState, onFinish, bookKey, chapterKey, answerResults,
                        selectedOptions, filledAnswers, revealedAnswers, indexState, setsState, dispatcher);
                composer.updateRememberedValue(rememberedRegenerate);
            }
            Action regenerateAction = (Action) rememberedRegenerate;
            Modifier fillElement = androidx.compose.foundation.layout.c.c;
            // The gradient is built from two fixed colour values, top and bottom, and fills the
            // screen behind the content.
            Color[] gradientColors = new Color[2];
            long topColor = Graphics.shiftToHighBits(4294047484L);
            gradientColors[0] = new Color(topColor);
            long bottomColor = Graphics.shiftToHighBits(4293061879L);
            gradientColors[1] = new Color(bottomColor);
            Modifier gradientBackground = androidx.compose.foundation.a.a(fillElement, SharedHelper.fromFloats(CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 14));
            // The tap handler is stored once. pointerInput is keyed on Unit, so the gesture
            // handling is never restarted by a recomposition.
            Object rememberedHandler = composer.rememberedValue();
            if (rememberedHandler == empty) {
                rememberedHandler = PointerHandlers.tapHandler;
                composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) rememberedHandler;
            Modifier pointerInput = PointerInputKt.pointerInput(gradientBackground, Unit.INSTANCE, pointerInputEventHandler);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, pointerInput);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(boxPolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            Color[] glowColors = new Color[2];
            long glowTop = Graphics.shiftToHighBits(4294047484L);
            glowColors[0] = new Color(glowTop);
            long glowBottom = Graphics.shiftToHighBits(4293061879L);
            glowColors[1] = new Color(glowBottom);
            List glowColorList = CollectionsKt.listOf(glowColors);
            Backgrounds.GlowBackground(Graphics.shiftToHighBits(4284387263L), glowColorList, composer, 54, 0);
            Modifier insetsModifier = MathKt.applyInsetsSides(fillElement, new InsetsSides(3, 6));
            WeakHashMap insetsViews = InsetsRegistry.views;
            // The card content lambda receives the counts, flags, state holders and both actions.
            // It is remembered at this position, and its captured values are refreshed on each
            // recomposition.
            ErrorPanel.show(ModifierHelper.withTheme(insetsModifier, EnumCompanion.current(composer).insets), Alignments.topCenter,
                    Intrinsics.rememberComposableLambda(-720723940,
                    new QuizCardContent(size, onDismiss, filteredSets, chapterTitle, bookName, questionCount, batchCount, activeModeState, pickerVisibleState, loadingState,
                    errorState, generateAction, indexState, finished, correctCount, filledAnswers, revealedAnswers, onReview, selectedOptions, regenerateAction, scopeLabel,
                    fillQuestionsState, answerResults, choiceQuestionsState, regeneratingState, knowledgePoints, modeState), composer), composer,
                    3120, 4);
            composer.endNode();
            // The set picker is composed only while its flag is true. The else branch opens an
            // empty group to keep the shared endReplaceGroup balanced.
            if ((Boolean) pickerVisibleState.getValue()) {
                composer.startReplaceableGroup(-1094569002);
                boolean dispatcherChanged = composer.changed(dispatcher);
                Object rememberedPick = composer.rememberedValue();
                if (dispatcherChanged || rememberedPick == empty) {
                    // The pick handler is rebuilt only when the dispatcher changes. It captures
                    // the active mode, both question lists, the four answer maps, the index and
                    // the picker flag so that picking a set can replace the current quiz.
                    rememberedPick = new SheetLambda(dispatcher, activeModeState, choiceQuestionsState, fillQuestionsState, answerResults, selectedOptions, filledAnswers,
                            revealedAnswers, indexState, pickerVisibleState);
                    composer.updateRememberedValue(rememberedPick);
                }
                Function1 onPick = (Function1) rememberedPick;
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateUpdateAction(pickerVisibleState, 14);
                    composer.updateRememberedValue(rememberedClose);
                }
                OptionList(filteredSets, onPick, (Action) rememberedClose, composer, 384);
            } else {
                composer.startReplaceableGroup(-1127024638);
            }
            composer.endReplaceGroup();
            // The points dialog appears while its flag is true. Its body is built from
            // questionCount, batchCount and pointCost, and its confirm content captures onRecharge
            // together with the dialog flag.
            if ((Boolean) pointsDialogState.getValue()) {
                composer.startReplaceableGroup(-1093869797);
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateUpdateAction(pointsDialogState, 15);
                    composer.updateRememberedValue(rememberedClose);
                }
                StudyScreenKt.alertDialog((Action) rememberedClose, Intrinsics.rememberComposableLambda(-1746827190, new ComposeLambdaWrapper(onRecharge, pointsDialogState, 0), composer), null,
                        Intrinsics.rememberComposableLambda(1675729544, new PointsDialogDismiss(15, pointsDialogState, false), composer), QuizLabels.infoTitle,
                        Intrinsics.rememberComposableLambda(-1780369947, new ProgressLambda(questionCount, batchCount, pointCost), composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceableGroup(-1127024638);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ModeUpdateSheet(bookId, chapterId, bookName, chapterName, chapterSummary, chapterDetail, knowledgePoints, keywords, sourceLabel, pointCost,
                    onFinish, onRecharge, onReview, onDismiss, changed));
        }
    }

    /**
     * Records the first result for a question index; repeat answers for the same index are
     * ignored. When a new entry brings the map to total or beyond, the current time is recorded
     * through StudyApi and onComplete runs. Example: with total 3, answering 0, 1, then 1 again,
     * then 2 fires on the last call only. With total 0, the first new answer fires at once.
     */
    public static final void recordAnswer(AnswerMap answerMap, int total, Action onComplete, int index, boolean correct) {
        AppContext appContext = AppContext.INSTANCE;
        if (!answerMap.containsKey(index)) {
            answerMap.put(index, correct);
            if (answerMap.size() >= total) {
                StudyApi.recordLearnedPages(appContext, System.currentTimeMillis());
                onComplete.invoke();
            }
        }
    }

    /**
     * Sends the index back to 0 and clears all four maps, leaving a fresh quiz with no graded,
     * selected, filled or revealed entries.
     */
    public static final void resetAnswerState(AnswerMap answerMap, AnswerMap answerMap2, AnswerMap answerMap3, AnswerMap answerMap4, MutableState indexState) {
        indexState.setValue(0);
        answerMap.clear();
        answerMap2.clear();
        answerMap3.clear();
        answerMap4.clear();
    }

    /**
     * Draws a clickable progress entry: a title and a subtitle whose colours and weight follow the
     * progress value. Its height comes from cardSpacing applied to the caller's modifier.
     */
    public static final void ProgressRow(String title, String subtitle, float progress, Action action, Modifier composeModifier, Composer composer, int changed) {
        composer.startRestartGroup(-699911466);
        int dirty = changed | (composer.changed(progress) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024) | (composer.changed(composeModifier) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Progress is clamped to 0..1 before interpolating colours. Example: 1.4 becomes 1.0
            // and -0.2 becomes 0.0.
            float clampFloat = RangeUtils.clampFloat(progress, 0.0F, 1.0F);
            CompositionLocal settingsKey = FontSettingsKey.current;
            // The title moves from the primary to the secondary text colour as progress grows. The
            // subtitle moves from primary at 0.55 alpha to full primary. Example: at 0.5 each
            // colour is halfway between its two ends.
            long lerpColor = Graphics.lerpColor(((FontSettings) composer.consume(settingsKey)).primaryTextColor, ((FontSettings) composer.consume(settingsKey)).secondaryTextColor, clampFloat);
            long lerpColor2 = Graphics.lerpColor(Color.copyWithAlpha(0.55F, ((FontSettings) composer.consume(settingsKey)).primaryTextColor), ((FontSettings) composer.consume(settingsKey)).primaryTextColor, clampFloat);
            Modifier clickable = androidx.compose.foundation.a.f(AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.g(composeModifier, cardSpacing), ShapeTokens.medium),
                    false, null, action, 7);
            Alignment.Horizontal alignment = Alignments.centerHorizontally;
            RowMeasurePolicy measurePolicy = RowMeasurer.rowPolicy(Arrangement.Center, alignment, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
            // Above 0.5 the title is semi-bold, otherwise medium. Exactly 0.5 stays medium.
            TextKt.Text(title, null, lerpColor, 0L, clampFloat > 0.5F ? FontWeights.semiBold : FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65498);
            TextKt.Text(subtitle, null, lerpColor2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) MiscUtils.drawModifiedContent(EmptyModifier.EMPTY, 2, composer, typographyKey)).captionStyle, composer, 6,
                    0, 65530);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProgressRowUpdate(title, subtitle, progress, action, composeModifier, changed));
        }
    }

    /**
     * Shows one equal-width button per SelectedItem entry, in enum order. The one equal to
     * selectedItem is highlighted, and tapping any button calls function1 with its entry.
     */
    public static final void DifficultySelector(SelectedItem selectedItem, Function1 function1, Composer composer, int changed) {
        composer.startRestartGroup(-1861350089);
        int dirty;
        // The selection is compared only when the caller left its slot bits at 0. When a caller
        // presets those bits, as GeneratingSummary does for the callback slot, the preset value is
        // used and no comparison is made. The enum is compared by ordinal.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(selectedItem.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(function1) ? 32 : 16) : dirty;
        if (composer.shouldExecute((dirty2 & 0x13) != 18, dirty2 & 1)) {
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
            ColumnMeasurePolicy measurePolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, Alignments.top, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            composer.startReplaceableGroup(1278599057);
            EnumEntries entries = SelectedItem.entries;
            entries.getClass();
            EntriesIterator iterator = new EntriesIterator(entries);
            int itemIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = itemIndex + 1;
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SelectedItem item = (SelectedItem) next;
                boolean isSelected;
                if (item == selectedItem) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                ShapeType mediumShape = ShapeTokens.medium;
                // The library rejects a weight of zero or less. The literal 1.0 passes, so every
                // button gets the same share of the width.
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                Modifier weighted = AuthUtils.withColorFilter(new LayoutWeightElement(1.0F, true), mediumShape);
                boolean selectionChanged = composer.changed(isSelected);
                Object rememberedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The highlight draw lambda is rebuilt only when this item's selected state flips.
                if (selectionChanged || rememberedValue == empty) {
                    rememberedValue = new ClickHighlight(1, isSelected);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier drawWithContent = androidx.compose.ui.draw.a.a(weighted, (Function1) rememberedValue);
                float borderWidth = 1;
                long borderColor;
                if (isSelected) {
                    borderColor = Color.copyWithAlpha(0.45F, BaseColors.secondary);
                } else {
                    borderColor = Color.copyWithAlpha(0.7F, Color.WHITE);
                }
                Modifier bordered = Graphics.border(borderWidth, borderColor, drawWithContent, mediumShape);
                // The click action is rebuilt when the callback slot reports a change (32) or the
                // item's ordinal differs at this position.
                boolean clickChanged = (dirty2 & 0x70) == 32 | composer.changed(item.ordinal());
                Object rememberedValue2 = composer.rememberedValue();
                if (clickChanged || rememberedValue2 == empty) {
                    rememberedValue2 = new DispatchAction(function1, 7, item);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Modifier padded = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(bordered, false, null,
                        (Action) rememberedValue2, 7), 0.0F, 10, 1);
                BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
                int itemKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, padded);
                ComposeUiNode.Constructor.getClass();
                NodeFactory itemFactory = UiNodeOps.factory;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                UiHelpers.updateComposeValue(boxPolicy, composer, UiNodeOps.setMeasurePolicy);
                UiHelpers.updateComposeValue(compositionContext2, composer, UiNodeOps.setLocalMap);
                NodeSetter itemKeySetter = UiNodeOps.setCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemKeyHash)) {
                    MiscUtils.applyIndexed(itemKeyHash, composer, itemKeyHash, itemKeySetter);
                }
                UiHelpers.updateComposeValue(materialize2, composer, UiNodeOps.setModifier);
                String label = item.label;
                TextStyle labelStyle = ((Typography) composer.consume(LocalStringResources.current)).labelStyle;
                FontWeight weight = isSelected ? FontWeights.bold : FontWeights.regular;
                long textColor;
                if (isSelected) {
                    composer.startReplaceableGroup(-1951863354);
                    composer.endReplaceGroup();
                    textColor = BaseColors.secondary;
                } else {
                    composer.startReplaceableGroup(-1951862042);
                    textColor = ((FontSettings) composer.consume(FontSettingsKey.current)).secondaryTextColor;
                    composer.endReplaceGroup();
                }
                TextKt.Text(label, null, textColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65498);
                composer.endNode();
                // An 8 gap goes between buttons but not after the last. Example: three entries
                // give two gaps.
                if (itemIndex != CollectionsKt.getLastIndex(SelectedItem.entries)) {
                    composer.startReplaceableGroup(1433667422);
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
                } else {
                    composer.startReplaceableGroup(1456681995);
                }
                composer.endReplaceGroup();
                itemIndex = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SelectorUpdate(selectedItem, function1, changed, 0));
        }
    }

    /**
     * Draws a tappable bar for replacing the current questions. It shows either a "replacing" line
     * with a small spinner, or the planned count and points cost with a refresh glyph. While
     * regenerating is true the bar ignores taps.
     */
    public static final void RegenerateBar(boolean regenerating, int questionCount, int pointCost, Action action, Composer composer, int changed) {
        composer.startRestartGroup(1798328144);
        int dirty = changed | (composer.changed(regenerating) ? 4 : 2) | (composer.changed(questionCount) ? 32 : 16) | (composer.changed(pointCost) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ShapeType shapeType = ShapeTokens.large;
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier withColorFilter = AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F), shapeType);
            // The draw lambda has no keys and is created once per position.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DispatchLambda(16);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier drawWithContent = androidx.compose.ui.draw.a.a(withColorFilter, (Function1) rememberedValue);
            long accent = BaseColors.secondary;
            // Clicking is enabled only while !regenerating, so a second replacement cannot be
            // started before the first one clears the flag.
            Modifier container = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(Graphics.border(1, Color.copyWithAlpha(0.35F, accent),
                    drawWithContent, shapeType), !regenerating, null, action, 6), 16);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            ColumnMeasurePolicy measurePolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, container);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            UiHelpers.updateComposeValue(measurePolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            UiHelpers.updateComposeValue(compositionContext, composer, setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeOps.setModifier;
            UiHelpers.updateComposeValue(materialize, composer, setModifier);
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            // The weighted text block takes the width left over after the trailing indicator or
            // glyph.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            RowMeasurePolicy textPolicy = RowMeasurer.rowPolicy(Arrangement.Start, Alignments.start, composer, 0);
            int textKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(textPolicy, composer, setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext2, composer, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                MiscUtils.applyIndexed(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize2, composer, setModifier);
            // The label is assembled from questionCount and pointCost between the three fixed
            // fragments. While regenerating it is replaced by "正在更换题目…".
            String concatWithInts = regenerating ? "正在更换题目…"
                    : MiscUtils.concatWithInts(questionCount, pointCost, "更换题目 · 预计 ", " 题 · ", " 积分");
            CompositionLocal typographyKey = LocalStringResources.current;
            TextStyle headingStyle = ((Typography) composer.consume(typographyKey)).headingStyle;
            FontWeight bold = FontWeights.bold;
            TextKt.Text(concatWithInts, null, accent, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 196992, 0, 65498);
            float gap = 2;
            // The same value 2 serves as the gap before the caption and as the stroke width of the
            // spinner below.
            TextStyle captionStyle = ((Typography) MiscUtils.drawModifiedContent(emptyModifier, gap, composer, typographyKey)).captionStyle;
            TextKt.Text("生成一组新题目，不与当前题目重复",
                    null, Color.copyWithAlpha(0.8F, accent), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 390, 0, 65530);
            composer.endNode();
            if (regenerating) {
                composer.startReplaceableGroup(-1347846806);
                ProgressIndicatorKt.CircularProgressIndicator(androidx.compose.foundation.layout.c.o(emptyModifier, 20), accent, gap, 0L, 0, composer, 438, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1347646360);
                TextKt.Text("↻", null, accent, UnitKit.sp(20), bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RegenerateUpdate(regenerating, questionCount, pointCost, action, changed));
        }
    }

    /**
     * Shows "correct / total" in large bold text and the whole-number accuracy percentage,
     * coloured as a pass or a fail.
     */
    public static final void AccuracyCard(int correctCount, int total, Composer composer, int changed) {
        composer.startRestartGroup(-100067801);
        int dirty = changed | (composer.changed(correctCount) ? 4 : 2) | (composer.changed(total) ? 32 : 16);
        int noAnswers = 0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Truncates toward zero, and a total of 0 gives 0% rather than dividing by zero.
            // Example: 7 of 9 gives 77.7, shown as 77. 3 of 5 gives exactly 60, which passes.
            int percent = total != 0 ? (int) (correctCount * 100.0F / total) : noAnswers;
            ShapeType shapeType = ShapeTokens.large;
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
            float gap = 12;
            // 60% or more counts as a pass
            Modifier background = androidx.compose.foundation.a.b(AuthUtils.withColorFilter(androidx.compose.foundation.layout.a.p(fillMaxWidth, 0.0F, gap, 0.0F,
                    0.0F, 13), shapeType), percent >= 60 ? ColorTokens.correctBackground : ColorTokens.wrongBackground, UiHelpers.defaultConfig);
            // Border, background and score text all use the same 60 threshold, so the three
            // colours always agree.
            Modifier container = androidx.compose.foundation.layout.a.l(Graphics.border(1, percent >= 60 ? ColorTokens.correctText : ColorTokens.wrongText, background, shapeType), 16);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            ColumnMeasurePolicy measurePolicy = ColumnMeasurer.columnPolicy(Arrangement.Leading, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, container);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            String score = correctCount + " / " + total;
            long fontSize = UnitKit.sp(24);
            FontWeight bold = FontWeights.bold;
            TextKt.Text(score, null, percent >= 60 ? ColorTokens.correctText : ColorTokens.wrongText, fontSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                    131026);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, gap));
            String rateText = "正确率 " + percent + "%";
            TextStyle bodyStyle = ((Typography) composer.consume(LocalStringResources.current)).bodyStyle;
            TextKt.Text(rateText, null, 0L, 0L, FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 65502);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AccuracyUpdate(correctCount, total, changed));
        }
    }

    /**
     * Shows a small chip reading "依据知识点 N" for positive counts and nothing for 0 or below.
     * Example: a count of 3 gives "依据知识点 3".
     */
    public static final void KnowledgePointLabel(int count, Composer composer, int changed) {
        composer.startRestartGroup(1539128220);
        int dirty = (composer.changed(count) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The early return skips the common tail, so this path must end the restart group and
            // register its own restart lambda itself. Without that the group would stay open.
            if (count <= 0) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new ChapterActionLambda2(count, changed, 1));
                    return;
                }
                return;
            }
            ShapeType shapeType = ShapeTokens.small;
            Modifier withColorFilter = AuthUtils.withColorFilter(EmptyModifier.EMPTY, shapeType);
            CompositionLocal settingsKey = FontSettingsKey.current;
            Modifier background = androidx.compose.foundation.a.b(withColorFilter, ((FontSettings) composer.consume(settingsKey)).chipColor, UiHelpers.defaultConfig);
            // Chip: the small shape, the chip colour fill, a width-1 outline in the outline
            // colour, and padding of 7 by 2.
            Modifier padded = androidx.compose.foundation.layout.a.m(Graphics.border(1, ((FontSettings) composer.consume(settingsKey)).outlineColor, background, shapeType), 7, 2);
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(boxPolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            String label = "依据知识点 " + count;
            TextStyle captionStyle = ((Typography) composer.consume(LocalStringResources.current)).captionStyle;
            TextKt.Text(label, null, ((FontSettings) composer.consume(settingsKey)).primaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ChapterActionLambda2(count, changed, 2));
        }
    }

    /**
     * Shows the mode selector, a muted summary of what will be generated and its points cost, and
     * a start button built from questionCount and pointCost. Changing the mode goes through
     * function1; starting goes through action.
     */
    public static final void GeneratingSummary(String sourceLabel, SelectedItem selectedItem, int questionCount, int pointCost, Function1 function1, Action action, Composer composer, int changed) {
        composer.startRestartGroup(-1928168058);
        int dirty = changed | (composer.changed(sourceLabel) ? 4 : 2) | (composer.changed(selectedItem.ordinal()) ? 32 : 16) | (composer.changed(questionCount) ? 256 : 128)
                | (composer.changed(pointCost) ? 2048 : 1024) | (composer.changedInstance(action) ? 131072 : 65536);
        if (composer.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            Alignment.Horizontal alignment = Alignments.centerHorizontally;
            RowMeasurePolicy measurePolicy = RowMeasurer.rowPolicy(Arrangement.Start, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Constructor.getClass();
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposeValue(measurePolicy, composer, UiNodeOps.setMeasurePolicy);
            UiHelpers.updateComposeValue(compositionContext, composer, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, setKeyHash);
            }
            UiHelpers.updateComposeValue(materialize, composer, UiNodeOps.setModifier);
            // dirty >> 3 & 0xe forwards the selection slot (32 >> 3 = 4). 0x30 presets
            // DifficultySelector's callback slot, so it skips comparing function1.
            DifficultySelector(selectedItem, function1, composer, dirty >> 3 & 0xe | 0x30);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 16));
            // Example: sourceLabel "本章知识点", 20 questions and a cost of 10 read "根据本章知识点 生成 20 道"
            // followed by the mode label and "，预计消耗 10 积分".
            String summary = "根据" + sourceLabel + " 生成 " + questionCount + " 道" + selectedItem.label + "，预计消耗 "
                    + pointCost + " 积分";
            TextStyle smallBodyStyle = ((Typography) composer.consume(LocalStringResources.current)).smallBodyStyle;
            TextKt.Text(summary, null, ColorTokens.muted, 0L, null, 0L, null, new OnTextLayout(3), 0L, 0, false, 0, 0, smallBodyStyle, composer, 384, 0, 65018);
            UiHelpers.appButton(action, MiscUtils.layoutPadded(emptyModifier, 22, composer, emptyModifier, 0.82F), false, false, ShapeTokens.large, BaseColors.primary, BaseColors.secondary, null,
                    Intrinsics.rememberComposableLambda(1285599608, new PracticeButtonContent(questionCount, pointCost, 2), composer), composer, dirty >> 15 & 0xe | 0x61b6030, 140);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SummaryUpdate(sourceLabel, selectedItem, questionCount, pointCost, function1, action, changed, 2));
        }
    }

    /**
     * Draws a horizontal track whose content reflects value clamped to 0..1 and reports picks
     * through onSelect. Dragging is attached only when onDrag is non-null, and onDragEnd is
     * captured alongside it.
     */
    public static final void SliderBar(float value, Function1 onSelect, Function1 onDrag, Action onDragEnd, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.startRestartGroup(-641956691);
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(onDrag) ? 256 : 128)
                | (composer.changedInstance(onDragEnd) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ShapeType shapeType = ShapeTokens.medium;
            CompositionLocal settingsKey = FontSettingsKey.current;
            ((FontSettings) composer.consume(settingsKey)).getClass();
            ((FontSettings) composer.consume(settingsKey)).getClass();
            float clampFloat = RangeUtils.clampFloat(value, 0.0F, 1.0F);
            EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            Modifier gestures;
            // Without onDrag no pointer input is added and an empty modifier takes its place. Each
            // branch has its own group key, so switching between them keeps the slots apart.
            if (onDrag != null) {
                composer.startReplaceableGroup(958196380);
                // The gesture handler is rebuilt when the onDrag slot (256) or the onDragEnd slot
                // (2048) reports a change.
                int handlerChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object rememberedValue = composer.rememberedValue();
                if (handlerChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new PointerLambda(onDragEnd, 1, onDrag);
                    composer.updateRememberedValue(rememberedValue);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) rememberedValue;
                gestures = PointerInputKt.pointerInput(emptyModifier, Unit.INSTANCE, pointerInputEventHandler);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1554938133);
                composer.endReplaceGroup();
                gestures = emptyModifier;
            }
            Modifier background = androidx.compose.foundation.a.b(AuthUtils.withColorFilter(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F).then(gestures), shapeType),
                    ((FontSettings) composer.consume(settingsKey)).trackColor, UiHelpers.defaultConfig);
            // The track is full width, with the medium shape, the track colour, a width-1 outline
            // and 4 of padding. The content lambda receives the clamped value, the shape and
            // onSelect.
            ErrorPanel.show(androidx.compose.foundation.layout.a.l(Graphics.border(1, ((FontSettings) composer.consume(settingsKey)).outlineColor, background, shapeType), 4), null,
                    Intrinsics.rememberComposableLambda(-2059678461, new SliderContent(clampFloat, shapeType, onSelect), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ParamsLambda(value, onSelect, onDrag, onDragEnd, changed));
        }
    }
}
