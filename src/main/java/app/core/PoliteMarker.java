/*
 * Stateless marker whose instances are all equal, share one hash code and print as Polite.
 */
package app.core;

public final class PoliteMarker {
   public final boolean equals(Object var1) {
      return var1 instanceof PoliteMarker;
   }

   public int hashCode() {
      return Integer.hashCode(0);
   }

   public String toString() {
      return "Polite";
   }
}
