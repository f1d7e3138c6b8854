/*
 * Callback interface receiving a single boolean visibility flag.
 */
package app.core;

public interface SubUiVisibilityCallback {
   void onSubUiVisibilityChanged(boolean visible);
}
