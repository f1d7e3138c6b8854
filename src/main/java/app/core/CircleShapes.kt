package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** CircleShape. */
object CircleShapes {
    @JvmField val circle: RoundedCornerShape = CircleShape

    /** The same CircleShape under the name ChatScreenLambda reads. */
    @JvmField val CIRCLE: RoundedCornerShape = circle
}
