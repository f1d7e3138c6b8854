@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 Button under the name the first-commit button copies call it by (renderStudyPanel is
 * the TextButton that calls it with no elevation and no border). onClick is the app's no-arg
 * callback; content is the button's RowScope content, a lowered composable lambda.
 */
@Composable
fun AnimatedPanel(
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: kotlin.jvm.functions.Function3<*, *, *, *>,
) {
    @Suppress("UNCHECKED_CAST")
    Button(
        { onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, null,
        ButtonScope.content(asFunction3<Any?>(content)) as @Composable RowScope.() -> Unit,
    )
}

/** The material3 shape tokens by ordinal (ShapeKeyTokens), as the button copies look them up. */
object Listener3Defaults {
    /** The theme shape for the token of ordinal [token], e.g. 4 = CornerFull, the buttons' pill. */
    @Composable
    fun create(token: Int): Shape = ShapeKeyTokens.entries[token].value
}

/** material3 ButtonDefaults for the text button, as the first-commit TextButton copy reads them. */
object PanelDefaults {
    /** ButtonDefaults.textButtonColors() of the given color scheme. */
    fun colors(scheme: ColorScheme): ButtonColors = with(ButtonDefaults) { scheme.defaultTextButtonColors }

    /** ButtonDefaults.TextButtonContentPadding. */
    @JvmField
    val edges: PaddingValues = ButtonDefaults.TextButtonContentPadding
}
