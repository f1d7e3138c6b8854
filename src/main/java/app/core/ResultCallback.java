/*
 * Callback contract that receives a single Outcome through onResult.
 */
package app.core;

public interface ResultCallback {
    void onResult(Outcome result);
}
