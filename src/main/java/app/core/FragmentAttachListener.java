/*
 * Callback interface taking a single fragment object on attach.
 */
package app.core;

public interface FragmentAttachListener {
   void onAttachFragment(Object fragment);
}
