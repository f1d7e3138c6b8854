/*
 * Privileged action that reads the property named key. Kind 0 reads a java.security.Security
 * property and any other kind reads a system property; either may return null when the property is
 * unset.
 */
package app.core;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyReader implements PrivilegedAction {
   public final int kind;
   public final String key;

   public PropertyReader(String var1, int var2) {
      this.kind = var2;
      this.key = var1;
   }

   @Override
   public final Object run() {
      switch (this.kind) {
         case 0:
            return Security.getProperty(this.key);
         default:
            return System.getProperty(this.key);
      }
   }
}
