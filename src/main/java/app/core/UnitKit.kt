package app.core

/**
 * The Kotlin stdlib members of this app name; they delegate to ListUtils. (sp is Compose and
 * belongs here too, as a Kotlin member, since it returns a TextUnit.)
 */
object UnitKit {
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = ListUtils.listOfSingle(element)

    @JvmStatic
    fun lastIndex(list: List<*>): Int = ListUtils.lastIndex(list)

    @JvmStatic
    fun throwIndexOverflow() {
        ListUtils.throwIndexOverflow()
    }

    /** value.sp as the packed TextUnit Long the Java Text bridge takes (type Sp = 1 in bits 32-39, the float in bits 0-31). */
    @JvmStatic
    fun sp(value: Int): Long = TextUnits.sp(value)
}
