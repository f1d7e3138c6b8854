/*
 * Renders a question card for a chapter's exercises in one of two layouts chosen by classId. Mode
 * 0 comes from the constructor whose second argument is the answer map. With no questions, it
 * shows placeholder text and a generation panel. Otherwise it shows one question at the clamped
 * page index, a progress line, and previous and next buttons bound to the shared page state. Mode
 * 1 lists every question in bordered rows separated by spacers. When a source book is present, it
 * adds a panel to generate more questions, passing the existing question texts. Both modes record
 * answers in the shared AnswerMap through remembered MapPutCallback instances.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;

public final class QuizPageContent implements Function3 {
    /**
     * Selects the layout: 0 is the paged single-question card and 1 the full list. Each
     * constructor sets one value, and invoke's default branch handles 1.
     */
    public final int classId;
    /**
     * Read by both modes. An empty list switches mode 0 to the placeholder branch, while mode 1
     * then draws no rows.
     */
    public final List<ExerciseItem> $questions;
    /**
     * Mode 0 reads this holder as an Integer page index that its buttons update; mode 1 reads the
     * same holder as a Boolean handed to every QuestionItem.
     */
    public final MutableState $pageIndex$delegate;
    public final Action $generateQuestions;
    public final BookItem $source;
    /**
     * Answers keyed by zero-based question index; its size is the answered count in mode 0's
     * progress line.
     */
    public final AnswerMap $selectedAnswers;
    public final Chapter $chapter;
    /**
     * Mode 0 routes $onAnswer into each answer callback and $onResult into the generation panel;
     * mode 1 swaps the two.
     */
    public final Function1 $onAnswer;
    public final Function1 $onResult;

    /**
     * Builds mode 1. Its argument order differs from the mode 0 constructor below, so callers must
     * match positions exactly.
     */
    public QuizPageContent(List list, BookItem bookItem, Chapter chapter, Action action, Function1 function1, AnswerMap answerMap, Function1 function12, MutableState mutableState) {
        this.classId = 1;
        this.$questions = list;
        this.$source = bookItem;
        this.$chapter = chapter;
        this.$generateQuestions = action;
        this.$onAnswer = function1;
        this.$selectedAnswers = answerMap;
        this.$onResult = function12;
        this.$pageIndex$delegate = mutableState;
    }

    /**
     * Compose calls this with the card scope, the composer and the changed flags. Both modes skip
     * to the group end when nothing needs recomposing, and both return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                CardScope CardSurface = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(CardSurface, "$this$StudyCard");
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    List<ExerciseItem> list = this.$questions;
                    boolean isEmpty = list.isEmpty();
                    EmptyModifier emptyModifier = EmptyModifier.EMPTY;
                    // With no questions, a row holds the muted 暂无可用选择题 text, a spacer built with
                    // 12, and a question generation panel given $onResult.
                    if (isEmpty) {
                        // The two branches open groups with different keys, so switching between
                        // an empty and a non-empty list replaces the subtree instead of reusing
                        // its slots.
                        composer.startReplaceableGroup(-110934944);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.start, SqlCacheManager.fractionMinusOne, composer, 0);
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory nodeFactory = NodeSetters.Constructor;
                        // Emits a layout node by hand: the node is created while inserting and
                        // reused otherwise, then its measure policy, locals and modifier are
                        // updated. The compound key hash is written only on insert or when the
                        // remembered value differs.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        AppUtils2.updateComposeValue(rowMeasurePolicy, composer, NodeSetters.SetMeasurePolicy);
                        AppUtils2.updateComposeValue(currentCompositionLocalMap, composer, NodeSetters.SetLocalMap);
                        Callback callback = NodeSetters.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            MiscUtils.applyIndexed(compoundKeyHash, composer, compoundKeyHash, callback);
                        }
                        AppUtils2.updateComposeValue(materialize, composer, NodeSetters.SetModifier);
                        Typography typography = (Typography) composer.consume(LocalStringResources.typography);
                        TextStyle textStyle2 = typography.bodySmall;
                        FontSettings fontSettings = (FontSettings) composer.consume(FontSettingsKey.localFontSettings);
                        TextKt.Text("暂无可用选择题", null, fontSettings.mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 65530);
                        StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 12));
                        AppUtils5.QuestionGenerationPanel(this.$source, this.$chapter, false, this.$generateQuestions, this.$onResult, null, null, false, composer, 384, 224);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-110304590);
                        MutableState mutableState = this.$pageIndex$delegate;
                        int intValue2 = ((Number) mutableState.getValue()).intValue();
                        int lastIndex = CollectionsKt.getLastIndex(list);
                        // The stored index is limited to the list's range. For example, with 5
                        // questions a stored 7 shows index 4, numbered 5 on screen.
                        int intValue3 = ByteStreamsKt.coerceIn(intValue2, 0, lastIndex);
                        int intValue4 = intValue3 + 1;
                        ExerciseItem exerciseItem = list.get(intValue3);
                        Integer valueOf = Integer.valueOf(intValue3);
                        AnswerMap answerMap = this.$selectedAnswers;
                        // Null when this question has no stored answer yet.
                        Integer num = (Integer) answerMap.get(valueOf);
                        Function1 action = this.$onAnswer;
                        // The answer callback is recreated only when the map, the shown index or
                        // $onAnswer changes. Otherwise the remembered instance is reused, which
                        // keeps QuestionItem's argument stable across recompositions.
                        boolean changed = composer.changed(answerMap) | composer.changed(intValue3) | composer.changed(action);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new MapPutCallback(answerMap, intValue3, action, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Dispatch.QuestionItem(intValue4, exerciseItem, false, num, (Function1) rememberedValue, composer, 0, 4);
                        StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 13));
                        int size = answerMap.size();
                        int size2 = list.size();
                        // Once the map holds at least as many answers as there are questions, for
                        // example 5 for 5, the text reads 共 5 道 · 已全部作答. Otherwise, on page 2 with
                        // 3 answered, it reads 第 2 / 5 题 · 已答 3 道.
                        String str = size >= size2 ? "共 " + size2 + " 道 · 已全部作答" : "第 " + intValue4 + " / " + size2 + " 题 · 已答 " + answerMap.size() + " 道";
                        Typography typography2 = (Typography) composer.consume(LocalStringResources.typography);
                        TextStyle textStyle22 = typography2.labelSmall;
                        FontSettings fontSettings2 = (FontSettings) composer.consume(FontSettingsKey.localFontSettings);
                        TextKt.Text(str, null, fontSettings2.mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle22, composer, 0, 0, 65530);
                        StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 8));
                        // The previous and next buttons sit in a column spaced by 10.
                        ColumnMeasurePolicy m = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(10), SqlCacheManager.biasMinusOne, composer, 6);
                        int compoundKeyHash2 = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory nodeFactory2 = NodeSetters.Constructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        AppUtils2.updateComposeValue(m, composer, NodeSetters.SetMeasurePolicy);
                        AppUtils2.updateComposeValue(currentCompositionLocalMap2, composer, NodeSetters.SetLocalMap);
                        Callback callback2 = NodeSetters.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                            MiscUtils.applyIndexed(compoundKeyHash2, composer, compoundKeyHash2, callback2);
                        }
                        AppUtils2.updateComposeValue(materialize2, composer, NodeSetters.SetModifier);
                        // The previous action captures the clamped index rather than the raw
                        // stored value. It is rebuilt when that index or the state holder changes.
                        boolean changed2 = composer.changed(intValue3) | composer.changed(mutableState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new PrevPageAction(intValue3, 1, mutableState);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        AppUtils2.appButton((Action) rememberedValue2, ButtonScope.buttonModifier(), false, false, ShapeTokens.mediumShape, 0L, 0L, null, CharUtils.previousLabel, composer, 100687872, 236);
                        // The next action also captures the list, so changedInstance(list)
                        // rebuilds it whenever a different list object arrives.
                        boolean changed3 = composer.changed(intValue3) | composer.changedInstance(list) | composer.changed(mutableState);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new NextPageAction(intValue3, list, mutableState);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Action action2 = (Action) rememberedValue3;
                        Modifier buttonModifier = ButtonScope.buttonModifier();
                        // The next button's label is a remembered composable lambda that receives
                        // the shown index and the list.
                        AppUtils2.appButton(action2, buttonModifier, false, false, ShapeTokens.mediumShape, 0L, 0L, null, Intrinsics.composableLambda(-1780686463, new NextButtonContent(intValue3, 0, list), composer), composer, 100687872, 236);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                CardScope FullScreenListOverlay = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(FullScreenListOverlay, "$this$FullScreenListOverlay");
                // Skips as mode 0 does when the flags under mask 17 equal 16 and skipping is
                // allowed.
                if (composer2.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer2.startReplaceableGroup(-82317637);
                    List<ExerciseItem> list2 = this.$questions;
                    // Walks the questions with a running index; the negative check throws only if
                    // the counter overflows past Integer.MAX_VALUE.
                    Iterator<ExerciseItem> it = list2.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        ExerciseItem next = it.next();
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ExerciseItem exerciseItem2 = next;
                        EmptyModifier emptyModifier2 = EmptyModifier.EMPTY;
                        // Each row is clipped to the large shape, filled with the surface color at
                        // alpha 0.86, and given a width-1 border in the border color before a.l
                        // with 14 is applied.
                        Modifier clip = AuthUtils.clip(androidx.compose.foundation.layout.c.e(emptyModifier2, 1.0f), ShapeTokens.largeShape);
                        CompositionLocal layoutScope = FontSettingsKey.localFontSettings;
                        long withAlpha = Color.withAlpha(0.86f, ((FontSettings) composer2.consume(layoutScope)).surfaceColor);
                        Modifier b = androidx.compose.foundation.a.b(clip, withAlpha, AppUtils2.defaultExecutor);
                        FontSettings fontSettings3 = (FontSettings) composer2.consume(layoutScope);
                        Modifier withBorder = AppUtils5.withBorder(1, fontSettings3.borderColor, b, ShapeTokens.largeShape);
                        Modifier l = androidx.compose.foundation.layout.a.l(withBorder, 14);
                        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.start, SqlCacheManager.fractionMinusOne, composer2, 0);
                        int compoundKeyHash3 = composer2.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize3 = ComposedModifierKt.materializeModifier(composer2, l);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory nodeFactory3 = NodeSetters.Constructor;
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory3);
                        } else {
                            composer2.useNode();
                        }
                        AppUtils2.updateComposeValue(rowMeasurePolicy2, composer2, NodeSetters.SetMeasurePolicy);
                        AppUtils2.updateComposeValue(currentCompositionLocalMap3, composer2, NodeSetters.SetLocalMap);
                        Callback callback3 = NodeSetters.SetCompositeKeyHash;
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compoundKeyHash3))) {
                            MiscUtils.applyIndexed(compoundKeyHash3, composer2, compoundKeyHash3, callback3);
                        }
                        AppUtils2.updateComposeValue(materialize3, composer2, NodeSetters.SetModifier);
                        // The same holder that mode 0 uses as its page index, read here as a
                        // Boolean for every row.
                        boolean booleanValue = ((Boolean) this.$pageIndex$delegate.getValue()).booleanValue();
                        AnswerMap answerMap2 = this.$selectedAnswers;
                        Integer num2 = (Integer) answerMap2.get(Integer.valueOf(i2));
                        Function1 onResult = this.$onResult;
                        // Rebuilt per item when the map, its index or the result callback changes; this
                        // variant wires the stored answer to $onResult.
                        boolean changed4 = composer2.changed(answerMap2) | composer2.changed(i2) | composer2.changed(onResult);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new MapPutCallback(answerMap2, i2, onResult, 1);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        Dispatch.QuestionItem(i3, exerciseItem2, booleanValue, num2, (Function1) rememberedValue4, composer2, 0, 0);
                        composer2.endNode();
                        // A spacer follows every row except the last, so 3 questions give 2
                        // spacers; the last row gets an empty group instead.
                        if (i2 < CollectionsKt.getLastIndex(list2)) {
                            composer2.startReplaceableGroup(-1283103255);
                            MiscUtils.applyBoolean(emptyModifier2, 12, composer2, false);
                        } else {
                            composer2.startReplaceableGroup(-1140351454);
                            composer2.endReplaceGroup();
                        }
                        i2 = i3;
                    }
                    composer2.endReplaceGroup();
                    BookItem bookItem = this.$source;
                    // The generation panel appears only when a source book exists. It receives
                    // every current question's text, the label 继续生成, true, and $onAnswer as its
                    // callback.
                    if (bookItem != null) {
                        composer2.startReplaceableGroup(1744116426);
                        StudyScreenKt.ContentContainer(composer2, androidx.compose.foundation.layout.c.g(EmptyModifier.EMPTY, 18));
                        List<ExerciseItem> list3 = this.$questions;
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list3, 10));
                        Iterator<ExerciseItem> it2 = list3.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(((ExerciseItem) it2.next()).text);
                        }
                        AppUtils5.QuestionGenerationPanel(bookItem, this.$chapter, false, this.$generateQuestions, this.$onAnswer, arrayList, "继续生成", true, composer2, 14156160, 0);
                        MiscUtils.applyBoolean(EmptyModifier.EMPTY, 8, composer2, false);
                    } else {
                        composer2.startReplaceableGroup(1725067422);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds mode 0, the paged card.
     */
    public QuizPageContent(List list, AnswerMap answerMap, Function1 function1, BookItem bookItem, Chapter chapter, Action action, Function1 function12, MutableState mutableState) {
        this.classId = 0;
        this.$questions = list;
        this.$selectedAnswers = answerMap;
        this.$onAnswer = function1;
        this.$source = bookItem;
        this.$chapter = chapter;
        this.$generateQuestions = action;
        this.$onResult = function12;
        this.$pageIndex$delegate = mutableState;
    }
}
