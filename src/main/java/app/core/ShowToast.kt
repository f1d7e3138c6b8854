/*
 * Passes message to Toaster2.show and returns whatever it returns.
 */
package app.core

fun showToast(message: String) = Toaster2.show(message)
