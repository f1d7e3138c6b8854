/*
 * Function1 used as a DisposableEffect body: each call returns a new OwnerRunner for the same
 * owner. Mode 0 builds variant 0, and every other mode value builds variant 1.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchMapper extends Lambda implements Function1 {
    public final int mode;
    public final SwitchOwner owner;

    public SwitchMapper(SwitchOwner switchMapOwner, int i) {
        super(1);
        this.mode = i;
        this.owner = switchMapOwner;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.mode) {
            case 0:
                DisposableEffectScope it = (DisposableEffectScope) event;
                return new OwnerRunner(this.owner, 0);
            default:
                DisposableEffectScope it2 = (DisposableEffectScope) event;
                return new OwnerRunner(this.owner, 1);
        }
    }
}
