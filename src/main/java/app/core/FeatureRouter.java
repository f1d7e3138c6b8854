/*
 * Routes a tapped FeatureItem to the UI state it should open by matching the item's id against a
 * fixed set of strings. All states come in through the constructor, so invoke acts only by writing
 * to them, directly or through StudyScreenKt setters, and then returns Unit. Many features require
 * planSource to hold a value and otherwise raise gateState instead. big-question and upload also
 * require AuthUtils.hasToken on AppContext.a, and without it they go to exitState and
 * upgradeState.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class FeatureRouter implements Function1
{
    /**
     * Its value must be a Number, because invoke casts it before comparing it as a float.
     */
    public final State featureFlag;
    public final MutableState booksState;
    public final MutableState exitState;
    public final MutableState feedbackState;
    public final MutableState practiceState;
    /**
     * planSource gates most features: a null value means there is no plan, and planState receives
     * its value when plan is opened.
     */
    public final MutableState planSource;
    public final MutableState gateState;
    public final MutableState planState;
    public final Action ttsAction;
    public final MutableState exportState;
    public final MutableState webExportState;
    public final MutableState searchState;
    public final MutableState mistakeState;
    public final MutableState feedbackFlag;
    public final MutableState upgradeState;
    public final MutableState bigQuestionState;
    public final MutableState uploadState;
    
    public FeatureRouter(final State featureFlag, final MutableState booksState, final MutableState exitState, final MutableState feedbackState, final MutableState practiceState, final MutableState planSource, final MutableState gateState, final MutableState planState, final Action ttsAction, final MutableState exportState, final MutableState webExportState, final MutableState searchState, final MutableState mistakeState, final MutableState feedbackFlag, final MutableState upgradeState, final MutableState bigQuestionState, final MutableState uploadState) {
        super();
        this.featureFlag = featureFlag;
        this.booksState = booksState;
        this.exitState = exitState;
        this.feedbackState = feedbackState;
        this.practiceState = practiceState;
        this.planSource = planSource;
        this.gateState = gateState;
        this.planState = planState;
        this.ttsAction = ttsAction;
        this.exportState = exportState;
        this.webExportState = webExportState;
        this.searchState = searchState;
        this.mistakeState = mistakeState;
        this.feedbackFlag = feedbackFlag;
        this.upgradeState = upgradeState;
        this.bigQuestionState = bigQuestionState;
        this.uploadState = uploadState;
    }
    
    /**
     * Casts its argument to FeatureItem without a check. An id not listed below, or any tap while
     * featureFlag is under the threshold, leaves every state untouched.
     */
    @Override
    public Object invoke(final Object o) {
        final FeatureItem feature = (FeatureItem)o;
        // features only react once the animation has almost finished
        if (((Number)this.featureFlag.getValue()).floatValue() >= 0.99f) {
            final String id = feature.id;
            // The switch on hashCode is confirmed with equals, so an id whose hash matches but
            // whose text differs reaches break and does nothing.
            switch (id.hashCode()) {
                case 3443497: {
                    // For plan, a null planSource raises gateState; otherwise the current plan
                    // value is copied across, so a non-null plan P leaves planState holding P.
                    if (id.equals("plan")) {
                        if (this.planSource.getValue() == null) {
                            StudyScreenKt.setSelected(this.gateState, true);
                            break;
                        }
                        this.planState.setValue(this.planSource.getValue());
                        break;
                    }
                    break;
                }
                case 115187: {
                    // tts tests the condition the other way round but follows the same rule: with
                    // a plan it runs ttsAction.a(), without one it raises gateState.
                    if (id.equals("tts")) {
                        if (this.planSource.getValue() != null) {
                            this.ttsAction.a();
                            break;
                        }
                        StudyScreenKt.setSelected(this.gateState, true);
                        break;
                    }
                    break;
                }
                case -134589100: {
                    if (id.equals("search-content")) {
                        this.searchState.setValue(true);
                        break;
                    }
                    break;
                }
                case 400876051: {
                    // big-question needs a token but no plan; without a token it sets the answer
                    // flag on exitState and opens upgradeState instead.
                    if (id.equals("big-question")) {
                        if (AuthUtils.hasToken(AppContext.a)) {
                            this.bigQuestionState.setValue(true);
                            break;
                        }
                        StudyScreenKt.setAnswerFlag(this.exitState, true);
                        this.upgradeState.setValue(true);
                        break;
                    }
                    break;
                }
                case 93921962: {
                    if (id.equals("books")) {
                        this.booksState.setValue(true);
                        break;
                    }
                    break;
                }
                case -191501435: {
                    // feedback writes feedbackFlag, while recharge further down writes
                    // feedbackState; these are two separate states passed in separately.
                    if (id.equals("feedback")) {
                        this.feedbackFlag.setValue(true);
                        break;
                    }
                    break;
                }
                case -309425751: {
                    // profile only sets the answer flag on exitState, the same call used for taps
                    // made without a token.
                    if (id.equals("profile")) {
                        StudyScreenKt.setAnswerFlag(this.exitState, true);
                        break;
                    }
                    break;
                }
                case -789050291: {
                    // web-export, export, mistake-review and practice share one pattern: a null
                    // planSource raises gateState, otherwise their own state is set to true.
                    if (id.equals("web-export")) {
                        if (this.planSource.getValue() == null) {
                            StudyScreenKt.setSelected(this.gateState, true);
                            break;
                        }
                        this.webExportState.setValue(true);
                        break;
                    }
                    break;
                }
                case -838595071: {
                    if (id.equals("upload")) {
                        // upload checks the token before the plan. With no token it goes to
                        // upgrade whatever planSource holds, with a token but no plan it raises
                        // gateState, and only with both does it set uploadState.
                        if (AuthUtils.hasToken(AppContext.a)) {
                            if (this.planSource.getValue() == null) {
                                StudyScreenKt.setSelected(this.gateState, true);
                                break;
                            }
                            StudyScreenKt.setEnabledFlag(this.uploadState, true);
                            break;
                        }
                        StudyScreenKt.setAnswerFlag(this.exitState, true);
                        this.upgradeState.setValue(true);
                        break;
                    }
                    break;
                }
                case -1289153612: {
                    if (id.equals("export")) {
                        if (this.planSource.getValue() == null) {
                            StudyScreenKt.setSelected(this.gateState, true);
                            break;
                        }
                        this.exportState.setValue(true);
                        break;
                    }
                    break;
                }
                case -2069420889: {
                    if (id.equals("mistake-review")) {
                        // For example, mistake-review tapped before any plan exists raises
                        // gateState and leaves mistakeState as it was.
                        if (this.planSource.getValue() == null) {
                            StudyScreenKt.setSelected(this.gateState, true);
                            break;
                        }
                        this.mistakeState.setValue(true);
                        break;
                    }
                    break;
                }
                case -806191449: {
                    if (id.equals("recharge")) {
                        this.feedbackState.setValue(true);
                        break;
                    }
                    break;
                }
                case -1405517509: {
                    if (id.equals("practice")) {
                        if (this.planSource.getValue() == null) {
                            StudyScreenKt.setSelected(this.gateState, true);
                            break;
                        }
                        this.practiceState.setValue(true);
                        break;
                    }
                    break;
                }
            }
        }
        // Every write above stores true or the plan value; invoke never clears a state.
        return Unit.INSTANCE;
    }
}
