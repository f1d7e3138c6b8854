package app.core

/** String building helpers (the compiler's StringBuilder chains for string templates). */
object StringKit {
    /** "$prefix$value$suffix". */
    @JvmStatic
    fun wrapInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** StringBuilder(prefix).append(first).append(middle).append(second).append(suffix). */
    @JvmStatic
    fun buildRange(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /** text repeated count times (kotlin.text.repeat). */
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)
}
