package app.core

import androidx.compose.material3.ColorScheme

/**
 * material3's ColorScheme under its minified name: fields named by slot position (a primary, b onPrimary,
 * ..., s onSurfaceVariant, ..., w error, x onError), packed. Only the slots callers read.
 */
class h40(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val b: Long = scheme.onPrimary.value.toLong()
    @JvmField val o_3: Long = scheme.onBackground.value.toLong()
    @JvmField val q: Long = scheme.onSurface.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = scheme.error.value.toLong()
    @JvmField val x: Long = scheme.onError.value.toLong()

    // Getters whose slot the code does not show (BookPickerSheet). GUESS: b() the sheet background,
    // g() primary (the "类型" label and the "+" circle), c() onPrimary (the "+" on it), d() onSurface.
    fun b(): Long = scheme.background.value.toLong()
    fun c(): Long = scheme.onPrimary.value.toLong()
    fun d(): Long = scheme.onSurface.value.toLong()
    fun g(): Long = scheme.primary.value.toLong()
}
