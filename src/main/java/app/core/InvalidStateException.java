/*
 * An IllegalStateException subtype that only carries a message.
 */
package app.core;

public final class InvalidStateException extends IllegalStateException {
   public InvalidStateException(String var1) {
      super(var1);
   }
}
