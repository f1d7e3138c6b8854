package cn.juhua.android

import app.core.PagePlanEntry
import app.core.PagePlanner
import app.core.PaceInput
import app.core.PlanTask
import org.junit.Assert.assertEquals
import org.junit.Test

/** PagePlanner's rules: the pace a deadline and a budget give, and the review days. */
class PagePlannerTest {
    private fun pace(pages: Int, days: Int, minutes: Int, rounds: Int = 1, fixed: Int = 0, base: Int = 1) =
        PagePlanner.searchPlan(PaceInput(pages, listOf(pages), days, rounds, 100, 3, minutes, 0f, fixed, emptyList<Int>(), base))

    /** The pace finishes in time (ceil(pages / days)); a fixed pace is scaled to the book; the deadline wins over the budget. */
    @Test
    fun paceFollowsTheDeadlineBeforeTheBudget() {
        assertEquals(4, pace(100, 30, 600).pagesPerDay)
        assertEquals(15, pace(300, 100, 600, fixed = 10, base = 200).pagesPerDay)
        // 3 minutes a page and 10 minutes a day afford 3 pages; 40 pages in 10 days need 4.
        assertEquals(4, pace(40, 10, 10).pagesPerDay)
    }

    /** Reviews fall 1, 2, 4, 7, 15 and 30 days after the study day, then every 30 more; intervals are dropped while a day overruns the budget. */
    @Test
    fun reviewDaysAndTheirTrimming() {
        assertEquals(listOf(1, 2, 4, 7, 15, 30, 60), PagePlanner.buildStepSequence(8))
        assertEquals(emptyList<Int>(), PagePlanner.buildStepSequence(1))
        val entries = PagePlanner.groupPages(40, 1, listOf(40), PagePlanner.buildStepSequence(7))
        val firstPage = PlanTask(1, 1, 1)
        val reviewDays = entries.map { it as PagePlanEntry }.filter { firstPage in it.reviewTasks }.map { it.day }
        assertEquals(listOf(1, 2, 4, 7, 15, 30), reviewDays)
        // 3 pages a day at 3 minutes fill a 10-minute day: no review fits.
        assertEquals(emptyList<Int>(), pace(30, 10, 10, rounds = 4).reviewIntervals)
        assertEquals(listOf(1, 2, 4), pace(30, 10, 600, rounds = 4).reviewIntervals)
    }
}
