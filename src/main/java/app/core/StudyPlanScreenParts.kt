@file:JvmName("StudyPlanScreenKt")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableState

// The plan page's small helpers that StudyPlanSaver and StudyPlanSummaryBuilder call
// (StudyPlanScreen.kt holds the page itself).

/** The state's value as a Long (the deadline in epoch milliseconds). */
fun readLong(state: MutableState<*>): Long = (state.value as Number).toLong()

/**
 * The number of passes of a plan that fit up to [deadline], at most [rounds]. GUESS: the review
 * gaps of [rounds] passes (PagePlanner.buildStepSequence) lose their longest one while it leaves
 * fewer than half the days (at least one) for learning, as StudyPlanSaver trims them; the passes
 * are the gaps left plus the first reading. Days are counted as StudyPlanSaver counts them
 * (calendar days from today to the deadline, at least 1).
 */
fun computeRoundCount(rounds: Int, deadline: Long): Int {
    val days = maxOf(1, SharedHelpers.daysBetween(System.currentTimeMillis(), deadline))
    val minLearnDays = maxOf(1, days / 2)
    var gaps: List<Int> = PagePlanner.buildStepSequence(rounds).map { (it as Number).toInt() }
    while (gaps.isNotEmpty() && days - gaps.last() < minLearnDays) {
        gaps = gaps.dropLast(1)
    }
    return gaps.size + 1
}
