/*
 * Mutable, serializable boolean holder whose toString prints the current value. The int
 * constructor ignores its argument.
 */
package app.core;

import java.io.Serializable;

public final class Flag implements Serializable {
   public boolean value;

   public Flag() {
   }

   public Flag(int marker) {
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
