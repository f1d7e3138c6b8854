package app.core

/** Precondition failures (require / check). */
object Preconditions {
    /** require(false) { message }. */
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
