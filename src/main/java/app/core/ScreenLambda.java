/*
 * Packs three unrelated callbacks into one Function3, and caseIndex, fixed by whichever
 * constructor built the object, picks which one invoke runs. Index 0 takes a (flag, result,
 * message) triple and launches one of two coroutines on the captured scope. Index 2 composes the
 * body of the full-screen search dialog from a keyword, two result lists and three MutableStates.
 * Any other index, including the 3 set by the third constructor, composes the model download card.
 * The six untyped fields are shared slots whose type and meaning change per case, so each branch
 * casts them back, and each constructor must fill them in the layout its branch expects.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.CompositionLocal;

/**
 * Shared body for several three-argument lambdas; {@code caseIndex} picks which one runs.
 */
public final class ScreenLambda implements Function3 {
    /**
     * Selects the branch of invoke. The constructors set it to 0, 2 or 3 and nothing changes it
     * afterwards; any value other than 0 or 2 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Generic slot: the coroutine scope in cases 0 and 3, and the search keyword string in case 2.
     */
    public final Object owner;
    /**
     * Generic slot: a MutableState handed to the follow-up task in case 0 and to the submit action
     * in case 3; the knowledge result list in case 2.
     */
    public final Object items;
    /**
     * Generic slot: a Function1 callback in case 0, the question result list in case 2, and in
     * case 3 a Dispatcher that both the progress supplier and the submit action use.
     */
    public final Object handler;
    /**
     * The only slot typed as MutableState in every case. Case 0 gives it to both coroutines, case
     * 2 uses it for the selected SearchScope, and case 3 uses it as the flag that switches the
     * card between progress and button.
     */
    public final MutableState state;
    /**
     * Generic slot: case 0 shares this state with both tasks, case 2 holds the editable query
     * text, and case 3 holds the status text shown above the progress bar.
     */
    public final Object extraE;
    /**
     * Generic slot: state for the follow-up task in case 0, the selected QuestionType (null
     * meaning all types) in case 2, and a state handed to SubmitAction in case 3.
     */
    public final Object extraF;

