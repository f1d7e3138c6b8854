package app.core

/** Dp sizes the copied Compose shapes read, as plain dp floats. */
object DensityRes {
    /** Compose's MaxSupportedElevation (30.dp): how far the scroll clip extends past the edges. */
    @JvmField
    val inset: Float = 30f

    /** The same 30.dp under the name the scroll clip shape (SharedHelper.i) reads. */
    @JvmField
    val value: Float = inset
}
