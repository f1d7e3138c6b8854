/*
 * Composes the body of one pager page into a vertically scrolling column, choosing between two
 * layouts by page index. Page 1 shows an optional progress header and a plan summary. Any other
 * page shows the same optional header, then an items section unless the plan is hidden, then an
 * optional progress dialog, confirm dialog, status panel, selection dialog and details sheet. All
 * state lives in the MutableState holders passed to the constructor; invoke reads their values on
 * each composition and passes them, together with callbacks built over the same holders, to the
 * child composables. Each callback is kept in a composer slot with
 * rememberedValue/updateRememberedValue and is rebuilt only when its listed keys change or its
 * slot is new. For those slots to line up, the slots must be read and the replace groups opened
 * and closed in the same order on every composition.
 */
package app.core;

import androidx.compose.ui.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Captures every input of the page as a final field; state holders are stored rather than their
 * values, so invoke always sees the latest values.
 */
public final class PagerPageContent implements ReorderableItemContent {
    /**
     * Scroll state for page 1; secondaryModifier serves every other page, so the two page kinds
     * never share one scroll state.
     */
    public final ScrollState2 primaryModifier;
    public final ScrollState2 secondaryModifier;
    /**
     * May be null; a null plan skips the progress header on both page kinds but, unlike a hidden
     * plan, still lets the items section show.
     */
    public final StudyPlan pageData;
    public final MutableState onAction;
    public final boolean enabled;
    public final boolean reverseLayout;
    /**
     * Fixed page count used by the items section, the analysis callback and the selection dialog;
     * page 1 reads pageCountState instead.
     */
    public final int pageCount;
    public final MutableState selectedPageState;
    public final MutableState pageIndexState;
    public final MutableState itemsState;
    public final MutableState selectedItemState;
    public final MutableState listState;
    public final MutableState loadingState;
    /**
     * Compared by instance identity (changedInstance) when deciding whether to rebuild the
     * analysis, status and selection callbacks.
     */
    public final List itemList;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState errorState;
    public final MutableState iconState;
    public final MutableState tagState;
    public final MutableState badgeState;
    /**
     * Coroutine scope handed to the analysis, status, selection and details callbacks, and
     * compared by instance identity as one of their keys.
     */
    public final CoroutineScope scrollConfig;
    public final MutableState countState;
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final MutableState expandedState;
    /**
     * When null, the progress header and its following gap are not drawn on either page kind.
     */
    public final PlanProgress itemRenderer;
    /**
     * Passed unchanged to the progress header on both page kinds.
     */
    public final long delayMillis;
    public final MutableState pageOffsetState;
    public final MutableState currentPageState;
    public final MutableState pageCountState;
    public final MutableState scrollEnabledState;
    public final MutableState userScrollState;
    public final MutableState loadingFlagState;
    public final MutableState showHeaderState;
    public final MutableState showFooterState;
    public final MutableState draggedState;
    public final MutableState refreshState;
    public final MutableState progressState;
    public final MutableState indicatorState;
    public final MutableState spacingState;
    public final MutableState paddingState;
    public final MutableState backgroundState;
    public final MutableState colorState;
    public final MutableState elevationState;
    public final MutableState shapeState;
    public final MutableState borderState;
    public final MutableState textState;
    public final MutableState maxValueState;
    public final MutableState valueState;
    public final MutableState visibleFlagState;
    public final MutableState busyState;
    public final MutableState iconSpecState;
    public final MutableState textCaseState;
    public final MutableState dismissState;
    public final MutableState selectionState;
    /**
     * Passed straight through to the details sheet; unlike the other callbacks it is not
     * remembered in a composer slot.
     */
    public final Action onClickCallback;
    public final MutableState itemCountState;
    public final MutableState enabledFlagState;
    public final MutableState expandedFlagState;
    public final MutableState errorInfoState;
    public final MutableState hasErrorState;
    public final MutableState messageState;
    public final MutableState actionState;
    public final MutableState retryState;

