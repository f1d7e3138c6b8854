/*
 * Supplies composable content lambdas. invoke receives a Composer and change flags, and kind,
 * fixed by whichever constructor ran, chooses what to emit. Each constructor fills the same
 * generic slots (arg0, arg1, state0, state1, state2) in a different arrangement, so a branch's
 * casts must match its constructor. Branches 0, 1 and the default remember a StateUpdateAction2
 * and render a study panel with it. Branch 3 builds a column with a last-sync line, two sync
 * buttons, an optional status message and a loading spinner, all driven by shared MutableState
 * values.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionLocal;

public final class DispatchContent implements BinaryAction {
    public final Object state2;
    /**
     * Set once by each constructor to 0, 1, 2, 3 or 4. invoke has cases for 0, 1 and 3; every
     * other kind, including 4, takes the default branch.
     */
    public final int kind;

    /**
     * arg0, arg1, state1 and state2 are untyped slots whose meaning depends on kind. Each branch
     * casts them as its constructor filled them.
     */
    public final Object arg0;
    public final Object arg1;
    public final MutableState state0;
    public final Object state1;

    /**
     * Kind 0: the two strings go to arg0 and arg1, and the three states go to state0, state1 and
     * state2 in order.
     */
    public DispatchContent(String str, String str2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        AppContext context = AppContext.instance;
        this.arg0 = str;
        this.arg1 = str2;
        this.state0 = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
    }

    // Renders the content selected by kind.
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                AppContext context = AppContext.instance;
                String first = (String) this.arg0;
                String second = (String) this.arg1;
                MutableState secondState = (MutableState) this.state1;
                MutableState thirdState = (MutableState) this.state2;
                Composer composer = (Composer) o1;
                int flags = (Integer) o2;
                // When the low two bits of flags are 2, no parameter is marked changed, and
                // shouldExecute lets the composer skip. For example, flags 2 gives 2 & 3 == 2. A
                // skipped call must jump to the group end, which the else branch does.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Only the context and the two strings are compared. The three states are
                    // captured but not compared, so a new state instance alone does not rebuild
                    // the action.
                    boolean changed = composer.changedInstance(context) | composer.changed(first) | composer.changed(second);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when a compared input changed or the slot is
                    // still empty. Otherwise the same instance is reused across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction2(first, second, this.state0, secondState, thirdState);
                        composer.updateRememberedValue(remembered);
                    }

                    // The remembered action is passed as the panel's first argument.
                    StudyScreenKt.renderStudyPanel((Action) remembered, null, false, null, null, null,
                            AppUiHelpers.panelContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                BinaryAction handler = (BinaryAction) this.arg0;
                MutableState input = (MutableState) this.state1;
                MutableState thirdState = (MutableState) this.state2;
                MutableState fourthState = (MutableState) this.arg1;
                Composer composer = (Composer) o1;
                int flags = (Integer) o2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Only the handler is compared. The four states are captured into the action
                    // but do not trigger a rebuild.
                    boolean changed = composer.changed(handler);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The constructor argument order differs from the slot order: handler,
                        // state0, state1, state2, then arg1 (the fourth state).
                        remembered = new StateUpdateAction2(handler, this.state0, input, thirdState, fourthState);
                        composer.updateRememberedValue(remembered);
                    }

                    StudyScreenKt.renderStudyPanel((Action) remembered, null,
                            !StringUtils.isBlank((String) input.getValue()), null, null, null,
                            PanelContents.content, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 slots: arg0 is the scope, state0 the last-sync time, state1 the loading
                // flag, state2 a flag that chooses the status color, and arg1 the status text.
                CoroutineScope scope = (CoroutineScope) this.arg0;
                AppContext context = AppContext.instance;
                MutableState loading = (MutableState) this.state1;
                MutableState flagState = (MutableState) this.state2;
                MutableState status = (MutableState) this.arg1;
                Composer composer = (Composer) o1;
                int flags = (Integer) o2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Children are stacked by Arrangement.spacing with the Alignments.biasMinusOne
                    // alignment.
                    ColumnPolicy rowPolicy = ColumnLayout.columnPolicy(Arrangement.spacing, Alignments.biasMinusOne, composer, 0);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    EmptyModifier emptyModifier = EmptyModifier.EMPTY;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    UiNode.companion.getClass();
                    NodeFactory factory = UiNodeSetters.constructor;
                    // Starts the column node. On first composition it is created from the factory;
                    // on later passes the existing node is reused. The node is closed by endNode
                    // at the end of this branch.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    FileIo.updateComposeValue(rowPolicy, composer, UiNodeSetters.setMeasurePolicy);
                    FileIo.updateComposeValue(compositionLocals, composer, UiNodeSetters.setLocalMap);
                    Callback setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, so an unchanged hash is not set again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        MiscUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }

                    FileIo.updateComposeValue(materialized, composer, UiNodeSetters.setModifier);
                    MutableState lastSync = this.state0;
                    // A last-sync value of 0 or less shows the fallback label after the prefix;
                    // for example, 0 gives the prefix followed by "未同步". A positive value is
                    // formatted by formatTimestamp.
                    String lastSyncText = MiscUtils.concat("上次同步：",
                            ((Number) lastSync.getValue()).longValue() > 0L
                                    ? StudyScreenKt.formatTimestamp(((Number) lastSync.getValue()).longValue())
                                    : "未同步");
                    CompositionLocal themeLocal = LocalStringResources.local;
                    TextStyle bodyStyle = ((Typography) composer.consume(themeLocal)).bodyMedium;
                    CompositionLocal fontPrefKey = FontSettingsKey.local;
                    ButtonKt.showText(lastSyncText, null, ((FontSettings) composer.consume(fontPrefKey)).mutedColor, 0L,
                            null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    float largeGap = 10;
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, largeGap));
                    boolean firstChanged = composer.changedInstance(scope) | composer.changedInstance(context);
                    Object firstAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The first button's action is a SyncAction in mode 2. It shares the five
                    // states with the second button, so both read and update the same loading,
                    // flag, status and time values.
                    if (firstChanged || firstAction == empty) {
                        SyncAction action = new SyncAction(scope, loading, flagState, status, lastSync, 2);
                        composer.updateRememberedValue(action);
                        firstAction = action;
                    }

                    Action onFirst = (Action) firstAction;
                    Modifier fillMaxWidth$ = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
                    // The first button receives !loading and loading, so both of its flags flip
                    // together when loading changes.
                    boolean notLoading$ = !(Boolean) loading.getValue();
                    boolean isLoading$ = (Boolean) loading.getValue();
                    ShapeSpec chipShape$ = ShapeTokens.rounded;
                    FileIo.appButton(onFirst, fillMaxWidth$, notLoading$, isLoading$, chipShape$, 0L, 0L, null,
                            ComposeHelpers.primaryLabel, composer, 100687920, 224);

                    float smallGap = 8;
                    StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, smallGap));
                    boolean scopeChanged = composer.changedInstance(scope);
                    boolean secondChanged = composer.changedInstance(context) | scopeChanged;
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        // Same inputs as the first action but mode 3. It is remembered in its own
                        // slot, so each button keeps a separate instance.
                        SyncAction action = new SyncAction(scope, loading, flagState, status, lastSync, 3);
                        composer.updateRememberedValue(action);
                        secondAction = action;
                    }

                    FileIo.appButton((Action) secondAction, androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F),
                            !(Boolean) loading.getValue(), false, chipShape$,
                            ((FontSettings) composer.consume(fontPrefKey)).mutedColor, 0L, null,
                            ComposeHelpers.secondaryLabel, composer, 100687920, 200);
                    // The status block is emitted only when the status text is non-empty.
                    if (((String) status.getValue()).length() > 0) {
                        MiscUtils.setPaddedContent(composer, 1129882107, emptyModifier, smallGap, composer);
                        String statusMsg$ = (String) status.getValue();
                        TextStyle bodyStyle2 = ((Typography) composer.consume(themeLocal)).bodyMedium;
                        long color;
                        // A true flag selects Palette.highlight; otherwise the accent color comes
                        // from the font settings local. Each path uses its own replace group key.
                        if ((Boolean) flagState.getValue()) {
                            composer.startReplaceGroup(1283381344);
                            composer.endReplaceGroup();
                            color = Palette.highlight;
                        } else {
                            composer.startReplaceGroup(1283382687);
                            color = ((FontSettings) composer.consume(fontPrefKey)).accentColor;
                            composer.endReplaceGroup();
                        }

                        ButtonKt.showText(statusMsg$, null, color,
                                0L, null, 0L, null,
                                null, 0L, 0, false,
                                0, 0, bodyStyle2, composer, 0, 0,
                                65530);
                    } else {
                        // Opens an empty group that the endReplaceGroup below closes, so the group
                        // structure stays the same whether or not the status row appears.
                        composer.startReplaceGroup(1063633836);
                    }

                    composer.endReplaceGroup();
                    // The spinner is shown only while loading is true. The else branch opens an
                    // empty group for the same balancing reason as the status row.
                    if ((Boolean) loading.getValue()) {
                        MiscUtils.setPaddedContent(composer, 1130238328, emptyModifier, largeGap, composer);
                        ProgressIndicators.spinner(androidx.compose.foundation.layout.c.o(emptyModifier, 20),
                                0L, 2, 0L, 0, composer, 390, 26);
                    } else {
                        composer.startReplaceGroup(1063633836);
                    }

                    composer.endReplaceGroup();
                    // Closes the column node started above. It must pair with startNode on every
                    // executed path.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.arg0;
                BookItem book = (BookItem) this.arg1;
                List list = (List) this.state1;
                Action action = (Action) this.state2;
                AppContext context = AppContext.instance;
                Composer composer = (Composer) o1;
                int flags = (Integer) o2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Compares scope, book, list, action and context. The editing state is
                    // captured but not compared.
                    boolean changed = composer.changedInstance(scope) | composer.changed(book) | composer.changedInstance(list) | composer.changed(action);
                    boolean anyChanged = composer.changedInstance(context) | changed;
                    Object remembered = composer.rememberedValue();
                    MutableState editingKey = this.state0;
                    if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction2(list, book, scope, action, editingKey);
                        composer.updateRememberedValue(remembered);
                    }

                    // The third argument is the negation of the editing state. The content lambda
                    // is remembered with a fixed key and wraps the editing state in a StateLambda.
                    StudyScreenKt.renderStudyPanel((Action) remembered, null,
                            !AppUiHelpers.isStateTrue(editingKey), null, null, null,
                            Intrinsics.rememberLambda(1918054482, new StateLambda(editingKey, 7), composer),
                            composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 4, handled by the default branch: the scope goes to arg0, the book to arg1, the list to
     * state1, the action to state2 and the state to state0.
     */
    public DispatchContent(List list, BookItem book, CoroutineScope coroutineScopeLike, Action action, MutableState mutableState) {
        this.kind = 4;
        AppContext context = AppContext.instance;
        arg0 = coroutineScopeLike;
        arg1 = book;
        state1 = list;
        state2 = action;
        state0 = mutableState;
    }

    /**
     * Kind 1: the handler goes to arg0 and the states go to state0, state1, state2, with the
     * fourth in arg1.
     */
    public DispatchContent(BinaryAction handler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.arg0 = handler;
        this.state0 = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.arg1 = mutableState4;
    }

    /**
     * Kind 1 for a plain Function2 handler (ChapterManagerSheet's onMerge): the handler is called
     * through a BinaryAction.
     */
    public DispatchContent(kotlin.jvm.functions.Function2 handler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        // A handler that already is a BinaryAction is reused as is. Otherwise the method reference
        // adapts Function2.invoke to BinaryAction before delegating to the kind 1 constructor.
        this(handler instanceof BinaryAction ? (BinaryAction) handler : (BinaryAction) handler::invoke,
                mutableState, mutableState2, mutableState3, mutableState4);
    }

    /**
     * Kind 3: the parameter order maps to state0, state1, state2 and then arg1, which is the
     * layout branch 3 reads.
     */
    public DispatchContent(CoroutineScope coroutineScopeLike, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        kind = 3;
        AppContext context = AppContext.instance;
        this.arg0 = coroutineScopeLike;
        state0 = mutableState;
        state1 = mutableState2;
        state2 = mutableState3;
        arg1 = mutableState4;
    }

    /**
     * Kind 2: the flag array, scope, two states and view model fill arg0, arg1, state0, state1 and
     * state2.
     */
    public DispatchContent(boolean[] active, CoroutineScope coroutineScopeLike, MutableState mutableState, MutableState mutableState2, BookAnalysisViewModel bookAnalysisViewModel) {
        kind = 2;
        this.arg0 = active;
        this.arg1 = coroutineScopeLike;
        this.state0 = mutableState;
        this.state1 = mutableState2;
        this.state2 = bookAnalysisViewModel;
    }
}
