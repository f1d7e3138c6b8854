package cn.juhua.android

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs MainActivity under Robolectric and lets a person use it from a terminal.
 * It prints the screen, then reads commands on standard input and prints the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (Robolectric's default, 320 x 470 dp, cuts the register form's captcha off).
@Config(qualifiers = "w360dp-h780dp")
class Console {
    @Test
    fun use() {
        val screen = Screen()
        println(HELP)
        show(screen)
        while (true) {
            print("> ")
            System.out.flush()
            val line = readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                when (command) {
                    "quit", "exit" -> return
                    "tap" -> screen.tap(rest)
                    "type" -> screen.type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
                    "back" -> screen.back()
                    "press" -> screen.press(rest)
                    "drag" -> screen.drag(rest.substringBeforeLast(' ').trim(), rest.substringAfterLast(' ').toInt())
                    "swipe" -> screen.swipe(rest)
                    "pick" -> screen.answer(*rest.split(' ').filter { it.isNotEmpty() }.map { File(it) }.toTypedArray())
                    "wait" -> {
                        // The app's clock and the real one pass together: the stub backend's cooldowns run on real time.
                        val start = System.currentTimeMillis()
                        repeat((rest.toIntOrNull() ?: 1) * 20) { step ->
                            screen.settle(1)
                            Thread.sleep(maxOf(0L, start + (step + 1) * 50L - System.currentTimeMillis()))
                        }
                    }
                    "allow", "deny" -> screen.answerPermission(command == "allow")
                    "widget" -> println("---- widget ----\n" + screen.widget().joinToString("\n"))
                    "shot" -> File(rest.ifEmpty { "screen.png" }).also { screen.screenshot(it) }.let { println("saved ${it.absolutePath}") }
                    "", "show" -> {}
                    else -> { println(HELP); continue }
                }
            } catch (e: IllegalArgumentException) {
                println(e.message)
            }
            show(screen)
        }
    }

    private var toasts = 0
    private var notifications = emptyList<String>()
    private val crashes = HashSet<String>()

    private fun show(screen: Screen) {
        // A toast shows over the screen for a moment: the latest one since the last command.
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
            println("(toast) " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
        // Activities the app started (a link, a mail app, the share sheet), as the system receives them.
        while (true) {
            val intent = org.robolectric.Shadows.shadowOf(screen.activity.application).nextStartedActivity ?: break
            val inner = intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
            println("(intent) " + listOfNotNull(intent.action, intent.dataString, inner?.let { "with ${it.action} ${it.type ?: ""} ${it.clipData?.getItemAt(0)?.uri ?: ""}" }).joinToString(" "))
        }
        // The notification shade: what the app posted or changed since the last command.
        val posted = org.robolectric.Shadows.shadowOf(screen.activity.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .map { "(notification ${it.channelId}) ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}" }
        posted.filter { it !in notifications }.forEach(::println)
        notifications = posted
        // A crash the app's handler saved (the screen then simply stops responding).
        File(screen.activity.filesDir, "crash_reports").listFiles().orEmpty().sortedBy { it.name }.filter { crashes.add(it.name) }
            .forEach { println("(crash) " + org.json.JSONObject(it.readText()).optString("message")) }
        println("---- screen ----")
        println(screen.text())
        println("----------------")
    }

    companion object {
        const val HELP = "commands: tap TEXT (in the topmost window: a dialog, sheet or menu) | type FIELD = VALUE (FIELD: its number or a text it shows) | press TEXT (long press) | drag TEXT ROWS (a chapter row by its handle) | swipe TEXT (the row showing TEXT, to the left) | back (to the topmost window) | pick [FILE...] (answer the picker or camera; none: cancel) | allow / deny (answer a permission request) | widget (the home-screen widget) | wait [SECONDS] | shot FILE.png | show | quit"

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Console::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
