package cn.juhua.android

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndShowsItsFirstScreen() {
        val screen = Screen()
        assertTrue(screen.text(), screen.lines().isNotEmpty())
    }
}
