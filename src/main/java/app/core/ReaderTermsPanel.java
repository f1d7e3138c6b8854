/*
 * Renders a reading and study screen inside a BoxWithConstraints block, acting as the
 * three-argument content lambda that receives the box scope, the Composer and a change bitmask.
 * The constructor only stores the states and helpers it captures, and invoke reads them on each
 * composition pass. invoke sizes a padded column from the box's maximum width and draws a toolbar.
 * It then draws either the study layout (header, slider, paged content) or a scrollable toolbox
 * layout, chosen by mode, and after that up to seven dialogs, each gated by a Boolean
 * MutableState. The terms dialog builds its chapter list, content hash and term list from stored
 * chapters and preferences, and caches each one in the composer's remembered slots. Remembered
 * values are read by position, so the order of rememberedValue and changed calls, and the replace
 * groups around each branch, must stay the same on every pass.
 */
package app.core;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Result.Failure;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Implements Function3 so an instance can be passed as the content of a constraint-aware box.
 * Every input is captured as a final field when the instance is built, and later updates arrive
 * through the MutableState objects rather than through the fields.
 */
public final class ReaderTermsPanel implements Function3 {

    /**
     * Picks between the two main layouts: Scope.STUDY draws the study branch and any other value
     * draws the toolbox branch. Scope.TOOLBOX also switches the background to the toolbox theme's
     * surface color.
     */
    public final Scope mode;
    /**
     * Packed color used as the background whenever mode is not TOOLBOX; it is also passed to the
     * toolbar, the book header and the study body.
     */
    public final long containerColor;
    public final Modifier modifier;
    /**
     * Read together with showDialogState; the reading prompt is shown only while this state holds
     * false.
     */
    public final MutableState isReadingEnabled;
    /**
     * invoke never reads data from it and uses it only as a remember key, so a different instance
     * forces the chapter terms list and the content hash to be rebuilt.
     */
    public final ChapterTerms termsRepository;
    public final CoroutineScope onDismiss;
    /**
     * Holds the current page as a number; it is read for the toolbar index and the terms dialog
     * page, and handed to the page and close callbacks.
     */
    public final MutableState pageState;
    public final SharedInstances fontFamily;
    public final ActionHandler typography;
    /**
     * Holds the selected Book or null; each book-dependent dialog checks it for null before it is
     * shown.
     */
    public final MutableState chaptersState;
    public final MutableState termsState;
    /**
     * Slider value, and also a key of the threshold task, so a new weight rebuilds that task.
     */
    public final float weight;
    public final CoroutineScope onSelect;
    /**
     * Pager state for the study content; a key for the progress callback, the config setter and
     * the threshold task.
     */
    public final PagerState config;
    /**
     * Passed to the graphics-layer blocks of both branches and used as a key for the toolbox
     * content, so a new instance rebuilds them.
     */
    public final AnimatedValue focusRequester;
    public final MutableState titleState;
    public final MutableState textState;
    public final MutableState listState;
    public final MutableState scrollState;
    public final MutableState menuState;
    public final MutableState sheetState;
    public final MutableState dialogState;
    public final ScrollState onSearch;
    public final ScrollState onClear;
    public final StudyPlan colors;
    public final MutableState accent;
    /**
     * isExpanded, isCompact and columns are only forwarded to StudyBody in the study branch.
     */
    public final boolean isExpanded;
    public final boolean isCompact;
    public final int columns;
    public final MutableState toolbarState;
    public final MutableState searchState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final List items;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState sourceState;
    public final MutableState selectionState;
    public final MutableState highlightState;
    public final MutableState annotationState;
    public final MutableState bookmarkState;
    public final MutableState progressState;
    public final PlanProgress shape;
    public final MutableState chapterState;
    public final MutableState pageCountState;
    public final MutableState columnCountState;
    public final MutableState pageIndexState;
    public final MutableState selectedPageState;
    public final MutableState hintState;
    public final MutableState sortModeState;
    public final MutableState exportState;
    public final MutableState countState;
    public final MutableState progressCountState;
    public final MutableState searchQueryState;
    public final MutableState titleTextState;
    public final MutableState subtitleState;
    public final MutableState placeholderState;
    public final MutableState tagState;
    public final MutableState labelState;
    public final MutableState iconState;
    public final MutableState dividerState;
    public final MutableState badgeState;
    public final MutableState footerState;
    public final MutableState headerState;
    public final MutableState actionState;
    public final MutableState selectedBookState;
    public final MutableState shadowState;
    public final MutableState fillState;
    public final MutableState cornerState;
    /**
     * Passed to the study body and the toolbox content, and compared with composer.changed to
     * decide when the toolbox content is rebuilt.
     */
    public final ActionHandler onSelectAction;
    public final MutableState hintTextState;
    public final MutableState inputState;
    public final MutableState dropdownState;
    public final MutableState tabState;
    public final MutableState toastState;
    public final MutableState sheetVisibleState;
    public final MutableState countdownState;
    public final MutableState linkState;
    public final MutableState menuItemState;
    /**
     * Boolean flag that shows ReaderUi.exportDialog while a book is selected; the dialog's dismiss
     * action is built around this same state.
     */
    public final MutableState sliderState;
    /**
     * Boolean flag for ReaderUi.reviewDialog, gated on a selected book in the same way as the
     * export flag.
     */
    public final MutableState thumbState;
    /**
     * Boolean flag that shows HelpDialog; it needs no book.
     */
    public final MutableState trackState;
    /**
     * Boolean flag for the terms dialog; it is also captured by that dialog's close callback.
     */
    public final MutableState badgeCountState;
    /**
     * Boolean flag that shows LayoutKit.tipsDialog.
     */
    public final MutableState tooltipState;
    /**
     * Boolean flag that shows ReaderUi.noticeDialog.
     */
    public final MutableState statusState;
    public final MutableState showDialogState;
    /**
     * Its value becomes the first argument of ReadingPrompt.show whenever the prompt is drawn.
     */
    public final MutableState showSheetState;

