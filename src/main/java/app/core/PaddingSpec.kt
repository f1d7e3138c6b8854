package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Padding around a list's or grid's content: Compose's PaddingValues. */
typealias PaddingSpec = PaddingValues

/** PaddingValues(start, top, end, bottom) from dp numbers. */
fun PaddingSpec(start: Float, top: Float, end: Float, bottom: Int): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
