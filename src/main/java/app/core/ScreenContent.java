/*
 * Composes one LoginPanel from a large set of state holders passed in once through the
 * constructor. Each pass reads pendingState and a count derived from titleState. It then takes
 * four callbacks from the composer's remembered slots, building each only when its slot is empty
 * or its keys have changed. These callbacks go with sessionKey to StudyScreenKt.LoginPanel. Most
 * constructor fields are not read here directly but are forwarded into LoginSyncHandler.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements Function2
{
    public final long sessionKey;
    public final Action contentState;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState footerState;
    public final List itemList;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState emptyState;
    public final MutableState refreshState;
    public final MutableState retryState;
    public final MutableState searchState;
    public final MutableState filterState;
    public final MutableState selectionState;
    public final CoroutineScope scopeHolder;
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final MutableState focusState;
    public final PlanInput stateHolder;
    public final MutableState pendingState;
    public final MutableState progressState;
    public final MutableState sortState;
    public final MutableState paddingState;
    public final MutableState marginState;
    public final MutableState borderState;
    public final MutableState shadowState;
    public final MutableState tintState;
    public final MutableState iconState;
    public final MutableState labelState;
    public final MutableState hintState;
    public final MutableState badgeState;
    public final MutableState dividerState;
    public final MutableState overlayState;
    public final MutableState cursorState;
    public final MutableState gestureState;
    public final MutableState animationState;
    public final MutableState motionState;
    
    public ScreenContent(final long sessionKey, final Action contentState, final MutableState titleState, final MutableState subtitleState, final MutableState footerState, final List itemList, final MutableState loadingState, final MutableState errorState, final MutableState emptyState, final MutableState refreshState, final MutableState retryState, final MutableState searchState, final MutableState filterState, final MutableState selectionState, final CoroutineScope scopeHolder, final MutableState visibleState, final MutableState enabledState, final MutableState focusState, final PlanInput stateHolder, final MutableState pendingState, final MutableState progressState, final MutableState sortState, final MutableState paddingState, final MutableState marginState, final MutableState borderState, final MutableState shadowState, final MutableState tintState, final MutableState iconState, final MutableState labelState, final MutableState hintState, final MutableState badgeState, final MutableState dividerState, final MutableState overlayState, final MutableState cursorState, final MutableState gestureState, final MutableState animationState, final MutableState motionState) {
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
    
    /**
     * o is the Composer and o2 the changed flags as an int; the method returns Unit whether it
     * composes or skips.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // With flags whose low two bits are 2, such as 2 or 6, shouldExecute receives false and
        // the body runs only if it still returns true; any other low bits pass true.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // Reading pendingState during composition ties this group to that state, so a new
            // value triggers recomposition.
            final Object pending = this.pendingState.getValue();
            final MutableState titleState = this.titleState;
            final int countValue = StudyScreenKt.getCountValue(titleState);
            // remembered values are created once and then reused from the composer
            Object progressSetter = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (progressSetter == empty) {
                // progressSetter and sortUpdater have no keys, so the objects built on the first
                // pass stay with the group even if different progressState or sortState instances
                // are passed later.
                progressSetter = new StateSetter(this.progressState, 19);
                composer.updateRememberedValue(progressSetter);
            }
            final Function1 function1 = (Function1)progressSetter;
            // Remembered slots are matched by position, so adding, removing or reordering any of
            // these four blocks would hand each block another block's stored object.
            Object sortUpdater = composer.rememberedValue();
            if (sortUpdater == empty) {
                sortUpdater = new SettingsUpdater(12, this.sortState, false);
                composer.updateRememberedValue(sortUpdater);
            }
            final Action action = (Action)sortUpdater;
            final Action contentState = this.contentState;
            // dimensionAction is rebuilt only when contentState changes; a change in paddingState
            // alone keeps the old DimensionAction.
            final boolean contentChanged = composer.changed(contentState);
            Object dimensionAction = composer.rememberedValue();
            if (contentChanged || dimensionAction == empty) {
                dimensionAction = new DimensionAction(this.contentState, this.paddingState, 0);
                composer.updateRememberedValue(dimensionAction);
            }
            final Action action2 = (Action)dimensionAction;
            // The non-short-circuit | runs every changed call on each pass, so all 19 inputs are
            // compared every time; || would skip the remaining calls once one change was found.
            final boolean changed = composer.changedInstance(AppContext.a) | composer.changed(titleState) | composer.changed(contentState) | composer.changed(this.subtitleState) | composer.changed(this.footerState) | composer.changedInstance(this.itemList) | composer.changed(this.loadingState) | composer.changed(this.errorState) | composer.changed(this.emptyState) | composer.changed(this.refreshState) | composer.changed(this.retryState) | composer.changed(this.searchState) | composer.changed(this.filterState) | composer.changed(this.selectionState) | composer.changedInstance(this.scopeHolder) | composer.changed(this.visibleState) | composer.changed(this.enabledState) | composer.changed(this.focusState) | composer.changedInstance(this.stateHolder);
            Object loginHandler = composer.rememberedValue();
            // LoginSyncHandler receives 33 arguments, more than the 19 keys, so states such as
            // marginState, borderState or motionState reach it, but a change in one of them alone
            // does not rebuild it.
            if (changed || loginHandler == empty) {
                loginHandler = new LoginSyncHandler(contentState, titleState, this.marginState, this.paddingState, this.subtitleState, this.itemList, this.scopeHolder, this.footerState, this.borderState, this.shadowState, this.tintState, this.iconState, this.labelState, this.hintState, this.badgeState, this.loadingState, this.errorState, this.emptyState, this.refreshState, this.retryState, this.searchState, this.filterState, this.selectionState, this.dividerState, this.overlayState, this.cursorState, this.gestureState, this.visibleState, this.enabledState, this.focusState, this.animationState, this.motionState, this.stateHolder);
                composer.updateRememberedValue(loginHandler);
            }
            // sortUpdater and dimensionAction are held as Action and passed as Function0, and
            // loginHandler is passed as Function1.
            StudyScreenKt.LoginPanel(pending, countValue, this.sessionKey, function1, (Function0) action, (Function0) action2, (Function1)loginHandler, composer, 27648);
        }
        else {
            // Skipping keeps this group's previous output and touches no remembered value.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
