package app.core

import androidx.compose.material3.ColorScheme

/**
 * material3's ColorScheme under its minified name: fields named by slot position (a primary, b onPrimary,
 * ..., s onSurfaceVariant, ..., w error, x onError), packed. Only the slots callers read.
 */
class h40(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val b: Long = scheme.onPrimary.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = scheme.error.value.toLong()
    @JvmField val x: Long = scheme.onError.value.toLong()
}
