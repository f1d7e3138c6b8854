/*
 * Single-method callback that receives a target object to initialize.
 */
package app.core;

import app.core.u02;

public interface Initializer {
   void initialize(u02 target);
}
