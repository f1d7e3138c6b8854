/*
 * Registry interface for adding and removing menu provider objects.
 */
package app.core;

import app.core.u12;

public interface MenuProviderHost {
   void addMenuProvider(u12 provider);

   void removeMenuProvider(u12 provider);
}
