/*
 * Abstract Dispatch subclass that passes its index straight to the Dispatch constructor.
 */
package app.core;

public abstract class StateHolderBase extends Dispatch {

    public StateHolderBase(int index) {
        super(index);
    }
}
