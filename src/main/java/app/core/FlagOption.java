/*
 * A BooleanBase built from one flag. Its toString returns the fully qualified class name, not the
 * value.
 */
package app.core;

public final class FlagOption extends BooleanBase {
   public FlagOption(boolean var1) {
      super(var1);
   }

   @Override
   public String toString() {
      String var10000 = FlagOption.class.getName();
      return var10000;
   }
}
