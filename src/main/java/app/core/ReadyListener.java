/*
 * Callback interface with a single no-argument readiness notification.
 */
package app.core;

public interface ReadyListener {
   void onReady();
}
