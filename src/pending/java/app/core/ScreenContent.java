package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Draws the login panel from a fixed set of states, keeping its callbacks in the composer so they
 * outlive a single call.
 */
public final class ScreenContent implements u21
{
    public final long sessionKey;
    public final Action contentState;
    public final a72 titleState;
    public final a72 subtitleState;
    public final a72 footerState;
    public final List itemList;
    public final a72 loadingState;
    public final a72 errorState;
    public final a72 emptyState;
    public final a72 refreshState;
    public final a72 retryState;
    public final a72 searchState;
    public final a72 filterState;
    public final a72 selectionState;
    public final CoroutineScope2 scopeHolder;
    public final a72 visibleState;
    public final a72 enabledState;
    public final a72 focusState;
    public final PlanInput stateHolder;
    public final a72 pendingState;
    public final a72 progressState;
    public final a72 sortState;
    public final a72 paddingState;
    public final a72 marginState;
    public final a72 borderState;
    public final a72 shadowState;
    public final a72 tintState;
    public final a72 iconState;
    public final a72 labelState;
    public final a72 hintState;
    public final a72 badgeState;
    public final a72 dividerState;
    public final a72 overlayState;
    public final a72 cursorState;
    public final a72 gestureState;
    public final a72 animationState;
    public final a72 motionState;
    
    public ScreenContent(final long sessionKey, final Action contentState, final a72 titleState, final a72 subtitleState, final a72 footerState, final List itemList, final a72 loadingState, final a72 errorState, final a72 emptyState, final a72 refreshState, final a72 retryState, final a72 searchState, final a72 filterState, final a72 selectionState, final CoroutineScope2 scopeHolder, final a72 visibleState, final a72 enabledState, final a72 focusState, final PlanInput stateHolder, final a72 pendingState, final a72 progressState, final a72 sortState, final a72 paddingState, final a72 marginState, final a72 borderState, final a72 shadowState, final a72 tintState, final a72 iconState, final a72 labelState, final a72 hintState, final a72 badgeState, final a72 dividerState, final a72 overlayState, final a72 cursorState, final a72 gestureState, final a72 animationState, final a72 motionState) {
        super();
        this.sessionKey = sessionKey;
        this.contentState = contentState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.footerState = footerState;
        this.itemList = itemList;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.refreshState = refreshState;
        this.retryState = retryState;
        this.searchState = searchState;
        this.filterState = filterState;
        this.selectionState = selectionState;
        this.scopeHolder = scopeHolder;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.focusState = focusState;
        this.stateHolder = stateHolder;
        this.pendingState = pendingState;
        this.progressState = progressState;
        this.sortState = sortState;
        this.paddingState = paddingState;
        this.marginState = marginState;
        this.borderState = borderState;
        this.shadowState = shadowState;
        this.tintState = tintState;
        this.iconState = iconState;
        this.labelState = labelState;
        this.hintState = hintState;
        this.badgeState = badgeState;
        this.dividerState = dividerState;
        this.overlayState = overlayState;
        this.cursorState = cursorState;
        this.gestureState = gestureState;
        this.animationState = animationState;
        this.motionState = motionState;
    }
    
    @Override
    public Object d(final Object o, final Object o2) {
        final p70 composer = (p70)o;
        final int intValue = (int)o2;
        // The body runs only when O accepts bit 0 of the flags together with whether the low two
        // bits differ from 2; otherwise R() is called instead and nothing is drawn.
        if (composer.O(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final bb2 pending = (bb2)this.pendingState.getValue();
            final a72 titleState = this.titleState;
            final int countValue = StudyScreenKt.getCountValue(titleState);
            // remembered values are created once and then reused from the composer
            Object progressSetter = composer.L();
            final SharedHelper empty = h70.a;
            if (progressSetter == empty) {
                progressSetter = new StateSetter(this.progressState, 19);
                composer.g0(progressSetter);
            }
            final Function1 function1 = (Function1)progressSetter;
            // This update callback has no change check, so it is built on the first pass only and
            // the same object is returned after that.
            Object sortUpdater = composer.L();
            if (sortUpdater == empty) {
                sortUpdater = new SettingsUpdater(12, this.sortState, false);
                composer.g0(sortUpdater);
            }
            final Action action = (Action)sortUpdater;
            final Action contentState = this.contentState;
            // The DimensionAction is rebuilt only when contentState changes; a different
            // paddingState on its own keeps the old one.
            final boolean contentChanged = composer.g(contentState);
            Object dimensionAction = composer.L();
            if (contentChanged || dimensionAction == empty) {
                dimensionAction = new DimensionAction(this.contentState, this.paddingState, 0);
                composer.g0(dimensionAction);
            }
            final Action action2 = (Action)dimensionAction;
            // The non-short-circuit | makes every g and i call run on each pass, even after an
            // earlier one has already reported a change.
            final boolean changed = composer.i(AppContext.a) | composer.g(titleState) | composer.g(contentState) | composer.g(this.subtitleState) | composer.g(this.footerState) | composer.i(this.itemList) | composer.g(this.loadingState) | composer.g(this.errorState) | composer.g(this.emptyState) | composer.g(this.refreshState) | composer.g(this.retryState) | composer.g(this.searchState) | composer.g(this.filterState) | composer.g(this.selectionState) | composer.i(this.scopeHolder) | composer.g(this.visibleState) | composer.g(this.enabledState) | composer.g(this.focusState) | composer.i(this.stateHolder);
            Object loginHandler = composer.L();
            // marginState, paddingState, borderState, shadowState, tintState, iconState,
            // labelState, hintState, badgeState, dividerState, overlayState, cursorState,
            // gestureState, animationState and motionState are passed to the handler but are not
            // in the check above, so a change to them alone keeps the old handler.
            if (changed || loginHandler == empty) {
                loginHandler = new LoginSyncHandler(contentState, titleState, this.marginState, this.paddingState, this.subtitleState, this.itemList, this.scopeHolder, this.footerState, this.borderState, this.shadowState, this.tintState, this.iconState, this.labelState, this.hintState, this.badgeState, this.loadingState, this.errorState, this.emptyState, this.refreshState, this.retryState, this.searchState, this.filterState, this.selectionState, this.dividerState, this.overlayState, this.cursorState, this.gestureState, this.visibleState, this.enabledState, this.focusState, this.animationState, this.motionState, this.stateHolder);
                composer.g0(loginHandler);
            }
            // countValue is read from titleState, and the handler goes in as the Function1
            // argument.
            StudyScreenKt.LoginPanel(pending, countValue, this.sessionKey, function1, action, action2, (Function1)loginHandler, composer, 27648);
        }
        else {
            composer.R();
        }
        return ry3.a;
    }
}
