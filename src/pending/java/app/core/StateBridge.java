/*
 * Local-value lookup that answers for exactly one key, BridgeKeys.STATE_KEY, taking the value from
 * holder's current state. holder must be set before get or contains is called.
 */
package app.core;

public final class StateBridge extends Ranges {

    public LocalStateOwner holder;

    @Override
    public final Object get(LocalKey key) {
        LocalStateOwner owner = this.holder;
        // getClass on a null holder throws NullPointerException, so an unset holder fails here.
        owner.getClass();
        Object stateKey = BridgeKeys.STATE_KEY;
        // Only the single supported key may be read
        if (key != stateKey) {
            CheckFailures.fail("Check failed.");
        }
        return (LocalValue) owner.current.getValue();
    }

    @Override
    public final boolean contains(LocalKey key) {
        this.holder.getClass();
        // Only the identical STATE_KEY object is reported as present.
        return key == BridgeKeys.STATE_KEY;
    }
}
