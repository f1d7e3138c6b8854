package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * The clickable node whose press interactions ChapterSuspendTask emits (Compose's
 * AbstractClickableNode, whose interactionSource is internal): events is its interaction source,
 * null when it has none.
 */
interface PressOwner {
    val events: MutableInteractionSource?
}
