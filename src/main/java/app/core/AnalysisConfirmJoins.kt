package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(radius.dp) under the caller's name. */
object RoundedShapes {
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** Modifier.clip(shape) under the caller's name. */
object ClipSupport {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** The analysis-confirm dialog's button labels (GUESS texts: 确认 / 取消). */
object ButtonLabels {
    @JvmField val confirm: @Composable () -> Unit = { Text("确认") }
    @JvmField val cancel: @Composable () -> Unit = { Text("取消") }
}

/**
 * material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation) { content } with packed colours;
 * content is any composable lambda (Java passes a ComposableLambda).
 */
object SurfaceComposables {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier, shape: Shape, color: Long,
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
        tonalElevation: Float = 0f, shadowElevation: Float = 0f, content: Any
    ) {
        @Suppress("UNCHECKED_CAST")
        Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp,
            content = content as @Composable () -> Unit)
    }
}

/** Bridges for the lowered Java of the analysis-confirm dialog (Widgets.button / outlinedButton, ConfirmDialogs.border). */
object AnalysisConfirmJoins {
    /** material3 Button(onClick, modifier, enabled, shape, colors, elevation) { content }. */
    @JvmStatic
    @Composable
    fun button(onClick: Action, modifier: Modifier, enabled: Boolean = true, shape: Shape? = null,
               colors: ButtonColors? = null, elevation: ButtonElevation? = null, content: @Composable () -> Unit) {
        Button({ onClick.a() }, modifier, enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
            elevation ?: ButtonDefaults.buttonElevation()) { content() }
    }

    /** material3 OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding) { content }. */
    @JvmStatic
    @Composable
    fun outlinedButton(onClick: Action, modifier: Modifier, enabled: Boolean = true, shape: Shape? = null,
                       colors: ButtonColors? = null, elevation: ButtonElevation? = null,
                       border: androidx.compose.foundation.BorderStroke? = null,
                       contentPadding: androidx.compose.foundation.layout.PaddingValues? = null, content: @Composable () -> Unit) {
        OutlinedButton({ onClick.a() }, modifier, enabled, shape ?: ButtonDefaults.outlinedShape,
            colors ?: ButtonDefaults.outlinedButtonColors(), elevation,
            border ?: ButtonDefaults.outlinedButtonBorder(enabled), contentPadding ?: ButtonDefaults.ContentPadding) { content() }
    }

    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** GUESS (LayoutHelpers.spacedFullWidth): a Spacer of the given height, then fillMaxWidth(fraction) of the modifier. */
    @JvmStatic
    @Composable
    fun spacedFullWidth(spacerModifier: Modifier, height: Float, modifier: Modifier, fraction: Float): Modifier {
        Spacer(spacerModifier.height(height.dp))
        return modifier.fillMaxWidth(fraction)
    }
}
