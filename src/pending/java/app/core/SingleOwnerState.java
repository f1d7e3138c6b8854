package app.core;

/**
 * Bound to one owner, compared by identity. Resolving with any other owner fails the state check,
 * and the value starts as null.
 */
public final class SingleOwnerState extends Ranges {
    public final Owner owner;
    public final StateFlow valueHolder;

    public SingleOwnerState(Owner owner) {
        this.owner = owner;
        this.valueHolder = ChapterPanel.createStateFlow(null);
    }

    @Override // app.core.Ranges
    public final Object resolve(Owner owner) {
        if (owner != this.owner) {
            Preconditions.checkState("Check failed.");
        }
        Object value = this.valueHolder.getValue();
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override // app.core.Ranges
    public final boolean isOwner(Owner owner) {
        return owner == this.owner;
    }
}
