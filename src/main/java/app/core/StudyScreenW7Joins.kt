@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

/** kotlin.Result throwOnFailure on a suspend lambda resume value (StoreCoroutineBlock). */
fun m1(result: Any?) {
    Helpers.throwOnFailure(result)
}
