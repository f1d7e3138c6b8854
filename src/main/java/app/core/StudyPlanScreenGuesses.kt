@file:JvmName("StudyPlanScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** GUESS composable (StyledTextParams), see ActionHandler2Joins.DonutChart; the Long is an ARGB color. */
@Composable
fun DonutChart(fraction: Float, label: String, caption: String, color: Long, modifier: Modifier, size: Float, stroke: Float) =
    ActionHandler2Joins.DonutChart(fraction, label, caption, color, modifier, size, stroke)

/** GUESS composable (ContentLambda2 variant 1), see ActionHandler2Joins.StatRow. */
@Composable
fun StatRow(text: String, language: String, voice: String, durationMs: Long, modifier: Modifier) =
    ActionHandler2Joins.StatRow(text, language, voice, durationMs, modifier)

/** GUESS composable (ChapterActionLambda kind 11), see ChapterActionLambdaJoins.SectionLabel. */
@Composable
fun SectionLabel(label: String) = ChapterActionLambdaJoins.SectionLabel(label)

/** GUESS composable (ChapterActionLambda default kind), see ChapterActionLambdaJoins.SectionTitle. */
@Composable
fun SectionTitle(title: String) = ChapterActionLambdaJoins.SectionTitle(title)
