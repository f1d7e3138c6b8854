package app.core

// Types of StudyScreenKt top-level values that nothing in the code reads.

/** Value type of the state StudyScreenKt.getStoredEntry reads; nothing else uses it, so it has no members. */
interface StoredEntry

/**
 * The values StudyScreenStateAccessors.kt declares as SectionContent / defaultContentColor / PrimaryContent /
 * CardContent / BannerContent (its LazyTextSpec and DpOffset) and BodyStyle (its IdleStateType):
 * R8 left their initialisers among the merged statics, nothing reads them, and the library class
 * behind them can't be told from the arguments alone. This holds the arguments and nothing more;
 * StudyScreenStateAccessors.kt takes it under those names by alias imports (FileIo's LazyTextSpec, a
 * composable lambda, is another thing).
 */
class UnknownStatic private constructor(val arguments: List<Any?>) {
    constructor(kind: Int, index: Int, code: Int, first: Boolean, second: Any?) : this(listOf(kind, index, code, first, second))

    constructor(kind: Int) : this(listOf<Any?>(kind))

    constructor(first: Int, second: Int, name: String, flags: Int) : this(listOf(first, second, name, flags))
}
