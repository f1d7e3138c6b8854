@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier), see ContentContainer.spacer. */
fun spacer(composer: Composer, modifier: Modifier) = ContentContainer.spacer(composer, modifier)

/** Spacer(modifier), see ContentContainer.spacer. */
fun addSpacer(composer: Composer, modifier: Modifier) = ContentContainer.spacer(composer, modifier)
