/*
 * Exposes the shared empty List to Java as a static field.
 */
package app.core

/** kotlin.collections.EmptyList (emptyList()). */
object EmptyListRef {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}
