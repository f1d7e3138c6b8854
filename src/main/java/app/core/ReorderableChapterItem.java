/*
 * Renders one chapter row of a reorderable lazy list by emitting its Compose node tree directly
 * through the Composer. renderItem receives the item scope, a dragging flag, the composer and
 * change flags as untyped objects. The final fields set by the constructor decide the styling, the
 * click behaviour and whether a drag gesture and handle appear. The tree is an outer row with
 * three parts: an optional checkbox; a weighted box whose inner row holds an optional indent dot,
 * the title and an optional current label; and a trailing slot that shows a spacer, a drag handle
 * or a small box. The callbacks and MutableStates are not called here; they are wrapped into
 * remembered action objects.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sh.calvin.reorderable.ReorderableCollectionItemScope;

/**
 * Implements ReorderableItemContent, so the list calls renderItem whenever this row composes.
 * Every field is final and is assigned once in the constructor.
 */
public final class ReorderableChapterItem implements ReorderableItemContent {
    public final Chapter chapter;
    public final String itemKey;
    public final String currentKey;
    /**
     * Selects the accent tint and accent border. In edit mode it is also the checkbox state and is
     * captured by the row's toggle action.
     */
    public final boolean isActive;
    /**
     * Marks the row the list is currently dragging. It raises the z-index, changes the tint and
     * border, and disables the title actions. This is separate from the per-call dragging argument
     * of renderItem.
     */
    public final boolean isDragged;
    /**
     * In edit mode the whole row toggles selection and a checkbox is shown. The title actions and
     * the drag gesture are dropped, and the trailing slot becomes a blank spacer.
     */
    public final boolean isEditing;
    /**
     * Takes effect only while isEditing is false: it attaches the drag gesture and draws the
     * handle.
     */
    public final boolean isReorderable;
    public final boolean hasIndent;

    public final androidx.compose.foundation.lazy.LazyItemScope lazyListState;
    /**
     * These three states go unchanged to the drag start action, and all three also go to the stop
     * action; renderItem itself never reads or writes them.
     */
    public final MutableState offsetState;
    public final MutableState anchorState;
    public final MutableState lastState;
    public final CoroutineScope scope;

    public final Function1 onMoveUp;
    public final Function1 onMoveDown;
    public final Function1 onDragEnd;
    /**
     * Used as the selection toggle handler. It is wrapped together with itemKey, and also with
     * isActive for the row click.
     */
    public final Function2 reorderState;

    /**
     * The parameter order differs from the field order, and neighbouring parameters often share a
     * type (booleans, MutableStates, Function1s). A caller that swaps two of them still compiles,
     * so match this order exactly.
     */
    public ReorderableChapterItem(
            androidx.compose.foundation.lazy.LazyItemScope lazyListState,
            boolean isDragged,
            boolean hasIndent,
            boolean isActive,
            boolean isEditing,
            Function2 reorderState,
            String itemKey,
            Function1 onMoveUp,
            Chapter chapter,
            Function1 onMoveDown,
            boolean isReorderable,
            MutableState offsetState,
            CoroutineScope scope,
            Function1 onDragEnd,
            String currentKey,
            MutableState anchorState,
            MutableState lastState) {
        this.lazyListState = lazyListState;
        this.isDragged = isDragged;
        this.hasIndent = hasIndent;
        this.isActive = isActive;
        this.isEditing = isEditing;
        this.reorderState = reorderState;
        this.itemKey = itemKey;
        this.onMoveUp = onMoveUp;
        this.chapter = chapter;
        this.onMoveDown = onMoveDown;
        this.isReorderable = isReorderable;
        this.offsetState = offsetState;
        this.scope = scope;
        this.onDragEnd = onDragEnd;
        this.currentKey = currentKey;
        this.anchorState = anchorState;
        this.lastState = lastState;
    }

