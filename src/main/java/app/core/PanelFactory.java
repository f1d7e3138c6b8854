/*
 * Factory interface with one no-argument apply method returning its product.
 */
package app.core;

import app.core.t4;

public interface PanelFactory {
   t4 apply();
}