    /**
     * The branch decides how the arguments are read. Case 0 expects (Boolean, String, String); the
     * composable branches expect (receiver scope, Composer, changed-flags Integer). Passing other
     * types fails with ClassCastException at the casts.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                // Launches the follow-up task when a non-blank result arrives, otherwise the status update.
                CoroutineScope owner = (CoroutineScope) this.owner;
                MutableState extraE = (MutableState) this.extraE;
                AppContext appContext = AppContext.INSTANCE;
                Function1 handler = (Function1) this.handler;
                MutableState extraF = (MutableState) this.extraF;
                MutableState items = (MutableState) this.items;
                // The first argument is unboxed directly, so a null flag throws
                // NullPointerException instead of taking the else branch.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                String str2 = (String) obj3;
                MutableState state = this.state;
                // The flag alone is not enough; the second argument must also be non-null and
                // non-blank. Example: (true, null, msg) and (false, "abc", msg) both go to the
                // else branch, and only something like (true, "abc", msg) starts the follow-up
                // task.
                if (booleanValue && str != null && !StringUtils.isBlank(str)) {
                    // The follow-up task receives the result string, the callback and every
                    // captured state, and runs on DispatcherHolder.DEFAULT.
                    Toaster2.launch(owner, DispatcherHolder.DEFAULT, new OneKeyLoginTask(str, owner, handler, state, extraF, items, extraE, null), 2);
                } else {
                    // The fallback passes null for the dispatcher and uses only the third
                    // argument, together with state and extraE.
                    Toaster2.launch(owner, null, new AnalysisStatusUpdater(str2, state, extraE, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Search dialog: scope tabs, query field, optional question-type filter and results.
                Shape shape = AppUtils2.defaultExecutor;
                String keyword = (String) this.owner;
                List chapterResults = (List) this.items;
                List questionResults = (List) this.handler;
                MutableState query = (MutableState) this.extraE;
                MutableState selectedQuestionType = (MutableState) this.extraF;
                MutableState searchScope = this.state;
                // obj is the dialog receiver, obj2 the Composer and obj3 the changed bitmask that
                // Compose passes to skippable lambdas.
                DialogScope FullScreenListDialog = (DialogScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                androidx.compose.ui.Alignment USE_TABLE_MODEL_INDICATOR = Alignments.alignTopStart;
                androidx.compose.ui.Alignment.Vertical rowAlignment = Alignments.fractionZero;
                // Fails fast with a named parameter error if the receiver is null.
                Intrinsics.checkNotNullParameter(FullScreenListDialog, "$this$FullScreenListDialog");
                // Skip check: when bits 0 and 4 of the mask read exactly 16, the inputs count as
                // unchanged and shouldExecute may let the whole body jump to skipToGroupEnd.
                // Example: mask 16 gives 16&17=16, so the first argument is false; mask 17 gives
                // 17, so the body runs. Bit 0 is also forwarded as the second argument.
                if (composer2.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Builds three parallel lists from SearchScope.ENTRIES in the same order, so
                    // label i, colour i and enabled flag i all describe tab i. Each ArrayList is
                    // presized from the collection size, or 10 when no size is known.
                    List scopeEntries = SearchScope.ENTRIES;
                    ArrayList arrayList = new ArrayList(CollectionSize.sizeOrDefault(scopeEntries, 10));
                    for (SearchScope searchScope2 : (Iterable<SearchScope>) scopeEntries) {
                        arrayList.add(searchScope2.label);
                    }
                    // The colour loop reads a composition local, so it runs inside its own replace
                    // group. Every tab gets the same primary colour.
                    composer2.startReplaceGroup(-1501536506);
                    List colorEntries = SearchScope.ENTRIES;
                    ArrayList arrayList2 = new ArrayList(CollectionSize.sizeOrDefault(colorEntries, 10));
                    for (SearchScope searchScope3 : (Iterable<SearchScope>) colorEntries) {
                        arrayList2.add(new Color(((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).primary));
                    }
                    composer2.endReplaceGroup();
                    List enabledEntries = SearchScope.ENTRIES;
                    ArrayList arrayList3 = new ArrayList(CollectionSize.sizeOrDefault(enabledEntries, 10));
                    for (SearchScope searchScope4 : (Iterable<SearchScope>) enabledEntries) {
                        // Every tab is marked enabled.
                        arrayList3.add(Boolean.TRUE);
                    }
                    // The highlighted tab is the position of the current scope in ENTRIES. A miss
                    // (-1) falls back to the first tab rather than passing a negative index to the
                    // tab row.
                    int indexOf = SearchScope.ENTRIES.indexOf((SearchScope) searchScope.getValue());
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    float f = 46;
                    // The tab-click setter on searchScope is created only on first composition and
                    // stored in the slot table, so each recomposition reuses the same lambda
                    // instance.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new ValueSetterLambda(searchScope, 6);
                        composer2.updateRememberedValue(remembered);
                    }
                    ErrorPanel.tabRow(arrayList, EmptyList.INSTANCE, arrayList2, arrayList3, indexOf, f, (Function1) remembered, composer2, 1769520);
                    float f2 = 12;
                    // Search row: a padded, full-width row holding the input box and, once the
                    // query has text, the clear button.
                    Modifier layoutPadded = MiscUtils.layoutPadded(Applier.EMPTY, f2, composer2, Applier.EMPTY, 1.0f);
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.START, rowAlignment, composer2, 48);
                    int rowHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, layoutPadded);
                    ComposeNodes.CONSTRUCTOR.getClass();
                    NodeFactory factory2 = NodeSetters.CONSTRUCTOR;
                    // Every layout node here follows one sequence: open a reusable node, create it
                    // on insertion or reuse the existing one, then update the measure policy,
                    // composition locals, compound key hash and modifier. Each startReusableNode
                    // needs a matching endNode; this row closes after the clear-button branch.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    AppUtils2.updateComposeValue(rowPolicy, composer2, NodeSetters.SET_MEASURE_POLICY);
                    Callback setDensity = NodeSetters.SET_DENSITY;
                    AppUtils2.updateComposeValue(localMap2, composer2, setDensity);
                    Callback setBlock2 = NodeSetters.SET_BLOCK;
                    // The key hash is written only when the node is new or the stored hash
                    // differs, which avoids redundant slot writes on recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowHash)) {
                        MiscUtils.applyIndexed(rowHash, composer2, rowHash, setBlock2);
                    }
                    Callback setModifier = NodeSetters.SET_MODIFIER;
                    AppUtils2.updateComposeValue(rowModifier, composer2, setModifier);
                    double d3 = 1.0f;
                    // This is the precondition a layout weight enforces. The weight 1.0 used here
                    // passes it; a zero or negative weight would throw IllegalArgumentException.
                    if (!(d3 > 0.0d)) {
                        RequireHelper.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The input box takes the rest of the row width through weight 1 with fill, is
                    // clipped to the input shape, and then gets a surfaceVariant background and 14
                    // by 12 padding.
                    Modifier weighted = AppUtils.clip(new LayoutWeightElement(1.0f, true), ShapeTokens.inputShape);
                    CompositionLocal colorsKey = FontSettingsKey.LOCAL;
                    Modifier fieldBackground = androidx.compose.foundation.a.b(weighted, ((FontSettings) composer2.consume(colorsKey)).surfaceVariant, shape);
                    float f3 = 14;
                    Modifier fieldPadding = androidx.compose.foundation.layout.a.m(fieldBackground, f3, f2);
                    androidx.compose.ui.layout.MeasurePolicy fieldPolicy = BoxPolicies.boxPolicy(USE_TABLE_MODEL_INDICATOR, false);
                    int fieldHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap fieldLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier fieldModifier = ComposedModifierKt.materializeModifier(composer2, fieldPadding);
                    // The input box node is laid out with a top-start box policy, so the
                    // placeholder and the text field share the same area. It closes at the endNode
                    // just after the text field.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    AppUtils2.updateComposeValue(fieldPolicy, composer2, NodeSetters.SET_MEASURE_POLICY);
                    AppUtils2.updateComposeValue(fieldLocalMap, composer2, setDensity);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), fieldHash)) {
                        MiscUtils.applyIndexed(fieldHash, composer2, fieldHash, setBlock2);
                    }
                    AppUtils2.updateComposeValue(fieldModifier, composer2, setModifier);
                    // The placeholder is emitted only while the query is empty. The two branches
                    // use different replace-group keys so their slots stay apart.
                    if (((String) query.getValue()).length() == 0) {
                        composer2.startReplaceGroup(-383511714);
                        // The placeholder text depends on the scope ordinal: ordinals 0 and 1 each
                        // have their own hint, and any other ordinal throws WhenBranchError. A new
                        // SearchScope entry therefore needs a branch here.
                        int ordinal = ((SearchScope) searchScope.getValue()).ordinal();
                        String placeholder;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new WhenBranchError(0);
                            }
                            placeholder = "输入题干、小问或选项关键词，如：机制、副作用";
                        } else {
                            placeholder = "输入关键词，如：机理、代谢";
                        }
                        TextStyle placeholderStyle = ((Typography) composer2.consume(LocalStringResources.LOCAL)).bodyMedium;
                        ButtonKt.text(placeholder, null, ((FontSettings) composer2.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, placeholderStyle, composer2, 0, 0, 65530);
                    } else {
                        composer2.startReplaceGroup(-390971089);
                    }
                    composer2.endReplaceGroup();
                    // The field is controlled: it shows query's value, and its change callback,
                    // remembered once, writes the new text back into query. Typing thus triggers a
                    // recomposition with the updated string.
                    String value = (String) query.getValue();
                    // bodyMedium recoloured with onSurface for the typed text; the cursor brush
                    // uses the primary colour.
                    TextStyle fieldStyle = TextStyle2.copy(((Typography) composer2.consume(LocalStringResources.LOCAL)).bodyMedium, ((FontSettings) composer2.consume(colorsKey)).onSurface, 0L, null, null, 0L, 0L, null, 16777214);
                    TextColor cursorBrush = new TextColor(((FontSettings) composer2.consume(colorsKey)).primary);
                    Modifier fieldWidth = androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f);
                    Object remembered2 = composer2.rememberedValue();
                    if (remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new ValueSetterLambda(query, 7);
                        composer2.updateRememberedValue(remembered2);
                    }
                    BasicTextKt.basicTextField(value, (Function1) remembered2, fieldWidth, false, fieldStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer2, 100663728, 0, 48856);
                    composer2.endNode();
                    // The clear button appears only once query holds at least one character. Its
                    // remembered action is built on query.
                    if (((String) query.getValue()).length() > 0) {
                        // Clear button
                        composer2.startReplaceGroup(1817065339);
                        ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.s(Applier.EMPTY, 6));
                        // A 34-unit circular clickable box that centres the ✕ glyph, placed after
                        // a 6-unit spacer.
                        Modifier clearClip = AppUtils.clip(androidx.compose.foundation.layout.c.o(Applier.EMPTY, 34), ShapeDefaults.circle);
                        Object remembered3 = composer2.rememberedValue();
                        if (remembered3 == ComposerEmpty.EMPTY) {
                            remembered3 = new ActionLambda(query, 16);
                            composer2.updateRememberedValue(remembered3);
                        }
                        Modifier clearClickable = androidx.compose.foundation.a.f(clearClip, false, null, (Function0) remembered3, 7);
                        androidx.compose.ui.layout.MeasurePolicy clearPolicy = BoxPolicies.boxPolicy(Alignments.alignCenter, false);
                        int clearHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap clearLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier clearModifier = ComposedModifierKt.materializeModifier(composer2, clearClickable);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory2);
                        } else {
                            composer2.useNode();
                        }
                        AppUtils2.updateComposeValue(clearPolicy, composer2, NodeSetters.SET_MEASURE_POLICY);
                        AppUtils2.updateComposeValue(clearLocalMap, composer2, setDensity);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), clearHash)) {
                            MiscUtils.applyIndexed(clearHash, composer2, clearHash, setBlock2);
                        }
                        AppUtils2.updateComposeValue(clearModifier, composer2, setModifier);
                        long fontSize = TextUnits.sp(16);
                        ButtonKt.text("✕", null, ((FontSettings) composer2.consume(colorsKey)).onSurfaceVariant, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 3078, 0, 131058);
                        composer2.endNode();
                    } else {
                        composer2.startReplaceGroup(1808648777);
                    }
                    composer2.endReplaceGroup();
                    // Closes the search row that was opened before the input box.
                    composer2.endNode();
                    ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, f3));
                    // The question-type filter exists only for SearchScope.QUESTION. The else
                    // branch opens an empty replace group so both paths balance the
                    // endReplaceGroup that follows.
                    if (((SearchScope) searchScope.getValue()) == SearchScope.QUESTION) {
                        // Question-type filter with a dropdown menu
                        composer2.startReplaceGroup(699540714);
                        // The dropdown's open flag is local remembered state, created once as
                        // false. It is not one of the captured fields, so it starts over if this
                        // group leaves the composition.
                        Object remembered4 = composer2.rememberedValue();
                        if (remembered4 == ComposerEmpty.EMPTY) {
                            remembered4 = ChapterPanel.mutableStateOf(Boolean.FALSE);
                            composer2.updateRememberedValue(remembered4);
                        }
                        MutableState expanded = (MutableState) remembered4;
                        // Menu options: a leading entry with a null type and the all-types label,
                        // then one entry per QuestionType in ENTRIES order. With N types the menu
                        // has N+1 items, and choosing the first stores null in
                        // selectedQuestionType.
                        List list = CollectionsKt.listOf(new ChunkPair(null, "全部"));
                        List typeEntries = QuestionType.ENTRIES;
                        ArrayList arrayList4 = new ArrayList(CollectionSize.sizeOrDefault(typeEntries, 10));
                        for (QuestionType questionType : (Iterable<QuestionType>) typeEntries) {
                            String label = questionType.label;
                            arrayList4.add(new ChunkPair(questionType, label));
                        }
                        ArrayList plus = CollectionJoins.plus(list, arrayList4);
                        Modifier filterWidth = androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f);
                        // An outer box holds both the selector row and the dropdown. It closes at
                        // the endNode after the dropdown call.
                        androidx.compose.ui.layout.MeasurePolicy filterPolicy = BoxPolicies.boxPolicy(USE_TABLE_MODEL_INDICATOR, false);
                        int filterHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap filterLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier filterModifier = ComposedModifierKt.materializeModifier(composer2, filterWidth);
                        ComposeNodes.CONSTRUCTOR.getClass();
                        NodeFactory factory3 = NodeSetters.CONSTRUCTOR;
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory3);
                        } else {
                            composer2.useNode();
                        }
                        AppUtils2.updateComposeValue(filterPolicy, composer2, NodeSetters.SET_MEASURE_POLICY);
                        Callback setDensity3 = NodeSetters.SET_DENSITY;
                        AppUtils2.updateComposeValue(filterLocalMap, composer2, setDensity3);
                        Callback setBlock3 = NodeSetters.SET_BLOCK;
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), filterHash)) {
                            MiscUtils.applyIndexed(filterHash, composer2, filterHash, setBlock3);
                        }
                        Callback setModifier3 = NodeSetters.SET_MODIFIER;
                        AppUtils2.updateComposeValue(filterModifier, composer2, setModifier3);
                        Modifier selectorWidth = androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f);
                        Shape inputShape = ShapeTokens.inputShape;
                        // The selector is full width, clipped, filled with surfaceVariant and
                        // bordered by a 1-unit outline. It is made clickable through a remembered
                        // action on expanded and then padded 14 by 12.
                        Modifier selectorBackground = androidx.compose.foundation.a.b(AppUtils.clip(selectorWidth, inputShape), CharUtils.colors(composer2).surfaceVariant, shape);
                        Modifier selectorBorder = AppUtils5.border(1, CharUtils.colors(composer2).outline, selectorBackground, inputShape);
                        Object remembered5 = composer2.rememberedValue();
                        if (remembered5 == ComposerEmpty.EMPTY) {
                            remembered5 = new ActionLambda(expanded, 17);
                            composer2.updateRememberedValue(remembered5);
                        }
                        Modifier selectorClickable = androidx.compose.foundation.a.f(selectorBorder, false, null, (Function0) remembered5, 7);
                        Modifier m = androidx.compose.foundation.layout.a.m(selectorClickable, f3, f2);
                        RowMeasurePolicy selectorPolicy = RowKt.rowMeasurePolicy(Arrangement.START, rowAlignment, composer2, 48);
                        int selectorHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap selectorLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier selectorModifier = ComposedModifierKt.materializeModifier(composer2, m);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory3);
                        } else {
                            composer2.useNode();
                        }
                        AppUtils2.updateComposeValue(selectorPolicy, composer2, NodeSetters.SET_MEASURE_POLICY);
                        AppUtils2.updateComposeValue(selectorLocalMap, composer2, setDensity3);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), selectorHash)) {
                            MiscUtils.applyIndexed(selectorHash, composer2, selectorHash, setBlock3);
                        }
                        AppUtils2.updateComposeValue(selectorModifier, composer2, setModifier3);
                        TextStyle labelStyle = CharUtils.typography(composer2).labelSmall;
                        ButtonKt.text("题型", null, CharUtils.colors(composer2).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 65530);
                        ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.s(Applier.EMPTY, f2));
                        // When selectedQuestionType holds null, the shown selection falls back to
                        // the all-types label.
                        QuestionType value2 = (QuestionType) selectedQuestionType.getValue();
                        String s2 = value2 != null ? value2.label : "全部";
                        TextStyle selectedStyle = CharUtils.typography(composer2).bodyMedium;
                        FontWeight medium = FontStyle2.medium;
                        long q = CharUtils.colors(composer2).onSurface;
                        if (!(d3 > 0.0d)) {
                            RequireHelper.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The selection label takes the leftover row width through weight 1, which
                        // pushes the arrow glyph to the end of the row.
                        ButtonKt.text(s2, new LayoutWeightElement(1.0f, true), q, 0L, medium, 0L, null, null, 0L, 0, false, 0, 0, selectedStyle, composer2, 196608, 0, 65496);
                        // The arrow glyph mirrors expanded: it points up while open and down while
                        // closed.
                        String str2 = ((Boolean) expanded.getValue()).booleanValue() ? "▴" : "▾";
                        TextStyle arrowStyle = CharUtils.typography(composer2).labelMedium;
                        ButtonKt.text(str2, null, CharUtils.colors(composer2).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, arrowStyle, composer2, 0, 0, 65530);
                        composer2.endNode();
                        // The dropdown is shown when expanded is true. Its dismiss action and its
                        // items (QuestionTypeMenuItems over the option list, selectedQuestionType
                        // and expanded) all share the same expanded state.
                        boolean booleanValue2 = ((Boolean) expanded.getValue()).booleanValue();
                        Object remembered6 = composer2.rememberedValue();
                        if (remembered6 == ComposerEmpty.EMPTY) {
                            remembered6 = new ActionLambda(expanded, 18);
                            composer2.updateRememberedValue(remembered6);
                        }
                        ExpandableSection.dropdown(booleanValue2, (Function0) remembered6, AppUtils.clip(Applier.EMPTY, inputShape), 0L, null, null, null, 0L, 0.0f, 0.0f, Intrinsics.composableLambda(-607379145, new QuestionTypeMenuItems(plus, selectedQuestionType, expanded), composer2), composer2, 432);
                        composer2.endNode();
                        ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, f2));
                    } else {
                        composer2.startReplaceGroup(690355941);
                    }
                    composer2.endReplaceGroup();
                    // Results depend on the captured keyword, not the live query state. An empty
                    // keyword shows the start-search hint whatever has been typed; otherwise the
                    // scope decides which list is drawn.
                    if (keyword.length() == 0) {
                        composer2.startReplaceGroup(702414414);
                        TextStyle hintStyle = ((Typography) composer2.consume(LocalStringResources.LOCAL)).bodyMedium;
                        ButtonKt.text("输入关键词开始搜索", null, ((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer2, 6, 0, 65530);
                        composer2.endReplaceGroup();
                    } else if (((SearchScope) searchScope.getValue()) == SearchScope.KNOWLEDGE) {
                        composer2.startReplaceGroup(702661856);
                        if (chapterResults.isEmpty()) {
                            composer2.startReplaceGroup(702687524);
                            QuizComposeUtilsKt.emptyHint("没有找到匹配的知识点", composer2, 6);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(702773859);
                            // A count header built from the list size with a fixed prefix and
                            // suffix, followed by one row per item; each row gets the keyword and
                            // is followed by an 8-unit spacer.
                            String label = Formatter.format(chapterResults.size(), "共 ", " 条知识点");
                            TextStyle countStyle = ((Typography) composer2.consume(LocalStringResources.LOCAL)).labelMedium;
                            FontWeight semiBold = FontStyle2.semiBold;
                            ButtonKt.text(label, null, ((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).onSurfaceVariant, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composer2, 196608, 0, 65498);
                            ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 8));
                            Iterator it2 = chapterResults.iterator();
                            while (it2.hasNext()) {
                                // Items are cast to OptionRowItem, so a list holding any other
                                // type throws ClassCastException here.
                                QuizComposeUtilsKt.knowledgeResult((OptionRowItem) it2.next(), keyword, composer2, 0);
                                ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 8));
                            }
                            composer2.endReplaceGroup();
                        }
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(703387194);
                        if (questionResults.isEmpty()) {
                            composer2.startReplaceGroup(703415621);
                            QuizComposeUtilsKt.emptyHint("没有找到匹配的题目", composer2, 6);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(703501119);
                            String label2 = Formatter.format(questionResults.size(), "共 ", " 道题目");
                            TextStyle countStyle2 = ((Typography) composer2.consume(LocalStringResources.LOCAL)).labelMedium;
                            FontWeight semiBold2 = FontStyle2.semiBold;
                            ButtonKt.text(label2, null, ((FontSettings) composer2.consume(FontSettingsKey.LOCAL)).onSurfaceVariant, 0L, semiBold2, 0L, null, null, 0L, 0, false, 0, 0, countStyle2, composer2, 196608, 0, 65498);
                            ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 8));
                            Iterator it3 = questionResults.iterator();
                            while (it3.hasNext()) {
                                // Same layout as the knowledge branch, except that items are cast
                                // to QuestionHit.
                                QuizComposeUtilsKt.questionResult((QuestionHit) it3.next(), keyword, composer2, 0);
                                ContentContainer.spacer(composer2, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 8));
                            }
                            composer2.endReplaceGroup();
                        }
                        composer2.endReplaceGroup();
                    }
                } else {
                    // Skipping leaves the previously emitted dialog content in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Model download card: progress while downloading, otherwise the start button.
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                AppContext appContext2 = AppContext.INSTANCE;
                // Slot mapping for this card: extraE is the status text, handler the Dispatcher,
                // state the flag that switches between progress and button, and owner the
                // coroutine scope.
                MutableState statusText = (MutableState) this.extraE;
                Dispatcher displayTitle = (Dispatcher) this.handler;
                MutableState extraF2 = (MutableState) this.extraF;
                MutableState items2 = (MutableState) this.items;
                ColumnScope GlassCard = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(GlassCard, "$this$GlassCard");
                if (composer3.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    CompositionLocal typographyKey = LocalStringResources.LOCAL;
                    TextStyle noteStyle = ((Typography) composer3.consume(typographyKey)).labelSmall;
                    // This note is always shown, whatever the download state.
                    ButtonKt.text("进阶效果由神经网络模型合成，首次使用需下载模型（约 163 MB，下载一次永久可用，支持断点续传）。", null, ((FontSettings) composer3.consume(FontSettingsKey.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer3, 0, 0, 65530);
                    ContentContainer.spacer(composer3, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 10));
                    MutableState state2 = this.state;
                    // While state is true, the card shows the status text and a progress bar;
                    // otherwise it shows the start button.
                    if (((Boolean) state2.getValue()).booleanValue()) {
                        composer3.startReplaceGroup(1087882771);
                        String value3 = (String) statusText.getValue();
                        TextStyle statusStyle = TextStyle2.copy(((Typography) composer3.consume(typographyKey)).labelMedium, 0L, 0L, FontStyle2.semiBold, null, 0L, 0L, null, 16777211);
                        ButtonKt.text(value3, null, StatusColors.PRO_COLOR, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer3, 384, 0, 65530);
                        ContentContainer.spacer(composer3, androidx.compose.foundation.layout.c.g(Applier.EMPTY, 6));
                        Object remembered = composer3.rememberedValue();
                        // The progress supplier wraps the Dispatcher and is created only on first
                        // composition, so it keeps the Dispatcher captured at that time.
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ClickLambda(displayTitle, 2);
                            composer3.updateRememberedValue(remembered);
                        }
                        IconButton.linearProgress((Function0) remembered, androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f), 0L, 0L, 0, 0.0f, null, composer3, 54, 124);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1088481381);
                        Shape inputShape = ShapeTokens.inputShape;
                        Modifier buttonModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(Applier.EMPTY, 1.0f), 42);
                        // Unlike the other remembered lambdas, SubmitAction is rebuilt whenever
                        // the scope or the AppContext instance reports a change. The
                        // non-short-circuit or makes both changed calls run, so the composer's
                        // slot reads stay in step.
                        boolean changed = composer3.changed(coroutineScope) | composer3.changed(appContext2);
                        Object remembered2 = composer3.rememberedValue();
                        if (changed || remembered2 == Composer.Companion.getEmpty()) {
                            // SubmitAction receives the scope, every captured state and the
                            // Dispatcher.
                            remembered2 = new SubmitAction(coroutineScope, state2, statusText, extraF2, items2, displayTitle);
                            composer3.updateRememberedValue(remembered2);
                        }
                        AppUtils2.appButton((Action) remembered2, buttonModifier, false, false, inputShape, 0L, 0L, null, Toaster.DEFAULT_PADDING, composer3, 100687920, 236);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds case 0. The scope goes into owner and the callback into handler, and the remaining
     * slots take MutableStates, matching the casts in branch 0.
     */
    public ScreenLambda(Function1 handler, CoroutineScope owner, MutableState state, MutableState extraE, MutableState extraF, MutableState items) {
        this.caseIndex = 0;
        AppContext appContext = AppContext.INSTANCE;
        this.owner = owner;
        this.state = state;
        this.extraE = extraE;
        this.handler = handler;
        this.extraF = extraF;
        this.items = items;
    }

    /**
     * Builds case 2: owner is the search keyword, items and handler are the knowledge and question
     * result lists, state is the search scope, extraE the query text and extraF the selected
     * question type.
     */
    public ScreenLambda(String owner, List items, List handler, MutableState state, MutableState extraE, MutableState extraF) {
        this.caseIndex = 2;
        this.owner = owner;
        this.items = items;
        this.handler = handler;
        this.state = state;
        this.extraE = extraE;
        this.extraF = extraF;
    }

    /**
     * Builds caseIndex 3, which invoke handles in its default branch. handler must be the
     * Dispatcher that both the progress supplier and the submit action use.
     */
    public ScreenLambda(CoroutineScope owner, MutableState state, MutableState extraE, MutableState extraF, MutableState items, Dispatcher handler) {
        this.caseIndex = 3;
        AppContext appContext = AppContext.INSTANCE;
        this.owner = owner;
        this.state = state;
        this.extraE = extraE;
        this.handler = handler;
        this.extraF = extraF;
        this.items = items;
    }
}
