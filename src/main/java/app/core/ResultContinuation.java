/*
 * A continuation that stores a resumed result and re-enters StateMachine.continueSuspend with
 * itself, keeping saved state and the label between resumptions.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public StateMachine saved;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public ResultContinuation(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark this call as a resume.
        this.label |= 0x80000000;
        return stateMachine.continueSuspend(this);
    }
}