    /**
     * Stores each argument in the field of the same name, with no checks and nothing derived.
     */
    public ReaderTermsPanel(final Scope mode, final long containerColor, final Modifier modifier, final MutableState isReadingEnabled, final ChapterTerms termsRepository, final CoroutineScope onDismiss, final MutableState pageState, final SharedInstances fontFamily, final ActionHandler typography, final MutableState chaptersState, final MutableState termsState, final float weight, final CoroutineScope onSelect, final PagerState config, final AnimatedValue focusRequester, final MutableState titleState, final MutableState textState, final MutableState listState, final MutableState scrollState, final MutableState menuState, final MutableState sheetState, final MutableState dialogState, final ScrollState onSearch, final ScrollState onClear, final StudyPlan colors, final MutableState accent, final boolean isExpanded, final boolean isCompact, final int columns, final MutableState toolbarState, final MutableState searchState, final MutableState filterState, final MutableState sortState, final List items, final MutableState loadingState, final MutableState errorState, final MutableState sourceState, final MutableState selectionState, final MutableState highlightState, final MutableState annotationState, final MutableState bookmarkState, final MutableState progressState, final PlanProgress shape, final MutableState chapterState, final MutableState pageCountState, final MutableState columnCountState, final MutableState pageIndexState, final MutableState selectedPageState, final MutableState hintState, final MutableState sortModeState, final MutableState exportState, final MutableState countState, final MutableState progressCountState, final MutableState searchQueryState, final MutableState titleTextState, final MutableState subtitleState, final MutableState placeholderState, final MutableState tagState, final MutableState labelState, final MutableState iconState, final MutableState dividerState, final MutableState badgeState, final MutableState footerState, final MutableState headerState, final MutableState actionState, final MutableState selectedBookState, final MutableState shadowState, final MutableState fillState, final MutableState cornerState, final ActionHandler onSelectAction, final MutableState hintTextState, final MutableState inputState, final MutableState dropdownState, final MutableState tabState, final MutableState toastState, final MutableState sheetVisibleState, final MutableState countdownState, final MutableState linkState, final MutableState menuItemState, final MutableState sliderState, final MutableState thumbState, final MutableState trackState, final MutableState badgeCountState, final MutableState tooltipState, final MutableState statusState, final MutableState showDialogState, final MutableState showSheetState) {
        final AppContext appContext = AppContext.instance;
        this.mode = mode;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.isReadingEnabled = isReadingEnabled;
        this.termsRepository = termsRepository;
        this.onDismiss = onDismiss;
        this.pageState = pageState;
        this.fontFamily = fontFamily;
        this.typography = typography;
        this.chaptersState = chaptersState;
        this.termsState = termsState;
        this.weight = weight;
        this.onSelect = onSelect;
        this.config = config;
        this.focusRequester = focusRequester;
        this.titleState = titleState;
        this.textState = textState;
        this.listState = listState;
        this.scrollState = scrollState;
        this.menuState = menuState;
        this.sheetState = sheetState;
        this.dialogState = dialogState;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.colors = colors;
        this.accent = accent;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.columns = columns;
        this.toolbarState = toolbarState;
        this.searchState = searchState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.items = items;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.sourceState = sourceState;
        this.selectionState = selectionState;
        this.highlightState = highlightState;
        this.annotationState = annotationState;
        this.bookmarkState = bookmarkState;
        this.progressState = progressState;
        this.shape = shape;
        this.chapterState = chapterState;
        this.pageCountState = pageCountState;
        this.columnCountState = columnCountState;
        this.pageIndexState = pageIndexState;
        this.selectedPageState = selectedPageState;
        this.hintState = hintState;
        this.sortModeState = sortModeState;
        this.exportState = exportState;
        this.countState = countState;
        this.progressCountState = progressCountState;
        this.searchQueryState = searchQueryState;
        this.titleTextState = titleTextState;
        this.subtitleState = subtitleState;
        this.placeholderState = placeholderState;
        this.tagState = tagState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.dividerState = dividerState;
        this.badgeState = badgeState;
        this.footerState = footerState;
        this.headerState = headerState;
        this.actionState = actionState;
        this.selectedBookState = selectedBookState;
        this.shadowState = shadowState;
        this.fillState = fillState;
        this.cornerState = cornerState;
        this.onSelectAction = onSelectAction;
        this.hintTextState = hintTextState;
        this.inputState = inputState;
        this.dropdownState = dropdownState;
        this.tabState = tabState;
        this.toastState = toastState;
        this.sheetVisibleState = sheetVisibleState;
        this.countdownState = countdownState;
        this.linkState = linkState;
        this.menuItemState = menuItemState;
        this.sliderState = sliderState;
        this.thumbState = thumbState;
        this.trackState = trackState;
        this.badgeCountState = badgeCountState;
        this.tooltipState = tooltipState;
        this.statusState = statusState;
        this.showDialogState = showDialogState;
        this.showSheetState = showSheetState;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, Object changedArg) {
        final AppContext appContext = AppContext.instance;
        final BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scopeArg;
        final Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        RuntimeHelpers.checkNotNull("$this$BoxWithConstraints", boxWithConstraintsScope);
        // Bits 1 and 2 of changed both clear means the caller said nothing about the scope. The
        // composer is then asked: 4 marks it as changed, 2 as the same, and the flag is ORed into
        // changed.
        if ((changed & 0x6) == 0x0) {
            int flag;
            if (composer.changed(boxWithConstraintsScope)) {
                flag = 4;
            }
            else {
                flag = 2;
            }
            changed |= flag;
        }
        // The body runs unless the masked bits equal 0x12. For example, changed = 0x2 | 0x10 =
        // 0x12 means the scope compared equal and the parent permits skipping, so control goes to
        // skipToGroupEnd instead.
        if (composer.shouldExecute((changed & 0x13) != 0x12, changed & 0x1)) {
            // This local holds Scope.TOOLBOX, not the typography field; it picks the theme colors
            // and is compared with mode.
            final Scope typography = Scope.TOOLBOX;
            final ThemeColors colorsFor = ThemeProvider.colorsFor(typography);
            final Scope mode = this.mode;
            final long containerColor = this.containerColor;
            long surface;
            // For example, mode TOOLBOX paints colorsFor.surface behind the screen, and any other
            // mode paints containerColor.
            if (mode == typography) {
                surface = colorsFor.surface;
            }
            else {
                surface = containerColor;
            }
            ReaderUi.glowBackground(surface, null, composer, 0, 2);
            // Width breakpoints: below 600 the column takes the full width with 16 padding, from
            // 600 up to 839 it is limited to 640 with 24, and at 840 or more to 760 with 32. For
            // example, maxWidth 700 gives contentWidth 640 and horizontalPadding 24. isNarrow uses
            // the same 600 cut-off, so it also picks the smaller font.
            final boolean isNarrow = LayoutKit.maxWidth(boxWithConstraintsScope) < 600;
            float contentWidth;
            if (LayoutKit.maxWidth(boxWithConstraintsScope) < 600) {
                contentWidth = LayoutKit.maxWidth(boxWithConstraintsScope);
            }
            else if (LayoutKit.maxWidth(boxWithConstraintsScope) < 840) {
                contentWidth = 640.0f;
            }
            else {
                contentWidth = 760.0f;
            }
            float horizontalPadding;
            if (LayoutKit.maxWidth(boxWithConstraintsScope) < 600) {
                horizontalPadding = 16.0f;
            }
            else if (LayoutKit.maxWidth(boxWithConstraintsScope) < 840) {
                horizontalPadding = 24.0f;
            }
            else {
                horizontalPadding = 32.0f;
            }
            // 26 sp on narrow layouts and 30 sp otherwise; handed to the toolbar.
            final long fontSize = Units.sp(isNarrow ? 26 : 30);
            final Modifier fill = androidx.compose.foundation.layout.c.b;
            // Builds the outer modifier in order: the caller's modifier plus fill, then the width
            // and 1.0f calls, top-center alignment in the box, and finally padding of
            // horizontalPadding by 12.
            final Modifier sized = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.t(this.modifier.then(fill), contentWidth), 1.0f);
            final Alignment alignTopCenter = Alignments.alignTopCenter;
            final Modifier aligned = androidx.compose.foundation.layout.b.a.a(sized, alignTopCenter);
            final float spacing = 12;
            final Modifier padded = androidx.compose.foundation.layout.a.m(aligned, horizontalPadding, spacing);
            final Arrangement.Vertical top = Arrangements.top;
            final Alignment.Horizontal biasZero = Alignments.biasZero;
            // The outer column measures its children with the top arrangement and
            // Alignments.biasZero. The toolbox branch builds a second policy from the same pair.
            final MeasurePolicy measurePolicy = Columns.measurePolicy(top, biasZero, composer, 0);
            final int keyHash = composer.getCompoundKeyHash();
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            final NodeFactory constructor = NodeOps.constructor;
            // Emits the outer layout node. It is created while inserting and reused on later
            // passes, and then the measure policy, locals, key hash and modifier are written in
            // that order. Its endNode comes after the trailing spacer, so everything emitted in
            // between becomes a child of this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Updaters.set(measurePolicy, composer, setMeasurePolicy);
            final NodeSetter setLocals = NodeOps.setLocals;
            Updaters.set(locals, composer, setLocals);
            final NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids an update on every pass.
            if (composer.getInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            final NodeSetter setModifier = NodeOps.setModifier;
            Updaters.set(materialized, composer, setModifier);
            final MutableState pageState = this.pageState;
            // Read during composition, so a change to the page state recomposes this block with
            // the new toolbar index.
            final int pageIndex = UiKit.readInt(pageState);
            // No key is checked, so the handler built from titleState and textState is created on
            // the first pass and reused on every later one.
            Object remembered = composer.rememberedValue();
            final MutableState textState = this.textState;
            final Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new ScreenActionHandler(this.titleState, textState, 6);
                composer.updateRememberedValue(remembered);
            }
            final Function1 onToolbarAction = (Function1) remembered;
            UiKit.toolbar(pageIndex, mode, containerColor, this.fontFamily, fontSize, this.typography, onToolbarAction, composer, 1575936);
            final EmptyModifier emptyModifier = EmptyModifier.EMPTY;
            // 14 units of vertical space between the toolbar and the body.
            UiKit.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 14));
            final Scope study = Scope.STUDY;
            final CoroutineScope onDismiss = this.onDismiss;
            final MutableState chaptersState = this.chaptersState;
            final AnimatedValue focusRequester = this.focusRequester;
            final MutableState scrollState = this.scrollState;
            final MutableState accent = this.accent;
            final MutableState chapterState = this.chapterState;
            final MutableState columnCountState = this.columnCountState;
            final MutableState progressCountState = this.progressCountState;
            final MutableState subtitleState = this.subtitleState;
            final MutableState placeholderState = this.placeholderState;
            final ActionHandler onSelectAction = this.onSelectAction;
            final MutableState sliderState = this.sliderState;
            final MutableState thumbState = this.thumbState;
            final MutableState trackState = this.trackState;
            final MutableState badgeCountState = this.badgeCountState;
            final MutableState tooltipState = this.tooltipState;
            final MutableState statusState = this.statusState;
            // Study branch. Its replace-group key keeps its remembered slots separate from the
            // toolbox branch, so switching mode replaces the other branch's slots instead of
            // reusing them.
            if (mode == study) {
                composer.startReplaceGroup(1892926540);
                final Book book = (Book) chaptersState.getValue();
                final MutableState termsState = this.termsState;
                final Chapter chapter = (Chapter) termsState.getValue();
                final MutableState listState = this.listState;
                final List list = (List) listState.getValue();
                // The scroll and sheet actions are remembered without keys; each wraps a state
                // that the caller created.
                Object rememberedScroll = composer.rememberedValue();
                if (rememberedScroll == empty) {
                    rememberedScroll = new StateUpdateAction(scrollState, 8);
                    composer.updateRememberedValue(rememberedScroll);
                }
                final Action onScroll = (Action) rememberedScroll;
                // The chapter-select handler is rebuilt when chaptersState, the app context or
                // termsState changes. The non-short-circuit | makes every changed call run,
                // because each call uses its own slot in a fixed order.
                final boolean selectChanged = composer.changed(chaptersState) | composer.changedInstance(appContext) | composer.changed(termsState);
                Object rememberedSelect = composer.rememberedValue();
                final MutableState menuState = this.menuState;
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new ActionHandler2(1, chaptersState, termsState, menuState);
                    composer.updateRememberedValue(rememberedSelect);
                }
                final Function1 onChapterSelect = (Function1) rememberedSelect;
                Object rememberedSheet = composer.rememberedValue();
                if (rememberedSheet == empty) {
                    rememberedSheet = new StateUpdateAction(this.sheetState, 9);
                    composer.updateRememberedValue(rememberedSheet);
                }
                final Action onSheet = (Action) rememberedSheet;
                Object rememberedDialog = composer.rememberedValue();
                if (rememberedDialog == empty) {
                    rememberedDialog = new StateSetter(this.dialogState, 25);
                    composer.updateRememberedValue(rememberedDialog);
                }
                // The header gets the book, chapter and list together with four handlers. The
                // dialog handler is passed as a Function1, while the scroll and sheet handlers are
                // Actions.
                BookScreens.bookHeader(book, chapter, list, containerColor, onScroll, onChapterSelect, onSheet, (Function1) rememberedDialog, composer, 14180352);
                UiKit.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, spacing));
                final CoroutineScope onSelect = this.onSelect;
                final boolean onSelectChanged = composer.changedInstance(onSelect);
                final PagerState config = this.config;
                // Each slider callback has its own keys: progress uses onSelect and config, the
                // config setter uses config only, and the threshold task uses weight, onSelect and
                // config. Each is rebuilt only when one of its own keys changes.
                final boolean progressChanged = onSelectChanged | composer.changed(config);
                Object rememberedProgress = composer.rememberedValue();
                if (progressChanged || rememberedProgress == empty) {
                    rememberedProgress = new ProgressCallback(onSelect, 6, config);
                    composer.updateRememberedValue(rememberedProgress);
                }
                final Function1 onProgress = (Function1) rememberedProgress;
                final boolean configChanged = composer.changed(config);
                Object rememberedConfig = composer.rememberedValue();
                if (configChanged || rememberedConfig == empty) {
                    rememberedConfig = new ConfigSetter(11, config);
                    composer.updateRememberedValue(rememberedConfig);
                }
                final Function1 onConfig = (Function1) rememberedConfig;
                final float weight = this.weight;
                final boolean weightChanged = composer.changed(weight) | composer.changedInstance(onSelect) | composer.changed(config);
                Object rememberedThreshold = composer.rememberedValue();
                if (weightChanged || rememberedThreshold == empty) {
                    rememberedThreshold = new ThresholdLaunchTask(weight, onSelect, config);
                    composer.updateRememberedValue(rememberedThreshold);
                }
                // The slider gets the weight value, the progress and config callbacks, and the
                // threshold task as its Action.
                SliderBar.slider(weight, onProgress, onConfig, (Action) rememberedThreshold, composer, 0);
                UiKit.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, spacing));
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1.0 with fill set gives the paged content the column height left over
                // after the header, slider and spacers. The focusRequester graphics-layer block is
                // rebuilt when that instance changes.
                final LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
                final boolean focusChanged = composer.changedInstance(focusRequester);
                Object rememberedLayer = composer.rememberedValue();
                if (focusChanged || rememberedLayer == empty) {
                    rememberedLayer = new GraphicsLayerBlock(focusRequester, 1);
                    composer.updateRememberedValue(rememberedLayer);
                }
                final Modifier weighted = androidx.compose.ui.graphics.a.a(element, (Function1) rememberedLayer);
                // Draws the paged study content with config as its pager state and the weighted
                // modifier. The body is a composable lambda under a fixed key, wrapping StudyBody
                // and most of the captured states.
                StudyContent.render(0.0f, 0, 16380, null, null,
                        RuntimeHelpers.composableLambda(-1041326907,
                        new StudyBody(this.onSearch, this.onClear, this.colors, accent, this.isExpanded, this.isCompact, this.columns, chaptersState, this.toolbarState, this.searchState, termsState, this.filterState, this.sortState, this.items, this.loadingState, this.errorState, this.sourceState, this.selectionState, this.highlightState, this.annotationState, onDismiss, pageState, listState, this.bookmarkState, this.progressState, this.shape, containerColor,
                        chapterState, this.pageCountState, columnCountState, this.pageIndexState, this.selectedPageState, this.hintState, this.sortModeState, this.exportState, this.countState, textState, progressCountState, this.searchQueryState, this.titleTextState, subtitleState, placeholderState, this.tagState, this.labelState, this.iconState, menuState, this.dividerState, this.badgeState, this.footerState, this.headerState, this.actionState,
                        this.selectedBookState, this.shadowState, this.fillState, this.cornerState, onSelectAction, this.hintTextState, this.inputState, this.dropdownState, this.tabState, this.toastState, this.sheetVisibleState, this.countdownState, this.linkState), composer), composer, config, weighted, null, null, null, null, null,
                        false);
                composer.endReplaceGroup();
            }
            else {
                // Toolbox branch: a weighted child column that scrolls vertically, using a scroll
                // state remembered through LayoutKit.rememberScrollState.
                composer.startReplaceGroup(1909166696);
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                final LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
                final boolean focusChanged = composer.changedInstance(focusRequester);
                Object rememberedLayer = composer.rememberedValue();
                if (focusChanged || rememberedLayer == empty) {
                    // The graphics-layer block here is built with 2, where the study branch passes
                    // 1.
                    rememberedLayer = new GraphicsLayerBlock(focusRequester, 2);
                    composer.updateRememberedValue(rememberedLayer);
                }
                final Modifier scrollable = LayoutKit.verticalScroll(androidx.compose.foundation.layout.c.e(androidx.compose.ui.graphics.a.a(element,
                        (Function1) rememberedLayer), 1.0f), LayoutKit.rememberScrollState(composer), true);
                // Emits the inner column with the same node sequence as the outer one. The endNode
                // that follows closes it before the branch's group ends.
                final MeasurePolicy columnPolicy = Columns.measurePolicy(top, biasZero, composer, 0);
                final int columnKeyHash = composer.getCompoundKeyHash();
                final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                final Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, scrollable);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                }
                else {
                    composer.useNode();
                }
                Updaters.set(columnPolicy, composer, setMeasurePolicy);
                Updaters.set(columnLocals, composer, setLocals);
                if (composer.getInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    Helpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                Updaters.set(columnModifier, composer, setModifier);
                // The toolbox content is rebuilt when focusRequester, chaptersState, accent,
                // chapterState, onSelectAction or the app context changes. All changed calls run
                // because of the non-short-circuit |.
                final boolean contentChanged = composer.changedInstance(focusRequester) | composer.changed(chaptersState) | composer.changed(accent) | composer.changed(chapterState) | composer.changed(onSelectAction) | composer.changedInstance(appContext);
                Object rememberedContent = composer.rememberedValue();
                if (contentChanged || rememberedContent == empty) {
                    rememberedContent = new ToolboxContent(focusRequester, scrollState, textState, this.menuItemState, accent, chaptersState, placeholderState, chapterState, onSelectAction, sliderState, thumbState, trackState, badgeCountState, tooltipState, progressCountState, statusState, subtitleState);
                    composer.updateRememberedValue(rememberedContent);
                }
                RuntimeHelpers.renderContent((Function1) rememberedContent, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // 28 units of space at the bottom of the outer column, after which the outer node is
            // closed. The dialogs below are emitted as siblings after it.
            UiKit.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 28));
            composer.endNode();
            final MutableState isReadingEnabled = this.isReadingEnabled;
            // For example, showDialogState true with isReadingEnabled false shows the prompt,
            // while showDialogState true with isReadingEnabled true leaves an empty group.
            if ((Boolean) this.showDialogState.getValue() && !(Boolean) isReadingEnabled.getValue()) {
                composer.startReplaceGroup(1016825194);
                final boolean booleanValue = (Boolean) this.showSheetState.getValue();
                final boolean readingChanged = composer.changed(isReadingEnabled);
                Object rememberedPrompt = composer.rememberedValue();
                if (readingChanged || rememberedPrompt == empty) {
                    rememberedPrompt = new StateUpdateAction(isReadingEnabled, 2);
                    composer.updateRememberedValue(rememberedPrompt);
                }
                ReadingPrompt.show(booleanValue, (Action) rememberedPrompt, composer, 0);
            }
            else {
                // Every hidden dialog opens an empty group under one shared key. This keeps the
                // group structure balanced, so the endReplaceGroup that follows always has a
                // matching start.
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            final Book exportBook = (Book) chaptersState.getValue();
            // The export dialog needs the flag and a selected book; the null check keeps a null
            // book from being passed. Its dismiss action wraps sliderState.
            if ((Boolean) sliderState.getValue() && exportBook != null) {
                composer.startReplaceGroup(1017054160);
                Object rememberedExport = composer.rememberedValue();
                if (rememberedExport == empty) {
                    rememberedExport = new StateUpdateAction(sliderState, 3);
                    composer.updateRememberedValue(rememberedExport);
                }
                ReaderUi.exportDialog(exportBook, (Action) rememberedExport, composer, 48);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            final Book reviewBook = (Book) chaptersState.getValue();
            // The review dialog follows the same pattern, using thumbState as both its flag and
            // its dismiss target.
            if ((Boolean) thumbState.getValue() && reviewBook != null) {
                composer.startReplaceGroup(1017297572);
                Object rememberedReview = composer.rememberedValue();
                if (rememberedReview == empty) {
                    rememberedReview = new StateUpdateAction(thumbState, 4);
                    composer.updateRememberedValue(rememberedReview);
                }
                ReaderUi.reviewDialog(reviewBook, (Action) rememberedReview, composer, 48);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            final Book termsBook = (Book) chaptersState.getValue();
            // The terms dialog needs badgeCountState and a selected book. The book's id is part of
            // every cache key and preference lookup below.
            if ((Boolean) badgeCountState.getValue() && termsBook != null) {
                final String bookId = termsBook.id;
                composer.startReplaceGroup(1017610827);
                // The chapter terms list is recomputed only when bookId or termsRepository
                // changes; otherwise the list built on an earlier pass is reused, and stored terms
                // that changed since then are not reread here.
                final boolean bookIdChanged = composer.changed(bookId);
                final ChapterTerms termsRepository = this.termsRepository;
                final boolean termsChanged = bookIdChanged | composer.changed(termsRepository);
                Object rememberedTerms = composer.rememberedValue();
                if (termsChanged || rememberedTerms == empty) {
                    // Per chapter: label each term, trim, drop empties and near-duplicates, join into one text
                    final List chapterList = ChapterStore.chapterList;
                    final Iterable chapters = ChapterStore.chapters(appContext, bookId);
                    final ArrayList collected = new ArrayList<>();
                    // The empty list goes into the slot variable before it is filled. Because it
                    // is the same object, the filled list is what updateRememberedValue stores.
                    rememberedTerms = collected;
                    for (Chapter chapter : (Iterable<Chapter>) chapters) {
                        final List terms = QuizStore.terms(bookId, chapter.id, appContext);
                        ChapterTerms entry;
                        // A chapter with no stored terms adds nothing to the list.
                        if (terms.isEmpty()) {
                            entry = null;
                        }
                        else {
                            final ArrayList labeled = new ArrayList<>(CollectionUtils2.sizeOrDefault(terms, 10));
                            for (String term : (List<String>) terms) {
                                final String chapterId = chapter.id;
                                RuntimeHelpers.checkNotNull("chapterId", chapterId);
                                RuntimeHelpers.checkNotNull("text", term);
                                final ReentrantLock prefsLock = PrefsCache.lock;
                                // The label map for this chapter comes from PrefsCache under the
                                // group imported_terms and the key term_<bookId>_<chapterId>, with
                                // ImportedTermsLoader as the loader. For example, book b7 and
                                // chapter c3 give term_b7_c3. A null result becomes an empty map,
                                // so the lookup needs no null check.
                                Map map = (Map) PrefsCache.getOrCompute("imported_terms", "term_" + bookId + "_" + chapterId, new ImportedTermsLoader(bookId, chapterId, 3));
                                if (map == null) {
                                    map = EmptyMap.INSTANCE;
                                }
                                String label = (String) map.get(term);
                                // A blank label counts as having no label.
                                if (label == null || StringUtils.isBlank(label)) {
                                    label = null;
                                }
                                // The label is prefixed only when the term does not already start
                                // with the label followed by the escaped separator or an ASCII
                                // colon. For example, with label Bio, the term Bio:Cell stays as
                                // it is, while Cell is passed to Helpers.joinLabel with the label
                                // and the escaped separator.
                                if (label != null && !StringExt.startsWith(term, label.concat("\uff1a"), false)
                                        && !StringExt.startsWith(term, label.concat(":"), false)) {
                                    term = Helpers.joinLabel(label, "\uff1a", term);
                                }
                                labeled.add(term);
                            }
                            final LinkedHashMap hasherCache = TermsHasher.cache;
                            // Trims every labeled term, keeping the order.
                            final ArrayList trimmed = new ArrayList<>(CollectionUtils2.sizeOrDefault(labeled, 10));
                            final int labeledSize = labeled.size();
                            int labeledIndex = 0;
                            while (labeledIndex < labeledSize) {
                                final Object item = labeled.get(labeledIndex);
                                labeledIndex++;
                                trimmed.add(StringUtils.trim((String) item).toString());
                            }
                            // Drops terms that are empty after trimming.
                            final ArrayList nonEmpty = new ArrayList<>();
                            final int trimmedSize = trimmed.size();
                            int trimmedIndex = 0;
                            while (trimmedIndex < trimmedSize) {
                                final Object item = trimmed.get(trimmedIndex);
                                trimmedIndex++;
                                if (((String) item).length() > 0) {
                                    nonEmpty.add(item);
                                }
                            }
                            // seen.add returns false for a key it already holds. So of all terms
                            // that share a StringUtils.firstChars(12, ...) key, only the first is
                            // kept, and the rest stay in their original order.
                            final HashSet seen = new HashSet<>();
                            final ArrayList distinct = new ArrayList<>();
                            final int nonEmptySize = nonEmpty.size();
                            int nonEmptyIndex = 0;
                            while (nonEmptyIndex < nonEmptySize) {
                                final Object item = nonEmpty.get(nonEmptyIndex);
                                nonEmptyIndex++;
                                if (seen.add(StringUtils.firstChars(12, (String) item))) {
                                    distinct.add(item);
                                }
                            }
                            // The kept terms are joined with newlines. If the joined text is
                            // blank, the chapter is left out.
                            final String joined = CollectionUtils.joinToString(distinct, "\n", null, null, null, 62);
                            if (StringUtils.isBlank(joined)) {
                                entry = null;
                            }
                            else {
                                // Each entry holds the chapter title, the raw unlabeled terms and
                                // the joined labeled text. Later code reads first as the title,
                                // second as the raw terms and third as the text.
                                entry = new ChapterTerms(chapter.title, terms, joined);
                            }
                        }
                        if (entry != null) {
                            collected.add(entry);
                        }
                    }
                    composer.updateRememberedValue(rememberedTerms);
                }
                final Iterable termsList = (List) rememberedTerms;
                final boolean listChanged = composer.changed(termsList);
                Object rememberedPairs = composer.rememberedValue();
                // The title/text pairs are rebuilt only when composer.changed reports a different
                // terms list. The chapter count and total length given to the dialog come from
                // these pairs.
                if (listChanged || rememberedPairs == empty) {
                    final ArrayList built = new ArrayList<>(CollectionUtils2.sizeOrDefault(termsList, 10));
                    rememberedPairs = built;
                    for (ChapterTerms item : (Iterable<ChapterTerms>) termsList) {
                        final Object title = item.first;
                        final Object text = item.third;
                        built.add(new ValuePair(title, text));
                    }
                    composer.updateRememberedValue(rememberedPairs);
                }
                final List pairs = (List) rememberedPairs;
                // The hash is recomputed when bookId, termsRepository or the pairs change.
                final boolean hashChanged = composer.changed(bookId) | composer.changed(termsRepository) | composer.changed(pairs);
                Object rememberedHash = composer.rememberedValue();
                if (hashChanged || rememberedHash == empty) {
                    // Hex hash over the book id and every chapter's title and text
                    final LinkedHashMap hasherCache = TermsHasher.cache;
                    RuntimeHelpers.checkNotNull("chapters", pairs);
                    final HashState hash = new HashState();
                    // Starts from a fixed seed and feeds the book id first, then each pair's title
                    // followed by its text, in list order.
                    hash.value = -3750763034362895579L;
                    TermsHasher.update(hash, bookId);
                    for (ValuePair pair : (List<ValuePair>) pairs) {
                        final String title = (String) pair.first;
                        final String text = (String) pair.second;
                        TermsHasher.update(hash, title);
                        TermsHasher.update(hash, text);
                    }
                    final long hashValue = hash.value;
                    Radix.check(16);
                    // Radix.check(16) runs first, and then the final state is formatted in base 16
                    // as the dialog's content hash.
                    rememberedHash = Numbers.toRadixString(16, hashValue);
                    composer.updateRememberedValue(rememberedHash);
                }
                final String contentHash = (String) rememberedHash;
                final String bookTitle = termsBook.title;
                // Counts only chapters that kept an entry, not every stored chapter.
                final int chapterCount = pairs.size();
                // The column count and the page are read fresh on every pass, not remembered.
                final int columnCount = ((Number) columnCountState.getValue()).intValue();
                final int page = ((Number) pageState.getValue()).intValue();
                // Gathers every chapter's raw terms, unlabeled, then cleans and trims them with
                // TermsUi.clean and drops empty ones. Unlike the per-chapter text, this list is
                // neither deduplicated nor cached.
                final ArrayList allTerms = new ArrayList<>();
                for (ChapterTerms item : (Iterable<ChapterTerms>) termsList) {
                    Lists.addAll(allTerms, (List) item.second);
                }
                final ArrayList cleaned = new ArrayList<>(CollectionUtils2.sizeOrDefault(allTerms, 10));
                final int allSize = allTerms.size();
                int allIndex = 0;
                while (allIndex < allSize) {
                    final Object item = allTerms.get(allIndex);
                    allIndex++;
                    cleaned.add(StringUtils.trim(TermsUi.clean((String) item)).toString());
                }
                final ArrayList nonEmptyTerms = new ArrayList<>();
                final int cleanedSize = cleaned.size();
                int cleanedIndex = 0;
                while (cleanedIndex < cleanedSize) {
                    final Object item = cleaned.get(cleanedIndex);
                    cleanedIndex++;
                    if (((String) item).length() > 0) {
                        nonEmptyTerms.add(item);
                    }
                }
                final Iterator pairIterator = pairs.iterator();
                int totalLength = 0;
                while (pairIterator.hasNext()) {
                    // For example, two chapters whose joined texts are 120 and 80 characters long
                    // give totalLength 200.
                    totalLength += ((String) ((ValuePair) pairIterator.next()).second).length();
                }
                final AppContext context = AppContext.instance;
                boolean hasImported;
                // Finds out whether any key in the imported_terms preferences belongs to this
                // book; a blank id goes straight to false.
                if (StringUtils.isBlank(bookId)) {
                    hasImported = false;
                }
                else {
                    // The trailing underscore keeps ids that share a beginning apart. For book b7
                    // the prefix term_b7_ matches term_b7_c3 but not term_b70_c1.
                    final String prefix = Helpers.join3("term_", bookId, "_");
                    Object result;
                    try {
                        final Iterable keys = (Iterable) Prefs.get(context, "imported_terms").getAll().keySet();
                        boolean found;
                        search: {
                            // An empty key collection gives false without iterating. Otherwise the
                            // loop stops at the first key that starts with the prefix.
                            if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
                                final Iterator keyIterator = keys.iterator();
                                String key;
                                do {
                                    if (!keyIterator.hasNext()) {
                                        found = false;
                                        break search;
                                    }
                                    key = (String) keyIterator.next();
                                } while (!StringExt.startsWith(key, prefix, false));
                                found = true;
                            }
                            else {
                                found = false;
                            }
                        }
                        result = found;
                    }
                    catch (Throwable throwable) {
                        result = UiKit.failure(throwable);
                    }
                    final Boolean fallback = Boolean.FALSE;
                    hasImported = (Boolean) (result instanceof Failure ? fallback : result);
                }
                // True when no imported terms were found for the book, including when the lookup
                // failed.
                final boolean noImported = !hasImported;
                // The page and close callbacks share their keys: the app context, onDismiss and
                // pageState.
                final boolean pageCallbackChanged = composer.changedInstance(appContext) | composer.changedInstance(onDismiss) | composer.changed(pageState);
                Object rememberedPage = composer.rememberedValue();
                if (pageCallbackChanged || rememberedPage == empty) {
                    rememberedPage = new PageCallback(onDismiss, pageState, 2);
                    composer.updateRememberedValue(rememberedPage);
                }
                final Action onPage = (Action) rememberedPage;
                final boolean closeCallbackChanged = composer.changedInstance(appContext) | composer.changedInstance(onDismiss) | composer.changed(pageState);
                Object rememberedClose = composer.rememberedValue();
                if (closeCallbackChanged || rememberedClose == empty) {
                    // The close callback also captures badgeCountState, the flag that makes this
                    // dialog visible.
                    rememberedClose = new CloseCallback(badgeCountState, onDismiss, pageState);
                    composer.updateRememberedValue(rememberedClose);
                }
                // The dialog gets the id, hash, title, counts, cleaned terms, page, both
                // callbacks, total length, pairs and the no-imports flag.
                TermsUi.dialog(bookId, contentHash, bookTitle, chapterCount, columnCount, nonEmptyTerms, page, onPage, (Action) rememberedClose, totalLength, pairs, noImported, composer, 0);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            // The help dialog is shown while trackState is true, with a dismiss action built
            // around that same state.
            if ((Boolean) trackState.getValue()) {
                composer.startReplaceGroup(1019771093);
                Object rememberedHelp = composer.rememberedValue();
                if (rememberedHelp == empty) {
                    rememberedHelp = new StateUpdateAction(trackState, 5);
                    composer.updateRememberedValue(rememberedHelp);
                }
                HelpDialog.show((Action) rememberedHelp, composer, 6);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            // The notice dialog is gated and dismissed through statusState in the same way.
            if ((Boolean) statusState.getValue()) {
                composer.startReplaceGroup(1019926713);
                Object rememberedNotice = composer.rememberedValue();
                if (rememberedNotice == empty) {
                    rememberedNotice = new StateUpdateAction(statusState, 6);
                    composer.updateRememberedValue(rememberedNotice);
                }
                ReaderUi.noticeDialog((Action) rememberedNotice, composer, 6);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
            // The tips dialog, gated and dismissed through tooltipState, is the last group, and
            // the body ends after it.
            if ((Boolean) tooltipState.getValue()) {
                composer.startReplaceGroup(1020076319);
                Object rememberedTips = composer.rememberedValue();
                if (rememberedTips == empty) {
                    rememberedTips = new StateUpdateAction(tooltipState, 7);
                    composer.updateRememberedValue(rememberedTips);
                }
                LayoutKit.tipsDialog((Action) rememberedTips, composer, 6);
            }
            else {
                composer.startReplaceGroup(924940171);
            }
            composer.endReplaceGroup();
        }
        else {
            // Nothing relevant changed, so the composer skips to the end of this lambda's group
            // and keeps the UI it emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
