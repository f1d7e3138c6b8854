/*
 * Holds two Compose callbacks in one class, picked by kind and sharing four MutableState slots
 * whose meaning depends on the kind. Kind 0 is a composable body: a scrollable column with a large
 * text field on the first state, a hint, a header row counting the keyword list in the second
 * state, an input row whose field, keyboard action and add button work on the third and fourth
 * states and the list, an optional message and a flow of keyword chips. Every other kind creates a
 * chapter for the book in the first state and refreshes the chapter list.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ChatScreenLambda implements BinaryAction {
    /**
     * 0 selects the composable layout in invoke; every other value selects the chapter-creation
     * handler.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * Arguments are stored unchanged; callers must pass the states in the order the chosen kind
     * reads them.
     */
    public ChatScreenLambda(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    AppContext context = AppContext.INSTANCE;
                    break;
                }
            default:
                break;
        }
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState firstState = this.firstState;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // Runs the body unless the flags say the inputs are unchanged and the composer
                    // allows skipping; the skip path at the end keeps the earlier output.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The scroll state is remembered in the composition, so the column keeps
                        // its position across recompositions.
                        ScrollState scrollPosition = ScrollHelpers.rememberScroll(composer);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Modifier scrollModifier = ScrollHelpers.verticalScroll(modifier, scrollPosition, true);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Spacing.TOP, Alignments.START, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        UiNodes.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // Opens the column's layout node, which the last endNode closes; on first
                        // composition a node is created, afterwards the existing one is reused and
                        // only updated by the setters below.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        UiUtils.set(columnPolicy, composer, setMeasurePolicy);
                        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        UiUtils.set(localMap, composer, setLocalMap);
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The key hash is written only when the node is new or the stored hash
                        // differs, which spares a node update on every pass.
                        if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        UiUtils.set(columnModifier, composer, setModifier);
                        // The first state holds a TextFieldValue, so the field keeps its selection
                        // as well as its text.
                        TextFieldValue bookSettings = (TextFieldValue) firstState.getValue();
                        TextStyle fieldStyle = TextStyle2.copyDefault(Theme.typography(composer).bodyText, Theme.colors(composer).textColor, 0L, null, null, 0L, Extensions.sp(26), null, 16646142);
                        Modifier fullWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        Shape roundedShape = Shapes.medium;
                        Modifier clipped = Clipping.clip(fullWidth, roundedShape);
                        long fieldBackground = Theme.colors(composer).fieldBackground;
                        Shape basicShape = RectangleShapeKt.getRectangleShape();
                        Modifier withBackground = androidx.compose.foundation.a.b(clipped, fieldBackground, basicShape);
                        float largeGap = 12;
                        Modifier fieldModifier = androidx.compose.foundation.layout.a.m(withBackground, largeGap, 10);
                        // The value-change callback is rebuilt only when the first state object
                        // changes or nothing is stored yet; otherwise the same instance is reused,
                        // keeping the field's parameters stable between passes.
                        boolean changed = composer.changed(firstState);
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changed || remembered == empty) {
                            remembered = new StateLambda(firstState, 13);
                            composer.updateRememberedValue(remembered);
                        }
                        TextFields.basicField(bookSettings, (Function1) remembered, fieldModifier, false, true, fieldStyle, null, null, false, 0, 0, null, null, null,
                                null, null, composer, 24576, 0, 65480);
                        float smallGap = 6;
                        Helpers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, smallGap));
                        TextStyle smallText = Theme.typography(composer).smallText;
                        Labels.text("长按原文可选中复制；关键词在下方输入", null, Theme.colors(composer).hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallText, composer, 6, 0, 65530);
                        Modifier rowModifier = ComposeHelpers.spaceAndFillWidth(modifier, 16, composer, modifier, 1.0F);
                        Alignment.Vertical centerVertically = Alignments.CENTER_VERTICAL;
                        Arrangement.Horizontal start = Spacing.START;
                        RowPolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowNodeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // Opens the header row node, closed by the endNode after the counter; the
                        // three nested node scopes must stay balanced with their endNode calls.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UiUtils.set(rowPolicy, composer, setMeasurePolicy);
                        UiUtils.set(rowLocalMap, composer, setLocalMap);
                        if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        UiUtils.set(rowNodeModifier, composer, setModifier);
                        // A circle filled with the primary colour is drawn ahead of the row's
                        // label.
                        Boxes.box(androidx.compose.foundation.a.b(Clipping.clip(androidx.compose.foundation.layout.c.p(modifier, 3, 13),
                                CircleShapes.CIRCLE), Theme.colors(composer).primary, basicShape), composer, 0);
                        Helpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, 7));
                        TextStyle labelStyle = TextStyle2.copyDefault(Theme.typography(composer).smallText, 0L, 0L, null, null, Extensions.em(0.6), 0L, null, 16777087);
                        FontWeight weight = TextWeight.EMPHASIS;
                        Labels.text("直接输入关键词", null, Theme.colors(composer).hintColor, 0L, weight, 0L, null, null,
                                0L, 0, false, 0, 0, labelStyle, composer, 196614, 0, 65498);
                        // A weighted spacer takes the free width, pushing the counter to the row's
                        // end.
                        Helpers.spacer(composer, RowWeights.fill());
                        MutableState secondState = this.secondState;
                        // Shows the keyword list size over 20, so three keywords read "3/20"; this
                        // line only displays the figure and does not enforce it.
                        String counter = ((List) secondState.getValue()).size() + "/20";
                        TextStyle counterStyle = Theme.typography(composer).smallText;
                        Labels.text(counter, null, Colors.withAlpha(0.7F, Theme.colors(composer).hintColor), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, counterStyle, composer,
                                0, 0, 65530);
                        composer.endNode();
                        float mediumGap = 8;
                        Modifier inputRowModifier = ComposeHelpers.spaceAndFillWidth(modifier, mediumGap, composer, modifier, 1.0F);
                        RowPolicy inputRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
                        int inputKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap inputLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier inputNodeModifier = ComposedModifierKt.materializeModifier(composer, inputRowModifier);
                        // Opens the input row node holding the outlined field and the add button;
                        // it is closed right after the button.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UiUtils.set(inputRowPolicy, composer, setMeasurePolicy);
                        UiUtils.set(inputLocalMap, composer, setLocalMap);
                        if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), inputKeyHash)) {
                            ComposeHelpers.updateKeyHash(inputKeyHash, composer, inputKeyHash, setKeyHash);
                        }
                        UiUtils.set(inputNodeModifier, composer, setModifier);
                        MutableState thirdState = this.thirdState;
                        String input = (String) thirdState.getValue();
                        TextStyle inputStyle = Theme.typography(composer).bodyText;
                        Modifier inputModifier = RowWeights.fill();
                        KeyboardConfig keyboardConfig = new KeyboardConfig(0, 7, 119);
                        boolean inputChanged = composer.changed(thirdState);
                        MutableState fourthState = this.fourthState;
                        // Bitwise | instead of || makes every composer.changed call run on each
                        // pass, since each call uses a slot in the composition and skipping one
                        // would misalign the later reads.
                        boolean submitChanged = inputChanged | composer.changed(fourthState) | composer.changed(secondState);
                        Object submitLambda = composer.rememberedValue();
                        if (submitChanged || submitLambda == empty) {
                            submitLambda = new TripleStateLambda(0, thirdState, fourthState, secondState);
                            composer.updateRememberedValue(submitLambda);
                        }
                        Function1 onSubmit = (Function1) submitLambda;
                        // The remembered lambda is the first KeyboardActions argument, the Done
                        // action; the other actions stay null.
                        KeyboardActions keyboardHandlers = new KeyboardActions(onSubmit, null, null, null, null, null);
                        FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
                        long focusedColor = Theme.colors(composer).primary;
                        long outlineColor = Theme.colors(composer).outline;
                        long cursorColor = Theme.colors(composer).primary;
                        TextFieldColors fieldColors = FieldDefaults.colors(Colors.withAlpha(0.45F, Theme.colors(composer).fieldBackground), Colors.withAlpha(0.45F, Theme.colors(composer).fieldBackground), cursorColor, focusedColor, outlineColor, 0L, composer,
                                2147477199);
                        // Again | so both changed checks always run; this lambda depends only on
                        // the third and fourth states.
                        boolean valueChanged = composer.changed(thirdState) | composer.changed(fourthState);
                        Object changeLambda = composer.rememberedValue();
                        if (valueChanged || changeLambda == empty) {
                            changeLambda = new PairStateLambda(thirdState, fourthState, 2);
                            composer.updateRememberedValue(changeLambda);
                        }
                        OutlinedFields.field(input, (Function1) changeLambda, inputModifier, false, inputStyle, null, Singletons.PLACEHOLDER_LAMBDA, null, null, keyboardConfig, keyboardHandlers, true, 0, 0, roundedShape,
                                fieldColors, composer, 12582912, 12779520, 48, 1867608);
                        Helpers.spacer(composer, androidx.compose.foundation.layout.c.s(modifier, mediumGap));
                        // The add button is enabled only for non-blank input: an empty string or "
                        // " disables it.
                        boolean canAdd = !Strings.isBlank((String) thirdState.getValue());
                        PaddingValues buttonPadding = androidx.compose.foundation.layout.a.a(18, 0.0F, 2);
                        Modifier buttonModifier = androidx.compose.foundation.layout.c.g(modifier, 56);
                        boolean addChanged = composer.changed(thirdState) | composer.changed(fourthState) | composer.changed(secondState);
                        // The add action is cached like the lambdas above and replaced when any of
                        // the three states it touches changes.
                        Object addAction = composer.rememberedValue();
                        if (addChanged || addAction == empty) {
                            TripleStateAction action = new TripleStateAction(thirdState, fourthState, secondState, 1, false);
                            composer.updateRememberedValue(action);
                            addAction = action;
                        }
                        UiUtils.button((Action) addAction, buttonModifier, canAdd, false, roundedShape, 0L, 0L, buttonPadding, Singletons.BUTTON_LAMBDA, composer, 113270832, 104);
                        composer.endNode();
                        // Both branches open a replace group with its own key and close it, so the
                        // composer can tell the message and no-message layouts apart.
                        String message = (String) fourthState.getValue();
                        if (message == null) {
                            composer.startReplaceGroup(183749894);
                            composer.endReplaceGroup();
                        } else {
                            ComposeHelpers.startGroupWithSpacer(composer, 183749895, modifier, smallGap, composer);
                            TextStyle messageStyle = Theme.typography(composer).smallText;
                            Labels.text(message, null, Theme.colors(composer).hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                                    65530);
                            composer.endReplaceGroup();
                        }
                        // The chip flow appears only when the keyword list is non-empty; the
                        // single endReplaceGroup after the if/else closes whichever group the
                        // branch opened.
                        if (!((List) secondState.getValue()).isEmpty()) {
                            ComposeHelpers.startGroupWithSpacer(composer, 184146385, modifier, largeGap, composer);
                            // Chips are spaced by the small gap both along and between lines, and
                            // are drawn from the keyword list in the second state.
                            Helpers.flowRow(null, Spacing.spacedBy(smallGap), Spacing.spacedBy(smallGap), null, 0, 0, Checks.composableLambda(1797256378, new KeywordChips(secondState), composer), composer,
                                    1573296);
                        } else {
                            composer.startReplaceGroup(173468776);
                        }
                        composer.endReplaceGroup();
                        // Closes the column node opened at the top.
                        composer.endNode();
                    } else {
                        // Keeps the previously composed output when the body is skipped.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    AppContext context = AppContext.INSTANCE;
                    // The first argument must be a non-null chapter name; the Boolean is passed
                    // into chapter creation.
                    String name = (String) first;
                    boolean booleanValue = (Boolean) second;
                    Checks.checkNotNull("name", name);
                    BookItem book = (BookItem) firstState.getValue();
                    // With no book in the first state nothing is created, but the fourth state is
                    // still reset below.
                    if (book != null) {
                        String bookId = book.id;
                        List entries = ChapterStore.ENTRIES;
                        Chapter chapter = ChapterStore.createChapter(8, booleanValue, bookId, name);
                        this.secondState.setValue(chapter);
                        // After creation the book's chapters are reloaded rather than patched in
                        // place, and the result replaces the third state.
                        List chapters = ChapterStore.loadChapters(context, bookId);
                        this.thirdState.setValue(chapters);
                        AppActions.toast("已新建「" + chapter.title + "」");
                    }
                    // The fourth state is set to false on both paths, whether or not a book was
                    // present.
                    Boolean hidden = Boolean.FALSE;
                    this.fourthState.setValue(hidden);
                    return unit;
                }
        }
    }
}
