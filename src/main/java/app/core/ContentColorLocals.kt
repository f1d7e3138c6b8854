package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3 LocalContentColor, read as a ColorValue (the packed color). */
object ContentColorLocals {
    @JvmField
    val localContentColor: ProvidableCompositionLocal<ColorValue> =
        compositionLocalWithComputedDefaultOf { ColorValue(LocalContentColor.currentValue.value.toLong()) }

    /**
     * A provided value as the real CompositionLocalProvider takes it: a colour box provided to
     * [localContentColor] becomes `LocalContentColor provides` that colour (the local reads it back
     * from there); any other value is unchanged.
     */
    @JvmStatic
    fun toReal(value: ProvidedValue<*>): ProvidedValue<*> =
        if (value.compositionLocal === localContentColor) LocalContentColor provides Color((value.value as b40).a.toULong())
        else value
}
