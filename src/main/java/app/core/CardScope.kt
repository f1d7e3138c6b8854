package app.core

import androidx.compose.foundation.layout.ColumnScope

/**
 * The receiver of a card body (Java lambdas check it as "$this$AuthGroupCard", "$this$GlassCard",
 * "$this$StudyCard"): the card lays its content out in a column.
 */
interface CardScope : ColumnScope

/** The CardScope of a card whose body sits in [column]. */
fun CardScope(column: ColumnScope): CardScope = object : CardScope, ColumnScope by column {}
