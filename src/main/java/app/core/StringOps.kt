package app.core

/** Kotlin text functions under the app's name. */
object StringOps {
    /** text.take(n). */
    @JvmStatic
    fun take(n: Int, text: String): String = text.take(n)

    /** text.trim(). */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** text.isBlank(). */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
