package app.core

/** The holder ResetOffsetAnimation springs back: state is its Float AnimationState. */
interface AnimationHolder {
    val state: Any
}
