package app.core

/** kotlin.Result boxing as the minified frames do it (new Result(value)): Java cannot call Result.box-impl. */
object ResultBoxing {
    /** The boxed kotlin.Result whose underlying value is [value] (a value, or a failure from runCatching). */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
