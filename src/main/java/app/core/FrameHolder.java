/*
 * A BaseItem, marked as a NodeTrait, that carries a mutable Payload reference.
 */
package app.core;

public final class FrameHolder extends BaseItem implements NodeTrait {
   public Payload payload;
}
