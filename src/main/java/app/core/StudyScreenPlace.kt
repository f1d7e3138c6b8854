@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) under the name MiscUtils calls, see ContentContainer.spacer. */
fun place(composer: Composer, modifier: Modifier) = ContentContainer.spacer(composer, modifier)
