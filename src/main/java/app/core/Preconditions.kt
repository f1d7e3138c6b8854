package app.core

/** Precondition failures (require / check). */
object Preconditions {
    /** require(false) { message }. */
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    /** check(false) { message } (Compose's throwIllegalStateException): IllegalStateException(message). */
    @JvmStatic
    fun checkState(message: String) {
        throw IllegalStateException(message)
    }
}
