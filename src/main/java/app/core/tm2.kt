package app.core

import androidx.compose.foundation.shape.CornerSize

/** A corner size of percent % of the shape's smaller side (foundation's CornerSize(percent)). */
class tm2(percent: Int) : CornerSize by CornerSize(percent)
