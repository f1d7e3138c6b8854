/*
 * Renders a practice screen as Compose content inside a box scope. It draws a header row with a
 * back button, a title, a summary line and an optional cards button, then one body chosen by
 * state. Loading wins over an error, an error wins over questions, and with no questions the body
 * shows either an empty view or a type selector. When totalCount is positive, currentIndex picks
 * one question. That question comes from fillQuestions or questionItems, depending on
 * questionType, and its answers are kept in the AnswerMap fields, with previous and next buttons
 * beside it. Every MutableState field is read during invoke, so Compose recomposes this lambda
 * when any of them changes, and each remembered handler occupies a slot in call order.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

public final class QuizCardContent implements Function3 {
    /**
     * Number of loaded questions; a positive value selects the question page and bounds
     * currentIndex, while zero or less selects the selector or empty body.
     */
    public final int totalCount;
    public final Action onBack;
    /**
     * Only tested for emptiness; a non-empty list adds the cards button to the header row.
     */
    public final ArrayList cards;
    public final String title;
    public final String subtitle;
    /**
     * Together with expectedPoints, this feeds the header preview when nothing is loaded, and is
     * also passed to the error view, the summary and the type selector.
     */
    public final int expectedCount;
    public final int expectedPoints;
    /**
     * Holds a SelectedItem or null; FILL routes the page to fillQuestions and any other value to
     * questionItems, and its label is appended to the header count.
     */
    public final MutableState questionType;
    public final MutableState cardsVisible;
    public final MutableState loading;
    public final MutableState errorMessage;
    public final Action onStart;
    /**
     * Integer index of the shown question; it is clamped before use and handed to the previous and
     * next handlers.
     */
    public final MutableState currentIndex;
    /**
     * Enables both the progress header above the question and the summary plus finish button below
     * it.
     */
    public final boolean showProgress;
    public final int progressStep;
    /**
     * answerTexts, markedFlags, selectedIndices and pageStates are keyed by the boxed question
     * index; each page reads only its own entry.
     */
    public final AnswerMap answerTexts;
    public final AnswerMap markedFlags;
    public final Action onSelect;
    public final AnswerMap selectedIndices;
    public final Action onFlag;
    public final String header;
    public final MutableState fillQuestions;
    public final AnswerMap pageStates;
    public final MutableState questionItems;
    public final MutableState flagged;
    /**
     * Only tested for emptiness, choosing the empty view over the type selector when no questions
     * are loaded.
     */
    public final List entries;
    public final MutableState selectedType;

    /**
     * Stores references only; the MutableState and AnswerMap objects remain owned by the caller
     * and are read or passed on each time invoke runs.
     */
    public QuizCardContent(int totalCount, Action onBack, ArrayList cards, String title, String subtitle, int expectedCount, int expectedPoints, MutableState questionType, MutableState cardsVisible, MutableState loading, MutableState errorMessage, Action onStart, MutableState currentIndex, boolean showProgress, int progressStep, AnswerMap answerTexts, AnswerMap markedFlags, Action onSelect, AnswerMap selectedIndices, Action onFlag, String header, MutableState fillQuestions, AnswerMap pageStates, MutableState questionItems, MutableState flagged, List entries, MutableState selectedType) {
        this.totalCount = totalCount;
        this.onBack = onBack;
        this.cards = cards;
        this.title = title;
        this.subtitle = subtitle;
        this.expectedCount = expectedCount;
        this.expectedPoints = expectedPoints;
        this.questionType = questionType;
        this.cardsVisible = cardsVisible;
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.onStart = onStart;
        this.currentIndex = currentIndex;
        this.showProgress = showProgress;
        this.progressStep = progressStep;
        this.answerTexts = answerTexts;
        this.markedFlags = markedFlags;
        this.onSelect = onSelect;
        this.selectedIndices = selectedIndices;
        this.onFlag = onFlag;
        this.header = header;
        this.fillQuestions = fillQuestions;
        this.pageStates = pageStates;
        this.questionItems = questionItems;
        this.flagged = flagged;
        this.entries = entries;
        this.selectedType = selectedType;
    }

    /**
     * Compose calls this with the box scope, the composer and the change bitmask; the scope is
     * only null-checked. Returns Unit because Function3 must return a value.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        SharedInstance shared = SharedInstance.INSTANCE;
        BoxScope scope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BiasAlignment center = Alignments.CENTER;
        RuntimeChecks.checkNotNullParameter("$this$BoxWithConstraints", scope);
        // Skips the whole body when the change bits report no changed inputs and the composer
        // allows skipping; skipToGroupEnd then keeps the previous output in place.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // This is the root column for the screen. Each node below is emitted in the same
            // order: start a reusable node, create or reuse it, then set its measure policy,
            // composition locals, key hash and modifier. Every node must be closed by a matching
            // endNode.
            Modifier rootModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.t(androidx.compose.foundation.layout.c.b,
                    760), 1.0F);
            Arrangement.Vertical top = Arrangements.TOP;
            Alignment.Horizontal start = Alignments.START;
            ColumnMeasurePolicy rootPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // On first composition the node does not exist yet and must be created; on
            // recomposition the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Widgets.set(rootPolicy, composer, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
            Widgets.set(rootLocals, composer, setLocals);
            NodeSetter setHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so recompositions with the same hash do not touch the node.
            if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), rootHash)) {
                MiscUtils.updateKeyHash(rootHash, composer, rootHash, setHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Widgets.set(rootMaterialized, composer, setModifier);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The header row holds the back button, a spacer, the title column and, if there are
            // cards, the cards button, all vertically centred.
            Modifier headerFill = androidx.compose.foundation.layout.c.e(empty, 1.0F);
            float spacing = 8;
            Modifier headerModifier = androidx.compose.foundation.layout.a.p(headerFill, spacing, spacing, spacing, 0.0F, 8);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            Arrangement.Horizontal startArrangement = Arrangements.START;
            RowMeasurePolicy headerPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Widgets.set(headerPolicy, composer, setPolicy);
            Widgets.set(headerLocals, composer, setLocals);
            if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), headerHash)) {
                MiscUtils.updateKeyHash(headerHash, composer, headerHash, setHash);
            }
            Widgets.set(headerMaterialized, composer, setModifier);
            Action onBack = this.onBack;
            FileIo.backButton(onBack, null, 0.0F, 0L, composer, 0, 14);
            CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.s(empty, 6));
            Modifier titleModifier = RowWeight.fill();
            // The title column puts a bold fixed label above the summary line built below.
            ColumnMeasurePolicy titlePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int titleHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Widgets.set(titlePolicy, composer, setPolicy);
            Widgets.set(titleLocals, composer, setLocals);
            if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), titleHash)) {
                MiscUtils.updateKeyHash(titleHash, composer, titleHash, setHash);
            }
            Widgets.set(titleMaterialized, composer, setModifier);
            CompositionLocal typographyLocal = TypographyLocal.CURRENT;
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).titleMedium;
            FontWeight bold = FontWeight.Companion.getBold();
            TextComposable.text("\u7ec3\u4e60", null, 0L, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502);
            // Builds the summary line: the title, then the subtitle after a separator only when it
            // is not blank, then either the loaded count or the expected preview. For example,
            // title "Unit 3", a blank subtitle, totalCount 0, expectedCount 20 and expectedPoints
            // 40 gives "Unit 3" followed by what join makes from 20 and 40.
            StringBuilder builder = new StringBuilder();
            builder.append(this.title);
            String subtitle = this.subtitle;
            if (!StringUtils.isBlank(subtitle)) {
                builder.append(" \u00b7 ".concat(subtitle));
            }
            int total = this.totalCount;
            int expectedCount = this.expectedCount;
            int expectedPoints = this.expectedPoints;
            MutableState typeState = this.questionType;
            // A loaded count takes priority; the expected preview is added only when nothing is
            // loaded and expectedCount is positive, and otherwise nothing more is appended.
            if (total > 0) {
                SelectedItem type = (SelectedItem) typeState.getValue();
                String typeLabel;
                // A null question type adds an empty string, so the count fragment ends with its
                // fixed text.
                if (type != null) {
                    typeLabel = type.label;
                } else {
                    typeLabel = null;
                }
                builder.append(" \u00b7 \u5171 " + total + " \u9053" + (typeLabel == null ? "" : typeLabel));
            } else if (expectedCount > 0) {
                builder.append(MiscUtils.join(expectedCount, expectedPoints, " \u00b7 \u9884\u8ba1 ", " \u9898 \u00b7 ", " \u79ef\u5206"));
            }
            String summaryText = builder.toString();
            TextStyle summaryStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
            TextComposable.text(summaryText, null, ThemeColors.SUBTITLE, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, composer, 384, 0, 65530);
            // Closes the title column; the cards button that follows belongs to the header row.
            composer.endNode();
            boolean noCards = cards.isEmpty();
            Object emptyValue = Composer.Companion.getEmpty();
            // Each branch has its own group key so the composer can tell the layout with a button
            // from the one without; the empty group keeps the start and end calls balanced.
            if (!noCards) {
                composer.startReplaceGroup(839616402);
                Object showCards = composer.rememberedValue();
                // The action is built only on the first composition of this group; no key is
                // checked, so later compositions reuse the same object.
                if (showCards == emptyValue) {
                    showCards = new StateLambda(this.cardsVisible, 16);
                    composer.updateRememberedValue(showCards);
                }
                CommonComposables.textButton((Action) showCards, null, false, Shapes.ROUNDED, null, null, CommonComposables.CARDS_BUTTON_CONTENT, composer, 805309446, 502);
            } else {
                composer.startReplaceGroup(816168684);
            }
            composer.endReplaceGroup();
            // Closes the header row; the body below is added directly to the root column.
            composer.endNode();
            // Unboxing means loading must hold a non-null Boolean.
            boolean isLoading = (Boolean) loading.getValue();
            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
            // Loading takes priority over both the error message and the questions.
            if (isLoading) {
                composer.startReplaceGroup(-849825612);
                // Every body variant is weighted within the root column, so it takes the height
                // left below the header.
                Modifier boxModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.e(column.weight(empty, true),
                        1.0F), 18, 0.0F, 2);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                int boxHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Widgets.set(boxPolicy, composer, setPolicy);
                Widgets.set(boxLocals, composer, setLocals);
                if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), boxHash)) {
                    MiscUtils.updateKeyHash(boxHash, composer, boxHash, setHash);
                }
                Widgets.set(boxMaterialized, composer, setModifier);
                QuizComponents.loadingView(0, composer);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                MutableState errorMessage = this.errorMessage;
                // A blank message counts as no error, so the page falls through to the questions
                // or the selector.
                boolean noError = StringUtils.isBlank((String) errorMessage.getValue());
                Action onStart = this.onStart;
                if (!noError) {
                    composer.startReplaceGroup(-849814634);
                    Modifier boxModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.e(column.weight(empty,
                            true), 1.0F), 18, 0.0F, 2);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                    int boxHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Widgets.set(boxPolicy, composer, setPolicy);
                    Widgets.set(boxLocals, composer, setLocals);
                    if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), boxHash)) {
                        MiscUtils.updateKeyHash(boxHash, composer, boxHash, setHash);
                    }
                    Widgets.set(boxMaterialized, composer, setModifier);
                    String message = (String) errorMessage.getValue();
                    // The retry action is rebuilt whenever onStart changes, so it calls the
                    // current start action; errorMessage is captured too but is not part of the
                    // key.
                    boolean startChanged = composer.changed(onStart);
                    Object onRetry = composer.rememberedValue();
                    if (startChanged || onRetry == emptyValue) {
                        onRetry = new ActionStateLambda(onStart, errorMessage, 1);
                        composer.updateRememberedValue(onRetry);
                    }
                    QuizComponents.errorView(message, expectedCount, expectedPoints, (Action) onRetry, composer, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    String header = this.header;
                    // The question page is shown only when at least one question is loaded;
                    // otherwise the selector or the empty view is used.
                    if (total > 0) {
                        composer.startReplaceGroup(-573654509);
                        MutableState currentIndex = this.currentIndex;
                        // Clamps the stored index into 0..total-1: with total 10, a stored 15
                        // gives 9 and -1 gives 0. The clamped value drives the page but is not
                        // written back to currentIndex.
                        int index = Ranges.coerceIn(((Number) currentIndex.getValue()).intValue(), 0, total - 1);
                        // The page column scrolls vertically and takes the remaining height, while
                        // the navigation row added after it stays outside the scroll.
                        Modifier scrollModifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.c.e(column.weight(empty, true), 1.0F), Scrolling.rememberScrollState(composer), true);
                        float horizontalPadding = 18;
                        Modifier pageModifier = androidx.compose.foundation.layout.a.n(scrollModifier, horizontalPadding, 0.0F, 2);
                        ColumnMeasurePolicy pagePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        int pageHash = composer.getCompoundKeyHash();
                        CompositionLocalMap pageLocals = composer.getCurrentCompositionLocalMap();
                        Modifier pageMaterialized = ComposedModifierKt.materializeModifier(composer, pageModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Widgets.set(pagePolicy, composer, setPolicy);
                        Widgets.set(pageLocals, composer, setLocals);
                        if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), pageHash)) {
                            MiscUtils.updateKeyHash(pageHash, composer, pageHash, setHash);
                        }
                        Widgets.set(pageMaterialized, composer, setModifier);
                        boolean showProgress = this.showProgress;
                        // Both branches open a group, so the group structure keeps the same shape
                        // whichever way showProgress goes.
                        if (showProgress) {
                            composer.startReplaceGroup(-1276849997);
                            QuizComponents.progressHeader(progressStep, total, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1302259302);
                        }
                        composer.endReplaceGroup();
                        // The counter row shows the header text, a separator and the one-based
                        // position.
                        RowMeasurePolicy counterPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48);
                        int counterHash = composer.getCompoundKeyHash();
                        CompositionLocalMap counterLocals = composer.getCurrentCompositionLocalMap();
                        Modifier counterMaterialized = ComposedModifierKt.materializeModifier(composer, empty);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Widgets.set(counterPolicy, composer, setPolicy);
                        Widgets.set(counterLocals, composer, setLocals);
                        if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), counterHash)) {
                            MiscUtils.updateKeyHash(counterHash, composer, counterHash, setHash);
                        }
                        Widgets.set(counterMaterialized, composer, setModifier);
                        TextStyle headerStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
                        long labelColor = BaseColors.LABEL;
                        TextComposable.text(header, null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 384, 0, 65530);
                        TextComposable.text(" \u00b7 ", null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).labelSmall,
                                composer, 390, 0, 65530);
                        // Converts to one-based numbering: index 0 of 12 passes 1 and 12 to join.
                        String counterText = MiscUtils.join(index + 1, total, "\u7b2c ", "/", " \u9898");
                        TextStyle counterStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
                        long accent = AppColors.ACCENT;
                        TextComposable.text(counterText, null, accent, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, counterStyle, composer, 196992, 0, 65498);
                        composer.endNode();
                        CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.g(empty, spacing));
                        SelectedItem type = (SelectedItem) typeState.getValue();
                        SelectedItem fill = SelectedItem.FILL;
                        Action onSelect = this.onSelect;
                        AnswerMap pageStates = this.pageStates;
                        // FILL questions come from fillQuestions; every other type, including
                        // null, comes from questionItems.
                        if (type == fill) {
                            composer.startReplaceGroup(-1275532466);
                            // The list must hold at least total items, since index can reach total
                            // - 1; a shorter list throws IndexOutOfBoundsException.
                            FillQuestion question = (FillQuestion) ((List) fillQuestions.getValue()).get(index);
                            AnswerMap answerTexts = this.answerTexts;
                            String answerText = (String) answerTexts.get(Integer.valueOf(index));
                            // An unanswered question shows an empty text value rather than null.
                            if (answerText == null) {
                                answerText = "";
                            }
                            AnswerMap markedFlags = this.markedFlags;
                            // Only an explicit TRUE counts as marked; a missing entry or FALSE
                            // gives false.
                            boolean marked = RuntimeChecks.areEqual(markedFlags.get(Integer.valueOf(index)), Boolean.TRUE);
                            boolean indexChanged = composer.changed(index);
                            Object onAnswerChange = composer.rememberedValue();
                            // The text-change callback is keyed on index alone, so it is rebuilt
                            // only when the page changes.
                            if (indexChanged || onAnswerChange == emptyValue) {
                                onAnswerChange = new AnswerLambda(answerTexts, index, markedFlags, 2);
                                composer.updateRememberedValue(onAnswerChange);
                            }
                            Function1 answerCallback = (Function1) onAnswerChange;
                            // The non-short-circuit | makes every changed call run on each
                            // composition, because each one reads and stores its own slot. With
                            // ||, the checks after the first change would be skipped and later
                            // comparisons would use misaligned slots.
                            boolean handlerChanged = composer.changed(marked) | composer.changed(index) | composer.changed(total) | composer.changedInstance(shared) | composer.changed(onSelect) | composer.changed(answerText) | composer.changed(question);
                            Object onCheck = composer.rememberedValue();
                            if (handlerChanged || onCheck == emptyValue) {
                                // Captures the current answer text and marked flag by value, which
                                // is why both are part of the key above.
                                onCheck = new FillAnswerHandler(marked, markedFlags, index, answerText, question, pageStates, total, onSelect);
                                composer.updateRememberedValue(onCheck);
                            }
                            QuizComponents.fillQuestion(index, question, answerText, marked, answerCallback, (Action) onCheck, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1274443188);
                            // Same precondition as the fill branch: questionItems must hold at
                            // least total items.
                            ExerciseItem item = (ExerciseItem) ((List) questionItems.getValue()).get(index);
                            AnswerMap selectedIndices = this.selectedIndices;
                            Integer selected = (Integer) selectedIndices.get(Integer.valueOf(index));
                            // No entry in selectedIndices means the question has not been answered
                            // yet.
                            boolean answered = selected != null;
                            boolean handlerChanged = composer.changed(selected) | composer.changed(index) | composer.changed(total) | composer.changedInstance(shared) | composer.changed(onSelect) | composer.changedInstance(item);
                            Object onChoose = composer.rememberedValue();
                            if (handlerChanged || onChoose == emptyValue) {
                                onChoose = new ChoiceAnswerHandler(selected, selectedIndices, index, item, pageStates, total, onSelect);
                                composer.updateRememberedValue(onChoose);
                            }
                            QuizComponents.choiceQuestion(index, item, selected, answered, (Function1) onChoose, composer, 0);
                            composer.endReplaceGroup();
                        }
                        // The closing section below the question appears only with showProgress.
                        // Unlike the else branch, this branch has no explicit endReplaceGroup
                        // after spacerAndEndGroup, so keep both branches balanced when editing.
                        if (showProgress) {
                            composer.startReplaceGroup(-1273552558);
                            float gap = 16;
                            CommonComposables.spacer(composer, androidx.compose.foundation.layout.c.g(empty, gap));
                            QuizComponents.summary((Boolean) flagged.getValue(), expectedCount, expectedPoints, onFlag, composer, 0);
                            // The finish button calls onBack, the same action as the header back
                            // button.
                            UiHelpers.appButton(onBack, MiscUtils.spacerThenFillWidth(empty, 12, composer, empty, 1.0F), false, false, Shapes.ROUNDED_LARGE, accent, AppColors.ON_ACCENT, null, CommonComposables.FINISH_BUTTON_CONTENT, composer,
                                    102457392, 140);
                            MiscUtils.spacerAndEndGroup(empty, gap, composer, false);
                        } else {
                            composer.startReplaceGroup(-1302259302);
                            composer.endReplaceGroup();
                        }
                        // Closes the scrolling page column; the navigation row that follows sits
                        // below it in the root column.
                        composer.endNode();
                        Modifier navModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(empty,
                                1.0F), horizontalPadding, 10);
                        RowMeasurePolicy navPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(12), Alignments.TOP, composer, 6);
                        int navHash = composer.getCompoundKeyHash();
                        CompositionLocalMap navLocals = composer.getCurrentCompositionLocalMap();
                        Modifier navMaterialized = ComposedModifierKt.materializeModifier(composer, navModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Widgets.set(navPolicy, composer, setPolicy);
                        Widgets.set(navLocals, composer, setLocals);
                        if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), navHash)) {
                            MiscUtils.updateKeyHash(navHash, composer, navHash, setHash);
                        }
                        Widgets.set(navMaterialized, composer, setModifier);
                        boolean indexChanged = composer.changed(index);
                        Object onPrevious = composer.rememberedValue();
                        // Rebuilt when index changes, because the handler captures the index it
                        // moves from.
                        if (indexChanged || onPrevious == emptyValue) {
                            onPrevious = new PreviousQuestionHandler(index, 0, currentIndex);
                            composer.updateRememberedValue(onPrevious);
                        }
                        float buttonHeight = 46;
                        Modifier previousModifier = androidx.compose.foundation.layout.c.g(RowWeight.fill(), buttonHeight);
                        Shape buttonShape = Shapes.ROUNDED;
                        long onAccent = AppColors.ON_ACCENT;
                        UiHelpers.appButton((Action) onPrevious, previousModifier, false, false, buttonShape, accent, onAccent, null, CommonComposables.PREVIOUS_BUTTON_CONTENT, composer, 102457344, 140);
                        // Keyed on index and total, since the next handler captures both.
                        boolean nextChanged = composer.changed(index) | composer.changed(total);
                        Object onNext = composer.rememberedValue();
                        if (nextChanged || onNext == emptyValue) {
                            onNext = new NextQuestionHandler(index, total, currentIndex);
                            composer.updateRememberedValue(onNext);
                        }
                        // The button content is the question Next label (kind 0) over a list of
                        // total entries, so its label follows the current position.
                        UiHelpers.appButton((Action) onNext, androidx.compose.foundation.layout.c.g(RowWeight.fill(), buttonHeight), false, false, buttonShape, accent, onAccent,
                                null, RuntimeChecks.rememberComposableLambda(-686375227, new NextButtonContent(index, 0, java.util.Collections.nCopies(total, 0)), composer), composer, 102457344, 140);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-849583875);
                        Modifier boxModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.e(column.weight(empty,
                                true), 1.0F), 18, 0.0F, 2);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                        int boxHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Widgets.set(boxPolicy, composer, setPolicy);
                        Widgets.set(boxLocals, composer, setLocals);
                        if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), boxHash)) {
                            MiscUtils.updateKeyHash(boxHash, composer, boxHash, setHash);
                        }
                        Widgets.set(boxMaterialized, composer, setModifier);
                        // With no questions loaded, entries decides between the empty view and the
                        // type selector, which also receives onStart.
                        if (entries.isEmpty()) {
                            composer.startReplaceGroup(-857572538);
                            QuizComponents.emptyView(0, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-857488249);
                            MutableState selectedType = this.selectedType;
                            SelectedItem selected = (SelectedItem) selectedType.getValue();
                            Object onTypeSelected = composer.rememberedValue();
                            // Built once without keys, so it keeps referring to the selectedType
                            // state seen on the first composition of this group.
                            if (onTypeSelected == emptyValue) {
                                onTypeSelected = new SelectionLambda(selectedType, 29);
                                composer.updateRememberedValue(onTypeSelected);
                            }
                            QuizComponents.typeSelector(header, selected, expectedCount, expectedPoints, (Function1) onTypeSelected, onStart, composer, 24576);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the root column that was opened at the top of invoke.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
