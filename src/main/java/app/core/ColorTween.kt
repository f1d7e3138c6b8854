package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color as ComposeColor

/** A tween for colours (the AnimationSpec it wraps). */
class ColorTween(spec: AnimationSpec<ComposeColor>) : AnimationSpec<ComposeColor> by spec
