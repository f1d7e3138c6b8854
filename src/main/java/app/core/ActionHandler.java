/*
 * Declares an abstract callback that subclasses implement to act on one LinkedEntry.
 */
package app.core;

public abstract class ActionHandler {

   public abstract void handle(LinkedEntry entry);
}
