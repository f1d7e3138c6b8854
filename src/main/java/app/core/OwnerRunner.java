/*
 * Releases the stored owner when perform is called. Both kind values take the same path, so kind
 * does not change the outcome.
 */
package app.core;

public final class OwnerRunner implements ActionCallback2 {
    public final int kind;
    public final ReleasableOwner owner;

    public OwnerRunner(ReleasableOwner releasableOwner, int i) {
        this.kind = i;
        this.owner = releasableOwner;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            case 0:
                this.owner.release();
                return;
            default:
                this.owner.release();
                return;
        }
    }
}
