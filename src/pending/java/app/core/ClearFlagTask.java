package app.core;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearFlagTask extends Lambda implements ActionHandler {
    public final int variant;
    public final FlagState state;

    public ClearFlagTask(int i, FlagState flagState) {
        super(0);
        this.variant = i;
        this.state = flagState;
    }

    @Override // app.core.ActionHandler
    public final Object invoke() {
        // Every variant value has the same effect: state.flag becomes false.
        switch (this.variant) {
            case 0:
                this.state.flag = false;
                return Unit.INSTANCE;
            default:
                this.state.flag = false;
                return Unit.INSTANCE;
        }
    }
}
