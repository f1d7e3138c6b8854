/*
 * Composable body of a study card, invoked with the card scope, the Composer and change flags. It
 * first emits an optional no-tasks hint. Next comes a full-width clickable column whose click
 * action is a remembered ZoomHandler over zoomed. The column holds a header row (a label, optional
 * divider content, a weighted gap, and a tap-to-enlarge icon with hint) followed by the card text
 * with labels highlighted. A bottom row then offers an optional previous button and a next button,
 * whose actions are remembered and rebuilt only when their inputs change. Each layout node is
 * emitted by hand: start a reusable node, create or reuse it, push its measure policy, locals, key
 * hash and modifier, and later end it.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import kotlin.ranges.IntRange;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;
import app.core.b40;
import androidx.compose.ui.text.AnnotatedString;
import app.core.de1;
import app.core.e70;
import app.core.ix3;
import app.core.ki;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.core.px2;
import kotlin.Unit;
import app.core.t40;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.w33;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;

public final class StudyCardContent implements Function3 {
    /**
     * May be null; its second element is the text shown, and an empty string is used when either
     * is missing.
     */
    public final LabelPair card;
    public final int position;
    public final List queue;
    /**
     * Together with an empty tasks range, this shows the no-tasks hint.
     */
    public final boolean showEmptyHint;
    public final List wordList;
    /**
     * Only its emptiness is read here.
     */
    public final IntRange tasks;
    /**
     * Captured by the remembered ZoomHandler on first composition. That value is remembered
     * without keys, so a later different instance is not picked up.
     */
    public final MutableState zoomed;
    /**
     * Shows the previous button and the spacing after it.
     */
    public final boolean hasPrevious;
    public final MutableState previousState;
    /**
     * Adds a spacer and the empty-state preview inside the header row.
     */
    public final boolean showDivider;
    public final Action onNext;
    public final List labels;

    public StudyCardContent(boolean showEmptyHint, IntRange tasks, MutableState zoomed, LabelPair card, List labels, boolean showDivider, boolean hasPrevious, MutableState previousState, int position, List wordList, List queue, Action onNext) {
        AppContext appContext = AppContext.INSTANCE;
        this.showEmptyHint = showEmptyHint;
        this.tasks = tasks;
        this.zoomed = zoomed;
        this.card = card;
        this.labels = labels;
        this.showDivider = showDivider;
        this.hasPrevious = hasPrevious;
        this.previousState = previousState;
        this.position = position;
        this.wordList = wordList;
        this.queue = queue;
        this.onNext = onNext;
    }

    /**
     * obj is the StudyCardScope receiver, obj2 the Composer and obj3 the change flags; the method
     * returns Unit.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EmptyModifier emptyModifier;
        AppContext appContext = AppContext.INSTANCE;
        StudyCardScope studyCardScope = (StudyCardScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        Intrinsics.checkNotNullParameter(studyCardScope, "$this$StudyCard");
        // The first argument is false only when the flags masked with 17 equal exactly 16: flags
        // of 16 give false, while 17 or 0 give true. When shouldExecute declines, the whole group
        // is skipped in the else branch.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            emptyModifier = EmptyModifier.EMPTY;
            // The hint appears only when showEmptyHint is set and tasks is empty. The other branch
            // opens and closes an empty group with its own key, so the composer sees the structure
            // change between the two cases.
            if (this.showEmptyHint && this.tasks.isEmpty()) {
                composer.startReplaceGroup(-993536693);
                TextStyle textStyle2 = ((ix3) composer.consume(LocalStringResources.INSTANCE)).n;
                // The text says there are no study tasks today; its color is the muted color from
                // FontSettingsKey.
                TextLabels.plainText("今日无学习任务", null, ((FontSettings) composer.consume(FontSettingsKey.INSTANCE)).mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 65530);
                MiscUtils.applyBoolean(emptyModifier, 10, composer, false);
            } else {
                composer.startReplaceGroup(-1033924113);
                composer.endReplaceGroup();
            }
            Modifier fullWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0f);
            Modifier modifierWithColorFilter = AppUtils.withColorFilter(fullWidth, px2.b);
            // The ZoomHandler is created only on first composition, when the slot holds the empty
            // marker, and is reused afterwards.
            Object rememberedValue = composer.rememberedValue();
            Object sharedHelper = Composer.Companion.getEmpty();
            if (rememberedValue == sharedHelper) {
                rememberedValue = new ZoomHandler(this.zoomed, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier clickableModifier = androidx.compose.foundation.a.f(modifierWithColorFilter, false, null, (Action) rememberedValue, 7);
            // Column node: it stays open until the second endNode below, so the header row and the
            // card text are its children.
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(ki.c, Alignments.biasMinusOne, composer, 0);
            int current = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            e70.t.getClass();
            NodeConstructor constructor = ComposeNodeFactory.Constructor;
            // On first composition the node is created; on recomposition the existing node is
            // reused and only updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Callback setMeasurePolicy = ComposeNodeFactory.SetMeasurePolicy;
            AppUtils2.updateComposeValue(columnPolicy, composer, setMeasurePolicy);
            Callback setCompositionLocalMap = ComposeNodeFactory.SetCompositionLocalMap;
            AppUtils2.updateComposeValue(currentCompositionLocalMap, composer, setCompositionLocalMap);
            Callback setCompositeKeyHash = ComposeNodeFactory.SetCompositeKeyHash;
            // The key hash is written when inserting or when the remembered value differs from the
            // current hash, so an unchanged node skips this update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), current)) {
                MiscUtils.applyIndexed(current, composer, current, setCompositeKeyHash);
            }
            Callback setModifier = ComposeNodeFactory.SetModifier;
            AppUtils2.updateComposeValue(materialized, composer, setModifier);
            // Header row node, closed by the first endNode after the hint text.
            w33 rowPolicy = RowLayoutKt.rowMeasurePolicy(ki.a, Alignments.fractionZero, composer, 48);
            int current2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(rowPolicy, composer, setMeasurePolicy);
            AppUtils2.updateComposeValue(currentCompositionLocalMap2, composer, setCompositionLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), current2)) {
                MiscUtils.applyIndexed(current2, composer, current2, setCompositeKeyHash);
            }
            AppUtils2.updateComposeValue(materialized2, composer, setModifier);
            AppUtils3.AiGenerateLabel(null, composer, 0);
            // Both branches open a replace group with distinct keys and share the endReplaceGroup
            // below, which keeps the group balanced either way.
            if (this.showDivider) {
                composer.startReplaceGroup(-1006024027);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
                AppUtils3.EmptyStatePreview(0, composer);
            } else {
                composer.startReplaceGroup(-1047072491);
            }
            composer.endReplaceGroup();
            if (!(1.0f > 0.0d)) {
                de1.a("invalid weight; must be greater than zero");
            }
            // A weighted element of weight 1 with fill set takes the row's free width, which
            // pushes the icon and hint to the end.
            StudyScreenKt.ContentContainer(composer, new LayoutWeightElement(1.0f, true));
            // Builds the rounded fullscreen icon once and caches it.
            ImageVector fullscreenIcon = TypeAliases.fullscreenIcon;
            if (fullscreenIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("Rounded.Fullscreen", false);
                int fillType = VectorDefaults.fillType;
                SolidBrush brush = new SolidBrush(b40.b);
                // Four closed subpaths are added as one path filled with a solid brush. Each
                // reflectiveCurveToRelative mirrors the previous curve's second control point.
                PathCommands path = new PathCommands(3);
                path.moveTo(6.0f, 14.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.verticalLineToRelative(3.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(3.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(7.0f, 17.0f);
                path.verticalLineToRelative(-2.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.close();
                path.moveTo(6.0f, 10.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.lineTo(7.0f, 7.0f);
                path.horizontalLineToRelative(2.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                path.lineTo(6.0f, 5.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.verticalLineToRelative(3.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.close();
                path.moveTo(17.0f, 17.0f);
                path.horizontalLineToRelative(-2.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(3.0f);
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.verticalLineToRelative(-3.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                path.verticalLineToRelative(2.0f);
                path.close();
                path.moveTo(14.0f, 6.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(2.0f);
                path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                path.lineTo(19.0f, 6.0f);
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.horizontalLineToRelative(-3.0f);
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.close();
                IconBuilder.addPath(iconBuilder, path.nodes, brush);
                fullscreenIcon = iconBuilder.build();
                TypeAliases.fullscreenIcon = fullscreenIcon;
            }
            // The icon tint and the hint text color use the same b40.c call with 0.75 and the
            // accent color, so the two match. The hint reads "tap to enlarge".
            long tint = b40.c(0.75f, ((FontSettings) composer.consume(FontSettingsKey.INSTANCE)).accentColor);
            IconRenderer.draw(fullscreenIcon, null, androidx.compose.foundation.layout.c.o(emptyModifier, 14), tint, composer, 432, 0);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 3));
            TextStyle hintStyle = ((ix3) composer.consume(LocalStringResources.INSTANCE)).o_3;
            TextLabels.plainText("轻点放大", null, b40.c(0.75f, ((FontSettings) composer.consume(FontSettingsKey.INSTANCE)).accentColor), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 65530);
            // Closes the header row; the next endNode closes the column.
            composer.endNode();
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 9));
            LabelPair labelPair = this.card;
            // A null card and a null second element both end up as an empty string.
            String str = labelPair != null ? (String) labelPair.second : null;
            if (str == null) {
                str = "";
            }
            // The labels list is passed to highlightKeywords together with the text, and the
            // result is drawn as rich text with a 26 sp value.
            AnnotatedString highlightedText = AppUtils3.highlightKeywords(str, this.labels, composer, 0);
            TextStyle bodyStyle = ((ix3) composer.consume(LocalStringResources.INSTANCE)).k;
            long sp26 = TypeAliases.sp(26);
            TextLabels.richText(highlightedText, null, ((FontSettings) composer.consume(FontSettingsKey.INSTANCE)).contentColor, 0L, null, 0L, sp26, 0, false, 0, 0, null, null, bodyStyle, composer, 0, 6, 130042);
            // Closes the clickable column, so the bottom row sits beside it in the card scope,
            // outside the clickable area.
            composer.endNode();
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 14));
            // Bottom row node for the navigation buttons, closed by the last endNode.
            w33 rowPolicy2 = RowLayoutKt.rowMeasurePolicy(ki.a, Alignments.fractionZero, composer, 48);
            int current3 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(rowPolicy2, composer, setMeasurePolicy);
            AppUtils2.updateComposeValue(currentCompositionLocalMap3, composer, setCompositionLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), current3)) {
                MiscUtils.applyIndexed(current3, composer, current3, setCompositeKeyHash);
            }
            AppUtils2.updateComposeValue(materialized3, composer, setModifier);
            if (this.hasPrevious) {
                composer.startReplaceGroup(1472935712);
                List queue = this.queue;
                MutableState previousState = this.previousState;
                int position = this.position;
                List wordList = this.wordList;
                // The non-short-circuit | runs every changed call, since each one reads and
                // records a slot. Skipping some calls would misalign the slots on the next
                // composition.
                boolean changed = composer.changed(previousState) | composer.changed(position) | composer.changedInstance(wordList) | composer.changedInstance(appContext) | composer.changedInstance(queue);
                Object rememberedValue2 = composer.rememberedValue();
                // The QuizNavigator is rebuilt on first composition or when any tracked input
                // changes, so its captured position and lists stay current.
                if (changed || rememberedValue2 == sharedHelper) {
                    rememberedValue2 = new QuizNavigator(position, wordList, queue, previousState);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The button label means "previous".
                Dispatch.Button("上一条", null, (Action) rememberedValue2, composer, 6, 2);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(emptyModifier, 8));
            } else {
                composer.startReplaceGroup(1430584907);
            }
            composer.endReplaceGroup();
            List queue2 = this.queue;
            // The next action tracks the same inputs plus onNext, again with | so every check
            // runs.
            boolean changed2 = composer.changed(this.previousState) | composer.changed(this.position) | composer.changedInstance(this.wordList) | composer.changedInstance(appContext) | composer.changedInstance(queue2);
            Action onNext = this.onNext;
            boolean changed3 = changed2 | composer.changed(onNext);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == sharedHelper) {
                // Built from position, wordList, queue, onNext and previousState; the remembered
                // instance is replaced only when one of these or appContext changes.
                NextAction nextAction = new NextAction(this.position, this.wordList, queue2, onNext, this.previousState);
                composer.updateRememberedValue(nextAction);
                rememberedValue3 = nextAction;
            }
            // The next button is given no text argument here, unlike the previous button.
            Dispatch.Button(null, null, (Action) rememberedValue3, composer, 0, 3);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
