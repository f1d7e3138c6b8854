/*
 * Extends qk0 with a default o0 that does nothing and an abstract m that takes an on1.
 */
package o;

public interface lp0 extends qk0 {
   default void o0() {
   }

   void m(on1 scope);
}