    @Override
    public final Object renderItem(Object scopeObj, Object draggingObj, Object composerObj, Object flagsObj) {
        ReorderableCollectionItemScope itemScope = (ReorderableCollectionItemScope) scopeObj;
        boolean isDragging = (Boolean) draggingObj;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) flagsObj;
        KtRuntime.checkNotNullParameter("$this$ReorderableItem", itemScope);
        int flags;
        // When the caller leaves the bits in 6 unset, the composer is asked about itemScope: 4
        // means changed, 2 means unchanged. The bits in 48 do the same for isDragging, using 32
        // and 16.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composer.changed(isDragging) ? 32 : 16;
        }
        // The body is skipped only when flags & 147 equals 146. That needs both inputs marked
        // unchanged (2 and 16) plus bit 128 from the caller. Example: changedFlags 0 with nothing
        // changed gives 18, and 18 & 147 is 18, so the body still runs.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            androidx.compose.foundation.lazy.LazyItemScope listScope = this.lazyListState;
            Modifier modifierThen = androidx.compose.foundation.lazy.a.b(listScope);
            boolean dragged = this.isDragged;
            // The row being dragged gets z-index 1 and the others get 0, so the dragged row draws
            // above its neighbours.
            Modifier modifierThen2 = modifierThen.then(new androidx.compose.ui.ZIndexElement(dragged ? 1.0f : 0.0f));
            // This is true only when isDragging was reported changed, meaning bit 32 of the 48
            // pair.
            boolean draggingChanged = (flags & 112) == 32;
            Object propertyObject = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // The function object is rebuilt only when isDragging changed or nothing has been
            // remembered yet. Otherwise the stored instance is reused.
            if (draggingChanged || propertyObject == composerEmpty) {
                propertyObject = new BoxStyleFunction(0, isDragging);
                composer.updateRememberedValue(propertyObject);
            }
            Modifier modifierG = androidx.compose.foundation.layout.c.g(
                    androidx.compose.ui.graphics.a.a(modifierThen2, (Function1) propertyObject),
                    ChapterComposablesKt.ItemHeight);
            boolean indent = this.hasIndent;
            // hasIndent chooses 30 rather than 0 as the leading value.
            Modifier modifierP = androidx.compose.foundation.layout.a.p(modifierG, indent ? 30f : 0, 0.0f, 0.0f, 0.0f, 14);
            androidx.compose.ui.graphics.Shape shapeTokens = ShapeFactory.rounded(12);
            Modifier modifierWithColorFilter = AuthUtils.withColorFilter(modifierP, shapeTokens);
            boolean active = this.isActive;
            // Background priority is dragging argument, then isActive, then isDragged, then the
            // default. Example: an active row that is also being dragged gets accentContainer, not
            // the 0.12 accent tint.
            long background;
            if (isDragging) {
                // Each branch opens a group with its own key, so switching branches replaces the
                // group's contents instead of reading another branch's remembered slots.
                composer.startReplaceableGroup(1656059413);
                background = ((FontSettings) composer.consume(FontSettingsKey.local)).accentContainer;
                composer.endReplaceGroup();
            } else if (active) {
                composer.startReplaceableGroup(1656062296);
                background = ColorMath.withAlpha(0.12f,
                        ((FontSettings) composer.consume(FontSettingsKey.local)).accent);
                composer.endReplaceGroup();
            } else if (dragged) {
                composer.startReplaceableGroup(1656065496);
                background = ColorMath.withAlpha(0.1f,
                        ((FontSettings) composer.consume(FontSettingsKey.local)).accent);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1656068375);
                background = ColorMath.withAlpha(0.9f,
                        ((FontSettings) composer.consume(FontSettingsKey.local)).surface);
                composer.endReplaceGroup();
            }
            Modifier modifierB = androidx.compose.foundation.a.b(
                    modifierWithColorFilter, background, AppUtils2.defaultExecutor);
            // The border is 1.5 thick while this call's dragging flag is set, and 1 otherwise.
            float borderWidth = isDragging ? 1.5f : 1;
            long borderColor;
            // The plain outline colour is used only when the row is neither active nor dragged.
            // Either flag gives the accent colour at 0.5 alpha.
            if (!active && !dragged) {
                composer.startReplaceableGroup(1656079891);
                borderColor = ((FontSettings) composer.consume(FontSettingsKey.local)).outline;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1656077303);
                borderColor = ColorMath.withAlpha(0.5f, ((FontSettings) composer.consume(FontSettingsKey.local)).accent);
                composer.endReplaceGroup();
            }
            Modifier modifierG2 = UiBuilders.border(borderWidth, borderColor, modifierB, shapeTokens);
            boolean editing = this.isEditing;
            Function2 toggleHandler = this.reorderState;
            String key = this.itemKey;
            EmptyModifier modifierCompanion = EmptyModifier.EMPTY;
            Modifier clickModifier;
            if (editing) {
                composer.startReplaceableGroup(1656087792);
                // The action is rebuilt when the handler, the key or the active flag changes, so
                // the toggle always sees the current selection.
                boolean changed = composer.changed(toggleHandler) | composer.changed(key) | composer.changed(active);
                Object toggleAction = composer.rememberedValue();
                if (changed || toggleAction == composerEmpty) {
                    toggleAction = new ConditionalAction2(0, toggleHandler, key, active);
                    composer.updateRememberedValue(toggleAction);
                }
                clickModifier = androidx.compose.foundation.a.f(modifierCompanion, false, null, (Function0) toggleAction, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1656089325);
                composer.endReplaceGroup();
                clickModifier = modifierCompanion;
            }
            Modifier modifierThen3 = modifierG2.then(clickModifier);
            androidx.compose.ui.Alignment.Vertical alignment = SqlCacheManager.fractionZero;
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = Arrangements.start;
            Modifier defaultFillModifier = androidx.compose.foundation.layout.c.b;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowPolicies.measurePolicy(arrangement,
                    alignment, composer, 48);
            // The next steps emit the outer row node. Capture the key hash and locals, materialize
            // the modifier, then create the node or reuse the existing one. The same sequence
            // repeats for each nested node.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap contextMap = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierThen3);
            NodeFactory factory = UiNodeOps.constructor;
            composer.startReusableNode();
            // A node is created only on first insertion. During recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These four setter callbacks are kept in locals and reused for every node below. They
            // are always applied in this order: measure policy, locals, compound key, modifier.
            Callback callback = UiNodeOps.setMeasurePolicy;
            AppUtils2.updateComposeValue(measurePolicy, composer, callback);
            Callback callback2 = UiNodeOps.setLocalMap;
            AppUtils2.updateComposeValue(contextMap, composer, callback2);
            Callback callback3 = UiNodeOps.setCompoundKey;
            // The compound key is written only when inserting or when it differs from the
            // remembered hash.
            if (composer.getInserting() || !KtRuntime.areEqual(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyIndexed(keyHash, composer, keyHash, callback3);
            }
            Callback callback4 = UiNodeOps.setModifier;
            AppUtils2.updateComposeValue(composeModifierMaterialize, composer, callback4);
            // In edit mode a spacer and a checkbox come first. The checkbox shows isActive, and
            // its change callback is a ChapterCheckToggle keyed only on the handler and the key.
            if (editing) {
                composer.startReplaceableGroup(-2032579547);
                StudyScreenKt.ContentContainer(composer,
                        androidx.compose.foundation.layout.c.s(modifierCompanion, 6));
                boolean changed = composer.changed(toggleHandler) | composer.changed(key);
                Object checkedChange = composer.rememberedValue();
                if (changed || checkedChange == composerEmpty) {
                    checkedChange = new ChapterCheckToggle(toggleHandler, key);
                    composer.updateRememberedValue(checkedChange);
                }
                Checkboxes.checkbox(active, (Function1) checkedChange, null, false, null, composer, 0);
            } else {
                composer.startReplaceableGroup(-2052766375);
            }
            // Closes whichever group the branch above opened, so each branch must open exactly
            // one.
            composer.endReplaceGroup();
            if (!(1.0f > 0.0d)) {
                de1.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill true makes the title box take the row's remaining width
            // after the checkbox and the trailing slot.
            Modifier modifierThen4 = new androidx.compose.foundation.layout.LayoutWeightElement(
                    1.0f, true).then(defaultFillModifier);
            Chapter chapter = this.chapter;
            Modifier clickableModifier;
            if (editing) {
                composer.startReplaceableGroup(-896835119);
                composer.endReplaceGroup();
                clickableModifier = modifierCompanion;
            } else {
                composer.startReplaceableGroup(-2032027065);
                // The title actions are disabled on the row being dragged.
                boolean enabled = !dragged;
                Function1 moveUp = this.onMoveUp;
                boolean upChanged = composer.changed(moveUp) | composer.changed(chapter);
                Object upAction = composer.rememberedValue();
                if (upChanged || upAction == composerEmpty) {
                    // ActionRunnable2 takes the constant 2 here and 3 for onMoveDown, and each
                    // captures the current chapter. Each action is rebuilt when its callback or
                    // the chapter changes.
                    upAction = new ActionRunnable2(moveUp, chapter, 2);
                    composer.updateRememberedValue(upAction);
                }
                Function0 clickAction = (Function0) upAction;
                Function1 moveDown = this.onMoveDown;
                boolean downChanged = composer.changed(moveDown) | composer.changed(chapter);
                Object downAction = composer.rememberedValue();
                if (downChanged || downAction == composerEmpty) {
                    downAction = new ActionRunnable2(moveDown, chapter, 3);
                    composer.updateRememberedValue(downAction);
                }
                clickableModifier = androidx.compose.foundation.a.h(modifierCompanion, enabled, clickAction,
                        (Function0) downAction, 110);
                composer.endReplaceGroup();
            }
            Modifier modifierThen5 = modifierThen4.then(clickableModifier);
            Modifier modifierN = androidx.compose.foundation.layout.a.n(modifierThen5,
                    editing ? 4 : 14, 0.0f, 2);
            BoxPolicy boxPolicy = Boxes.measurePolicy(
                    SqlCacheManager.titleAlignment, false);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap contextMap2 = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, modifierN);
            // The weighted box node wraps the inner row emitted next, which adds no modifier of
            // its own.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(boxPolicy, composer, callback);
            AppUtils2.updateComposeValue(contextMap2, composer, callback2);
            if (composer.getInserting() || !KtRuntime.areEqual(composer.rememberedValue(),
                    keyHash2)) {
                MiscUtils.applyIndexed(keyHash2, composer, keyHash2, callback3);
            }
            AppUtils2.updateComposeValue(composeModifierMaterialize2, composer, callback4);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = RowPolicies.measurePolicy(arrangement,
                    alignment, composer, 48);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap contextMap3 = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(measurePolicy2, composer, callback);
            AppUtils2.updateComposeValue(contextMap3, composer, callback2);
            if (composer.getInserting() || !KtRuntime.areEqual(composer.rememberedValue(),
                    keyHash3)) {
                MiscUtils.applyIndexed(keyHash3, composer, keyHash3, callback3);
            }
            AppUtils2.updateComposeValue(composeModifierMaterialize3, composer, callback4);
            // An indented row shows a muted dot in caption style and a spacer before the title.
            if (indent) {
                composer.startReplaceableGroup(-1146279293);
                TextStyle textStyle2 = ((TextStyles) composer.consume(LocalStringResources.LocalTypography)).captionStyle;
                TextViews.text("·", null,
                        ((FontSettings) composer.consume(FontSettingsKey.local)).muted, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 65530);
                StudyScreenKt.ContentContainer(composer,
                        androidx.compose.foundation.layout.c.s(modifierCompanion, 6));
            } else {
                composer.startReplaceableGroup(-1167560049);
            }
            composer.endReplaceGroup();
            String title = chapter.title;
            // A title that TextChecks.isBlank rejects is replaced with a fixed placeholder string.
            if (TextChecks.isBlank(title)) {
                title = "未命名章节";
            }
            TextStyle titleStyle = ((TextStyles) composer.consume(LocalStringResources.LocalTypography)).titleStyle;
            TextViews.text(title, null,
                    ((FontSettings) composer.consume(FontSettingsKey.local)).onSurface, 0L,
                    null, 0L, null, null, 0L, 2, false, 1, 0,
                    titleStyle,
                    composer, 0, 3120, 55290);
            // The label is shown only outside edit mode and only when chapter.id equals
            // currentKey.
            if (editing || !KtRuntime.areEqual(chapter.id, this.currentKey)) {
                composer.startReplaceableGroup(-1167560049);
            } else {
                composer.startReplaceableGroup(-1145473076);
                StudyScreenKt.ContentContainer(composer,
                        androidx.compose.foundation.layout.c.s(modifierCompanion, 8));
                TextStyle textStyle22 = ((TextStyles) composer.consume(
                        LocalStringResources.LocalTypography)).labelSmall;
                TextViews.text("当前",
                        null, ((FontSettings) composer.consume(FontSettingsKey.local)).accent, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, textStyle22, composer, 6, 0, 65530);
            }
            composer.endReplaceGroup();
            // These two calls close the inner row and then the weighted box. The trailing slot is
            // then added to the outer row.
            composer.endNode();
            composer.endNode();
            Modifier modifierThen6 = androidx.compose.foundation.layout.c.s(modifierCompanion, 56).then(defaultFillModifier);
            boolean reorderable = this.isReorderable;
            Modifier dragModifier;
            // The drag gesture is attached only to reorderable rows outside edit mode. Otherwise
            // the slot keeps the empty modifier.
            if (reorderable && !editing) {
                composer.startReplaceableGroup(-2029966774);
                boolean keyChanged = composer.changed(key);
                MutableState offset = this.offsetState;
                boolean changed = keyChanged | composer.changed(offset);
                CoroutineScope taskScope = this.scope;
                // The start action is rebuilt when the key, the offset state or the scope instance
                // changes.
                boolean startChanged = changed | composer.changedInstance(taskScope);
                Object startAction = composer.rememberedValue();
                MutableState anchor = this.anchorState;
                MutableState last = this.lastState;
                if (startChanged || startAction == composerEmpty) {
                    startAction = new DragStartAction(key, taskScope, anchor, offset, last, 0);
                    composer.updateRememberedValue(startAction);
                }
                Function1 onDragStarted = (Function1) startAction;
                boolean offsetChanged = composer.changed(offset);
                Function1 dragEnd = this.onDragEnd;
                // The stop action is rebuilt when the offset state, onDragEnd or the scope
                // changes. It captures the same three states as the start action.
                boolean stopChanged = offsetChanged | composer.changed(dragEnd) | composer.changedInstance(taskScope);
                Object stopAction = composer.rememberedValue();
                if (stopChanged || stopAction == composerEmpty) {
                    StateUpdateAction2 updateAction = new StateUpdateAction2(dragEnd, taskScope, anchor, offset, last);
                    composer.updateRememberedValue(updateAction);
                    stopAction = updateAction;
                }
                Function0 onDragStopped = (Function0) stopAction;
                SqlCacheManager orientation = SqlCacheManager.kindSixteen;
                // The gesture receives itemScope, which ties the drag to this item's slot in the
                // reorderable list.
                dragModifier = ModifierSupport.applyDrag(modifierCompanion,
                        new DragGesture(itemScope, orientation, onDragStarted, onDragStopped, 1));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-896738351);
                composer.endReplaceGroup();
                dragModifier = modifierCompanion;
            }
            Modifier modifierThen7 = modifierThen6.then(dragModifier);
            BoxPolicy boxPolicy2 = Boxes.measurePolicy(SqlCacheManager.alignCenter, false);
            int keyHash4 = composer.getCompoundKeyHash();
            CompositionLocalMap contextMap4 = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifierThen7);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            AppUtils2.updateComposeValue(boxPolicy2, composer, callback);
            AppUtils2.updateComposeValue(contextMap4, composer, callback2);
            if (composer.getInserting() || !KtRuntime.areEqual(composer.rememberedValue(), keyHash4)) {
                MiscUtils.applyIndexed(keyHash4, composer, keyHash4, callback3);
            }
            AppUtils2.updateComposeValue(composeModifierMaterialize4, composer, callback4);
            // There are three trailing-slot cases: edit mode keeps a spacer of the same footprint,
            // a reorderable row draws a handle in the muted colour, and any other row shows a
            // small box filled with the outline colour.
            if (editing) {
                composer.startReplaceableGroup(-495209574);
                StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.o(modifierCompanion, 22));
                composer.endReplaceGroup();
            } else if (reorderable) {
                composer.startReplaceableGroup(-495021435);
                long handleColor = ((FontSettings) composer.consume(FontSettingsKey.local)).muted;
                Modifier modifier = androidx.compose.foundation.layout.c.p(modifierCompanion, 26, 20);
                boolean colorChanged = composer.changed(handleColor);
                Object drawHandle = composer.rememberedValue();
                // The handle's draw function is rebuilt only when the muted colour changes.
                if (colorChanged || drawHandle == composerEmpty) {
                    drawHandle = new ColorLambda(2, handleColor);
                    composer.updateRememberedValue(drawHandle);
                }
                AppUtils2.drawDecorated(modifier, (Function1) drawHandle, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-493969078);
                Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.p(modifierCompanion, 22, 2),
                        ((FontSettings) composer.consume(FontSettingsKey.local)).outline,
                        ShapeFactory.rounded(1)), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the trailing box and then the outer row opened at the start of the body.
            composer.endNode();
            composer.endNode();
        } else {
            // When the skip check passes, the whole group is skipped and the previous output stays
            // in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
