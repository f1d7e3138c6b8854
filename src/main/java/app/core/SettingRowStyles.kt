@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

// The shapes, text size and weight StudyScreenKt.SettingRow reads under these names.

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The settings row's clip shape: the theme's medium shape (GUESS: the row's own value is not in the code). */
object RowShapes {
    @JvmField val rowShape: Shape = Shapes.medium
}

/** The settings row's icon-box clip shape: the theme's small shape (GUESS, as above). */
object IconShapes {
    @JvmField val iconShape: Shape = Shapes.small
}

/** Modifier.clip(shape), see ModifierUtils.clip. */
object ModifierClips {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = ModifierUtils.clip(modifier, shape)
}

/** Text sizes as the packed TextUnit the app's Text takes. */
object TextUnits {
    /** value.sp, packed. */
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}

/** Font weights under the names the settings row reads. */
object TextWeight {
    /** The row icon's weight: SemiBold (GUESS: the value is not in the code). */
    @JvmField val iconWeight: FontWeight = FontWeights.semiBold

    /** The selected question type's label (GUESS: SemiBold, as iconWeight; the value is not in the code). */
    @JvmField val emphasized: FontWeight = FontWeights.semiBold

    /** The answer feedback line's weight (ComposableLambda2 kind 3): emphasized's (GUESS). */
    @JvmField val EMPHASIS: FontWeight = FontWeights.semiBold

    /** The other question types' labels: Normal. */
    @JvmField val regular: FontWeight = FontWeights.normal
}