    /**
     * Stores each argument by reference exactly as given; nothing is checked, so null holders only
     * fail later when invoke reads them.
     */
    public PagerPageContent(
            ScrollState2 primaryModifier,
            ScrollState2 secondaryModifier,
            StudyPlan pageData,
            MutableState onAction,
            boolean enabled,
            boolean reverseLayout,
            int pageCount,
            MutableState selectedPageState,
            MutableState pageIndexState,
            MutableState itemsState,
            MutableState selectedItemState,
            MutableState listState,
            MutableState loadingState,
            List itemList,
            MutableState titleState,
            MutableState subtitleState,
            MutableState errorState,
            MutableState iconState,
            MutableState tagState,
            MutableState badgeState,
            CoroutineScope scrollConfig,
            MutableState countState,
            MutableState visibleState,
            MutableState enabledState,
            MutableState expandedState,
            PlanProgress itemRenderer,
            long delayMillis,
            MutableState pageOffsetState,
            MutableState currentPageState,
            MutableState pageCountState,
            MutableState scrollEnabledState,
            MutableState userScrollState,
            MutableState loadingFlagState,
            MutableState showHeaderState,
            MutableState showFooterState,
            MutableState draggedState,
            MutableState refreshState,
            MutableState progressState,
            MutableState indicatorState,
            MutableState spacingState,
            MutableState paddingState,
            MutableState backgroundState,
            MutableState colorState,
            MutableState elevationState,
            MutableState shapeState,
            MutableState borderState,
            MutableState textState,
            MutableState maxValueState,
            MutableState valueState,
            MutableState visibleFlagState,
            MutableState busyState,
            MutableState iconSpecState,
            MutableState textCaseState,
            MutableState dismissState,
            MutableState selectionState,
            Action onClickCallback,
            MutableState itemCountState,
            MutableState enabledFlagState,
            MutableState expandedFlagState,
            MutableState errorInfoState,
            MutableState hasErrorState,
            MutableState messageState,
            MutableState actionState,
            MutableState retryState
    ) {
        super();
        AppContext appContext = AppContext.INSTANCE;
        this.primaryModifier = primaryModifier;
        this.secondaryModifier = secondaryModifier;
        this.pageData = pageData;
        this.onAction = onAction;
        this.enabled = enabled;
        this.reverseLayout = reverseLayout;
        this.pageCount = pageCount;
        this.selectedPageState = selectedPageState;
        this.pageIndexState = pageIndexState;
        this.itemsState = itemsState;
        this.selectedItemState = selectedItemState;
        this.listState = listState;
        this.loadingState = loadingState;
        this.itemList = itemList;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.errorState = errorState;
        this.iconState = iconState;
        this.tagState = tagState;
        this.badgeState = badgeState;
        this.scrollConfig = scrollConfig;
        this.countState = countState;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.expandedState = expandedState;
        this.itemRenderer = itemRenderer;
        this.delayMillis = delayMillis;
        this.pageOffsetState = pageOffsetState;
        this.currentPageState = currentPageState;
        this.pageCountState = pageCountState;
        this.scrollEnabledState = scrollEnabledState;
        this.userScrollState = userScrollState;
        this.loadingFlagState = loadingFlagState;
        this.showHeaderState = showHeaderState;
        this.showFooterState = showFooterState;
        this.draggedState = draggedState;
        this.refreshState = refreshState;
        this.progressState = progressState;
        this.indicatorState = indicatorState;
        this.spacingState = spacingState;
        this.paddingState = paddingState;
        this.backgroundState = backgroundState;
        this.colorState = colorState;
        this.elevationState = elevationState;
        this.shapeState = shapeState;
        this.borderState = borderState;
        this.textState = textState;
        this.maxValueState = maxValueState;
        this.valueState = valueState;
        this.visibleFlagState = visibleFlagState;
        this.busyState = busyState;
        this.iconSpecState = iconSpecState;
        this.textCaseState = textCaseState;
        this.dismissState = dismissState;
        this.selectionState = selectionState;
        this.onClickCallback = onClickCallback;
        this.itemCountState = itemCountState;
        this.enabledFlagState = enabledFlagState;
        this.expandedFlagState = expandedFlagState;
        this.errorInfoState = errorInfoState;
        this.hasErrorState = hasErrorState;
        this.messageState = messageState;
        this.actionState = actionState;
        this.retryState = retryState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object flagsArg) {
        // Singleton used below only as a changedInstance key in several of the remember blocks.
        AppContext appContext = AppContext.INSTANCE;
        SharedDefaults sharedDefaults = (SharedDefaults) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        NullChecks.requireParameter("$this$HorizontalPager", sharedDefaults);
        // Page 1 gets primaryModifier and any other index gets secondaryModifier; for example page
        // 0 and page 2 both use secondaryModifier.
        Modifier modifier = MiscUtils.verticalScroll(androidx.compose.foundation.layout.c.c, page == 1 ? primaryModifier : secondaryModifier, true);
        // Column measure policy with top arrangement and start alignment; the children emitted
        // below are stacked in the order they are composed.
        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, SqlCacheManager.alignStart, composer, 0);
        // The key hash, composition locals and materialized modifier are read before the node
        // starts because they are written into it right after.
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        NodeFactory factory = UiNodeOps.factory;
        // Column node: create on first composition, reuse afterwards
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // The node setters must run after the node is created or reused and before any child is
        // emitted, so that they apply to this column.
        AppUtils2.set(columnPolicy, composer, UiNodeOps.setMeasurePolicy);
        AppUtils2.set(localMap, composer, UiNodeOps.setLocalMap);
        Callback setKeyHash = UiNodeOps.setKeyHash;
        // The key hash is applied on insert, or when the remembered value differs from the current
        // hash; otherwise the write is skipped.
        if (composer.getInserting() || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        AppUtils2.set(materialized, composer, UiNodeOps.setModifier);
        StudyPlan plan = pageData;
        MutableState selectedPage = selectedPageState;
        PlanProgress progress = itemRenderer;
        long delay = delayMillis;
        MutableState pageOffset = pageOffsetState;
        MutableState currentPage = currentPageState;
        // Sentinel returned for a slot that has never been filled; each remember block below tests
        // for it by identity.
        Object empty = Composer.Companion.getEmpty();
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Stays null unless page 1 finds a selected book, which then yields an empty title instead
        // of null.
        String bookName = null;
        // Page 1 takes only the header and summary path; every other index, including 0, takes the
        // else path with the items, dialogs and sheet.
        if (page == 1) {
            // Each branch opens a group with its own key, and every start is matched by an end on
            // all paths so the composer can tell the branches apart.
            composer.startReplaceGroup(-1950568760);
            if (plan == null) {
                // An empty group is still opened and closed for a null plan so the enclosing group
                // always contains exactly one child group.
                composer.startReplaceGroup(-1950444358);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1950444357);
                if (progress == null) {
                    composer.startReplaceGroup(-412228979);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-412228978);
                    int current = ((Number) currentPage.getValue()).intValue();
                    // The non-short-circuit | makes both changed calls run every time, because the
                    // composer expects the same sequence of changed calls on each composition.
                    boolean changed = composer.changed(pageOffset) | composer.changed(selectedPage);
                    Object task = composer.rememberedValue();
                    // The task is rebuilt when either holder changes or the slot is new; otherwise
                    // the remembered instance is passed again, keeping the header's callback
                    // stable.
                    if (changed || task == empty) {
                        // The leading 3 differs from the 5 used for the same header on other
                        // pages, so each page kind gets its own StateTask.
                        task = new StateTask(3, selectedPage, pageOffset, false);
                        composer.updateRememberedValue(task);
                    }
                    StudyPlanScreenKt.planProgressHeader(plan, progress, current, delay, (Action) task, composer, 0);
                    // Gap built from the value 14, emitted only when the header above it was
                    // drawn.
                    StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 14));
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            Book book = (Book) selectedPage.getValue();
            if (book != null) {
                bookName = book.name;
            }
            // A missing book or a book whose name is null gives an empty title.
            String title = bookName == null ? "" : bookName;
            // Page 1 takes its total from pageCountState, while other pages use the fixed
            // pageCount field.
            int pageTotal = ((Number) pageCountState.getValue()).intValue();
            int current = ((Number) currentPage.getValue()).intValue();
            Object pageUpdater = composer.rememberedValue();
            // Created only when the slot is empty and never keyed, so it keeps the currentPage
            // holder it was first built with even if a different holder is passed later.
            if (pageUpdater == empty) {
                pageUpdater = new SettingsUpdater(7, currentPage, false);
                composer.updateRememberedValue(pageUpdater);
            }
            Action onPageChange = (Action) pageUpdater;
            MutableState action = onAction;
            // Unlike the page updater, this callback is rebuilt whenever the onAction holder
            // changes.
            boolean actionChanged = composer.changed(action);
            Object actionUpdater = composer.rememberedValue();
            if (actionChanged || actionUpdater == empty) {
                actionUpdater = new SettingsUpdater(9, action, false);
                composer.updateRememberedValue(actionUpdater);
            }
            AppUtils3.planSummary(title, plan, pageTotal, current, onPageChange, (Action) actionUpdater, composer, 24576);
            composer.endReplaceGroup();
        } else {
            // All non-1 pages compose inside this single group, which is closed after the details
            // sheet.
            composer.startReplaceGroup(-1949062315);
            if (plan == null) {
                composer.startReplaceGroup(-1949241062);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1949241061);
                if (progress == null) {
                    composer.startReplaceGroup(-372488426);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-372488425);
                    int current = ((Number) currentPage.getValue()).intValue();
                    // Same key logic as on page 1, but in this branch's own slot, so switching
                    // page kinds does not reuse page 1's task.
                    boolean changed = composer.changed(pageOffset) | composer.changed(selectedPage);
                    Object task = composer.rememberedValue();
                    if (changed || task == empty) {
                        task = new StateTask(5, selectedPage, pageOffset, false);
                        composer.updateRememberedValue(task);
                    }
                    StudyPlanScreenKt.planProgressHeader(plan, progress, current, delay, (Action) task, composer, 0);
                    StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 14));
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Copied once so the items section, analysis callback and selection dialog all see the
            // same count.
            int pages = pageCount;
            // Only a non-null plan with hidden set suppresses the items section; for example a
            // null plan still shows it.
            if (plan != null && plan.hidden) {
                // This key is shared by the empty groups in the hidden and dialog-closed cases
                // below.
                composer.startReplaceGroup(-2027574093);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1948314812);
                List items = (List) itemsState.getValue();
                // Adding is allowed only while the items list has fewer than 10 entries; 9 items
                // gives true, 10 gives false.
                boolean canAddItem = ((List) itemsState.getValue()).size() < 10;
                List listItems = (List) listState.getValue();
                boolean scrollEnabled = (Boolean) scrollEnabledState.getValue();
                Set userScroll = (Set) userScrollState.getValue();
                boolean hasContent;
                // hasContent is false only when not loading and both lists are empty; for example
                // loading false, list empty and items holding one entry gives true.
                if (!(Boolean) loadingFlagState.getValue() && ((List) listState.getValue()).isEmpty() && ((List) itemsState.getValue()).isEmpty()) {
                    hasContent = false;
                } else {
                    hasContent = true;
                }
                boolean loading = (Boolean) loadingState.getValue();
                Book selectedBook = (Book) selectedPage.getValue();
                // Book actions need a selected book, the enabled flag set, and showHeaderState
                // false; any one missing hides them.
                boolean showBookActions = selectedBook != null && enabled && !(Boolean) showHeaderState.getValue();
                int count = StudyScreenKt.readInt(countState);
                boolean showFooter = (Boolean) showFooterState.getValue();
                boolean dragged = (Boolean) draggedState.getValue();
                // The document actions callback is rebuilt when the app context instance, the
                // selected book holder or the plan instance changes.
                boolean actionsChanged = composer.changedInstance(appContext) | composer.changed(selectedPage) | composer.changedInstance(plan);
                Object documentActions = composer.rememberedValue();
                if (actionsChanged || documentActions == empty) {
                    documentActions = new DocumentActions(plan, refreshState, progressState, selectedPage, indicatorState, spacingState, paddingState, backgroundState);
                    composer.updateRememberedValue(documentActions);
                }
                Action onDocumentAction = (Action) documentActions;
                MutableState pageIndex = pageIndexState;
                boolean pageIndexChanged = composer.changed(pageIndex);
                Object pageIndexSetter = composer.rememberedValue();
                if (pageIndexChanged || pageIndexSetter == empty) {
                    pageIndexSetter = new StateSetter(pageIndex, 17);
                    composer.updateRememberedValue(pageIndexSetter);
                }
                Function1 onPageIndex = (Function1) pageIndexSetter;
                // The same ListItemHandler type serves both lists: variant 0 over itemsState here
                // and variant 1 over listState below, each in its own slot with its own keys.
                boolean itemsChanged = composer.changed(itemsState) | composer.changed(selectedPage) | composer.changedInstance(appContext) | composer.changed(selectedItemState);
                Object itemHandler = composer.rememberedValue();
                if (itemsChanged || itemHandler == empty) {
                    itemHandler = new ListItemHandler(0, itemsState, selectedPage, selectedItemState);
                    composer.updateRememberedValue(itemHandler);
                }
                Function1 onItemChange = (Function1) itemHandler;
                boolean listChanged = composer.changed(listState) | composer.changed(selectedPage) | composer.changedInstance(appContext) | composer.changed(selectedItemState);
                Object listHandler = composer.rememberedValue();
                if (listChanged || listHandler == empty) {
                    listHandler = new ListItemHandler(1, listState, selectedPage, selectedItemState);
                    composer.updateRememberedValue(listHandler);
                }
                Function1 onListChange = (Function1) listHandler;
                // Keyed only on the app context instance, so a different scrollEnabledState holder
                // passed later is not picked up while the same context instance is held.
                boolean scrollToggleChanged = composer.changedInstance(appContext);
                Object scrollToggle = composer.rememberedValue();
                if (scrollToggleChanged || scrollToggle == empty) {
                    scrollToggle = new SettingsUpdater(scrollEnabledState, 11);
                    composer.updateRememberedValue(scrollToggle);
                }
                Action onScrollToggle = (Action) scrollToggle;
                // Same single key as the scroll toggle; the setter keeps the userScrollState
                // holder it was built with.
                boolean userScrollChanged = composer.changedInstance(appContext);
                Object userScrollSetter = composer.rememberedValue();
                if (userScrollChanged || userScrollSetter == empty) {
                    userScrollSetter = new StateSetter(userScrollState);
                    composer.updateRememberedValue(userScrollSetter);
                }
                Function1 onUserScroll = (Function1) userScrollSetter;
                // Rebuilt when the selected book holder, the loading holder or the app context
                // changes.
                boolean loadingChanged = composer.changed(selectedPage) | composer.changed(loadingState) | composer.changedInstance(appContext);
                Object loadingTask = composer.rememberedValue();
                if (loadingChanged || loadingTask == empty) {
                    loadingTask = new StateTask(selectedPage, loadingState, 6);
                    composer.updateRememberedValue(loadingTask);
                }
                Action onLoadingToggle = (Action) loadingTask;
                // Only these values decide whether AnalysisState is rebuilt; holders such as
                // colorState, draggedState and showFooterState are captured by it but are not
                // keys.
                boolean analysisChanged = composer.changed(pages) | composer.changedInstance(appContext) | composer.changed(listState) | composer.changedInstance(itemList)
                        | composer.changed(itemsState) | composer.changed(titleState) | composer.changed(subtitleState) | composer.changed(errorState)
                        | composer.changed(iconState) | composer.changed(tagState) | composer.changed(badgeState) | composer.changed(selectedPage)
                        | composer.changed(selectedItemState) | composer.changedInstance(scrollConfig) | composer.changed(countState)
                        | composer.changed(visibleState) | composer.changed(enabledState) | composer.changed(expandedState) | composer.changedInstance(plan);
                Object analysis = composer.rememberedValue();
                if (analysisChanged || analysis == empty) {
                    analysis = new AnalysisState(pages, colorState, draggedState, itemList, scrollConfig, listState, showFooterState, showHeaderState,
                            refreshState, itemsState, userScrollState, scrollEnabledState, elevationState, shapeState, borderState, titleState,
                            subtitleState, errorState, iconState, tagState, badgeState, selectedPage, selectedItemState, textState, countState,
                            maxValueState, valueState, visibleFlagState, visibleState, enabledState, expandedState, currentPage, plan);
                    composer.updateRememberedValue(analysis);
                }
                Action onAnalysis = (Action) analysis;
                // Every value passed here is read from state during this call, so a change to any
                // of those states causes this page to be composed again.
                QuizModesKt.itemsSection(items, canAddItem, listItems, scrollEnabled, userScroll, hasContent, loading, enabled, showBookActions, reverseLayout,
                        pages, count, showFooter, dragged, onDocumentAction, onPageIndex, onItemChange, onListChange, onScrollToggle, onUserScroll,
                        onLoadingToggle, onAnalysis, composer, 0);
                composer.endReplaceGroup();
            }
            boolean showHeader = (Boolean) showHeaderState.getValue();
            MutableState busy = busyState;
            // The progress dialog shows only when the header flag is set and valueState is above
            // 0; value 0 with the header shown draws nothing.
            if (showHeader && ((Number) valueState.getValue()).intValue() > 0) {
                composer.startReplaceGroup(-1944640289);
                int value = ((Number) valueState.getValue()).intValue();
                double visibleFlag = ((Number) visibleFlagState.getValue()).doubleValue();
                Object dismissProgress = composer.rememberedValue();
                // Filled once and never keyed, so the dismiss callback keeps the first busyState
                // holder.
                if (dismissProgress == empty) {
                    dismissProgress = new SettingsUpdater(2, busy, false);
                    composer.updateRememberedValue(dismissProgress);
                }
                MiscUtils.progressDialog(value, visibleFlag, (Action) dismissProgress, composer, 384);
            } else {
                // The else path opens an empty group so the endReplaceGroup after the if/else
                // closes a group on both paths.
                composer.startReplaceGroup(-2027574093);
            }
            composer.endReplaceGroup();
            boolean isBusy = (Boolean) busy.getValue();
            ReadableState iconSpec = iconSpecState;
            // The confirm dialog shows while busy is true and iconSpecState is false; either
            // condition failing falls to the empty group.
            if (isBusy && !(Boolean) iconSpec.getValue()) {
                composer.startReplaceGroup(-1944320183);
                // Two slots are read one after the other, each filled once; their order must stay
                // fixed or each would receive the other's callback on recomposition.
                Object confirmTask = composer.rememberedValue();
                if (confirmTask == empty) {
                    confirmTask = new StateTask(4, textState, busy, false);
                    composer.updateRememberedValue(confirmTask);
                }
                Action onConfirm = (Action) confirmTask;
                Object cancelTask = composer.rememberedValue();
                if (cancelTask == empty) {
                    cancelTask = new SettingsUpdater(3, busy, false);
                    composer.updateRememberedValue(cancelTask);
                }
                MiscUtils.confirmDialog(onConfirm, (Action) cancelTask, composer, 54);
            } else {
                // Empty group keeps the start/end pairing balanced when the confirm dialog is
                // skipped.
                composer.startReplaceGroup(-2027574093);
            }
            composer.endReplaceGroup();
            boolean showFooter = (Boolean) showFooterState.getValue();
            boolean headerShown = (Boolean) showHeaderState.getValue();
            String title = (String) titleState.getValue();
            String shape = (String) shapeState.getValue();
            String border = (String) borderState.getValue();
            float elevation = ((Number) elevationState.getValue()).floatValue();
            StatusInfo textCase = (StatusInfo) textCaseState.getValue();
            ReadableState dismiss = dismissState;
            ViewMode viewMode = (ViewMode) dismiss.getValue();
            String subtitle = (String) subtitleState.getValue();
            // Only these values decide whether StatusPanelAction is rebuilt; shapeState,
            // borderState, elevationState and several other captured holders are not keys.
            boolean statusChanged = composer.changed(titleState) | composer.changed(listState) | composer.changedInstance(itemList) | composer.changedInstance(appContext)
                    | composer.changed(itemsState) | composer.changed(subtitleState) | composer.changed(errorState) | composer.changed(iconState)
                    | composer.changed(tagState) | composer.changed(badgeState) | composer.changed(selectedPage) | composer.changed(selectedItemState)
                    | composer.changedInstance(scrollConfig) | composer.changed(countState) | composer.changed(visibleState) | composer.changed(enabledState)
                    | composer.changed(expandedState) | composer.changedInstance(plan);
            Object statusAction = composer.rememberedValue();
            if (statusChanged || statusAction == empty) {
                statusAction = new StatusPanelAction(titleState, itemList, scrollConfig, listState, showFooterState, showHeaderState, refreshState,
                        itemsState, userScrollState, scrollEnabledState, elevationState, shapeState, borderState, subtitleState, errorState,
                        iconState, tagState, badgeState, selectedPage, selectedItemState, textState, countState, maxValueState, valueState,
                        visibleFlagState, visibleState, enabledState, expandedState, currentPage, draggedState, plan);
                composer.updateRememberedValue(statusAction);
            }
            // Composed on every non-1 page outside any conditional group, so the status panel is
            // always present there.
            MiscUtils.statusPanel(showFooter, headerShown, title, shape, border, elevation, textCase, viewMode, subtitle, (Action) statusAction, composer,
                    0);
            // The selection dialog shows while colorState is true and iconSpecState is false.
            if ((Boolean) colorState.getValue() && !(Boolean) iconSpec.getValue()) {
                composer.startReplaceGroup(-1943253132);
                MutableState selection = selectionState;
                boolean selected = (Boolean) selection.getValue();
                Object selectionSetter = composer.rememberedValue();
                // Filled once with the selectionState holder and never rebuilt.
                if (selectionSetter == empty) {
                    selectionSetter = new StateSetter(selection, 15);
                    composer.updateRememberedValue(selectionSetter);
                }
                Function1 onSelectionChange = (Function1) selectionSetter;
                // Same key list as the status panel except that titleState is checked later in the
                // sequence; the selection action captures more holders than it is keyed on.
                boolean selectionChanged = composer.changedInstance(appContext) | composer.changed(listState) | composer.changedInstance(itemList)
                        | composer.changed(itemsState) | composer.changed(titleState) | composer.changed(subtitleState) | composer.changed(errorState)
                        | composer.changed(iconState) | composer.changed(tagState) | composer.changed(badgeState) | composer.changed(selectedPage)
                        | composer.changed(selectedItemState) | composer.changedInstance(scrollConfig) | composer.changed(countState)
                        | composer.changed(visibleState) | composer.changed(enabledState) | composer.changed(expandedState) | composer.changedInstance(plan);
                Object selectionAction = composer.rememberedValue();
                if (selectionChanged || selectionAction == empty) {
                    selectionAction = new SelectionDialogAction(selection, colorState, draggedState, itemList, scrollConfig, listState, showFooterState,
                            showHeaderState, refreshState, itemsState, userScrollState, scrollEnabledState, elevationState, shapeState, borderState,
                            titleState, subtitleState, errorState, iconState, tagState, badgeState, selectedPage, selectedItemState, textState,
                            countState, maxValueState, valueState, visibleFlagState, visibleState, enabledState, expandedState, currentPage, plan);
                    composer.updateRememberedValue(selectionAction);
                }
                Action onSelectionConfirm = (Action) selectionAction;
                Object selectionDismiss = composer.rememberedValue();
                if (selectionDismiss == empty) {
                    // Dismissal is bound to colorState, the same holder that decides whether this
                    // dialog is shown.
                    selectionDismiss = new SettingsUpdater(4, colorState, false);
                    composer.updateRememberedValue(selectionDismiss);
                }
                MiscUtils.selectionDialog(pages, selected, onSelectionChange, onSelectionConfirm, (Action) selectionDismiss, composer, 24960);
            } else {
                // Empty group keeps the start/end pairing balanced when the selection dialog is
                // skipped.
                composer.startReplaceGroup(-2027574093);
            }
            composer.endReplaceGroup();
            // errorState takes precedence; expandedState is consulted only when errorState holds
            // null, and the sheet is skipped when both are null.
            PlanDetails details = (PlanDetails) errorState.getValue();
            if (details == null) {
                details = (PlanDetails) expandedState.getValue();
            }
            if (details != null) {
                composer.startReplaceGroup(-1942294426);
                boolean hasEntries;
                // hasEntries is false only when all three lists are empty; one entry in any of
                // them makes it true.
                if (details.primaryItems.isEmpty() && details.secondaryItems.isEmpty() && details.extraItems.isEmpty()) {
                    hasEntries = false;
                } else {
                    hasEntries = true;
                }
                Book detailsBook = (Book) selectedPage.getValue();
                String detailsBookName;
                if (detailsBook != null) {
                    detailsBookName = detailsBook.name;
                } else {
                    detailsBookName = null;
                }
                ListEntry selectedEntry = (ListEntry) selectedItemState.getValue();
                // Null when nothing is selected; the sheet receives both this id and the index
                // found below.
                String selectedId = selectedEntry != null ? selectedEntry.id : null;
                // Index of the selected entry within the visible list, or -1 if it is not there
                Iterator iterator = ((List) visibleState.getValue()).iterator();
                // Counts entries until an id matches the selection; for example ids a, b, c with b
                // selected gives 1, and no match gives -1.
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    String entryId = ((ListEntry) iterator.next()).id;
                    ListEntry current = (ListEntry) selectedItemState.getValue();
                    if (NullChecks.areEqual(entryId, current != null ? current.id : null)) {
                        break;
                    }
                    selectedIndex++;
                }
                ViewMode detailsViewMode = (ViewMode) dismiss.getValue();
                int itemCount = ((Number) itemCountState.getValue()).intValue();
                boolean enabledFlag = (Boolean) enabledFlagState.getValue();
                boolean badge = (Boolean) badgeState.getValue();
                MutableState expandedFlag = expandedFlagState;
                boolean isExpanded = (Boolean) expandedFlag.getValue();
                MutableState errorInfo = errorInfoState;
                DetailInfo detailInfo = (DetailInfo) errorInfo.getValue();
                MutableState hasError = hasErrorState;
                boolean errorShown = (Boolean) hasError.getValue();
                MutableState message = messageState;
                String messageText = (String) message.getValue();
                boolean planHidden;
                // A null plan counts as not hidden, so the sheet is editable unless a plan is
                // present with hidden set.
                if (plan != null && plan.hidden) {
                    planHidden = true;
                } else {
                    planHidden = false;
                }
                boolean editable = !planHidden;
                int current = ((Number) currentPage.getValue()).intValue();
                Object pageUpdater = composer.rememberedValue();
                // Filled once and never keyed, so it keeps the first currentPage holder; this is a
                // separate slot from the page 1 updater.
                if (pageUpdater == empty) {
                    pageUpdater = new SettingsUpdater(5, currentPage, false);
                    composer.updateRememberedValue(pageUpdater);
                }
                Action onPageChange = (Action) pageUpdater;
                boolean countChanged = composer.changed(countState);
                Object countSetter = composer.rememberedValue();
                // Rebuilt when the countState holder changes.
                if (countChanged || countSetter == empty) {
                    countSetter = new StateSetter(countState, 16);
                    composer.updateRememberedValue(countSetter);
                }
                Function1 onCountChange = (Function1) countSetter;
                boolean badgeChanged = composer.changedInstance(appContext) | composer.changed(badgeState);
                Object badgeToggle = composer.rememberedValue();
                // Rebuilt when the app context instance or the badgeState holder changes.
                if (badgeChanged || badgeToggle == empty) {
                    badgeToggle = new SettingsUpdater(badgeState, 6);
                    composer.updateRememberedValue(badgeToggle);
                }
                Action onBadgeToggle = (Action) badgeToggle;
                Object actionToggle = composer.rememberedValue();
                // Filled once with the actionState holder and never rebuilt.
                if (actionToggle == empty) {
                    actionToggle = new SettingsUpdater(8, actionState, false);
                    composer.updateRememberedValue(actionToggle);
                }
                Action onActionToggle = (Action) actionToggle;
                // hasEntries is compared by value, so the sheet callback is rebuilt when the
                // details switch between having entries and having none.
                boolean detailsChanged = composer.changedInstance(appContext) | composer.changed(hasEntries) | composer.changedInstance(scrollConfig) | composer.changed(selectedItemState);
                Object detailsAction = composer.rememberedValue();
                if (detailsChanged || detailsAction == empty) {
                    DetailsSheetAction sheetAction = new DetailsSheetAction(hasEntries, scrollConfig, hasError, expandedFlag, retryState, errorInfo, message, selectedItemState);
                    // The new instance is remembered and also used directly, so the slot and the
                    // callback passed on are the same object.
                    composer.updateRememberedValue(sheetAction);
                    detailsAction = sheetAction;
                }
                Action onDetailsAction = (Action) detailsAction;
                AppUtils3.detailsSheet(details, detailsBookName, selectedId, selectedIndex, detailsViewMode, itemCount, enabledFlag, badge, isExpanded, detailInfo,
                        errorShown, messageText, current, editable, onPageChange, onCountChange, onClickCallback, onBadgeToggle, onActionToggle, onDetailsAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Empty group keeps the start/end pairing balanced when there are no details to
                // show.
                composer.startReplaceGroup(-1942294427);
                composer.endReplaceGroup();
            }
            // Closes the group opened for all non-1 pages.
            composer.endReplaceGroup();
        }
        // Bottom gap built from the value 24, added on both page kinds as the last child before
        // the column node is closed.
        StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, 24));
        // Closes the column node that was created or reused at the start, after all its children
        // have been emitted.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
