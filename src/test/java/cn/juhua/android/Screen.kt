package cn.juhua.android

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.TextView
import cn.juhua.android.widget.QuizWidgetReceiver
import app.core.AppContext
import app.core.ChapterStore
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The touch screen of the host: reads what MainActivity's windows show and acts on it as a finger would. */
class Screen {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        open += this
        // Robolectric's MediaPlayer plays only what it has media info for: each audio file plays a second.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        settle()
    }

    companion object {
        private val open = ArrayList<Screen>()

        /** A new user [name] registered through the account panel, back on the study grid. */
        fun signedIn(name: String): Screen = Screen().apply {
            Backend.accounts
            tap("同意")
            tap("工具箱")
            tap("我的")
            register(name)
            tap("学习")
        }

        /** A signed-in user's home screen with the book 高数 made on the shelf. */
        fun signedInWithBook(name: String): Screen = signedIn(name).apply {
            tap("我的书")
            type("1", "高数")
            tap("创建")
            tap("‹")
        }

        /** A signed-in user's book made from an imported text with two chapters, analysed from the upload panel. */
        fun analysedBook(name: String): Screen = signedInWithBook(name).apply {
            tap("上传资料")
            importFile(File.createTempFile("notes", ".txt").apply {
                writeText("第一章 函数\n函数是两个非空数集之间的对应关系。定义域是自变量的取值范围。值域是函数值的集合。\n第二章 极限\n极限是变量无限接近某个值的趋势。数列极限是极限的一种。函数极限描述自变量变化时函数值的趋势。\n")
            })
            tap("分析")
            // The study task runs on the stub server's clock: wait in real time.
            repeat(900) { if (!org.robolectric.shadows.ShadowToast.getTextOfLatestToast().orEmpty().startsWith("已分成")) { settle(4); Thread.sleep(100) } }
        }

        /**
         * Destroys the test's activities and lets the main looper run dry. Robolectric empties the
         * main looper between tests; a Compose frame still queued then would never run, and Compose's
         * dispatcher, which thinks it is scheduled, would not recompose the next test's screens.
         */
        fun closeAll() {
            // The app keeps the session and the captcha in static state, which outlives a test's application.
            app.core.StudyApi.clearSession(app.core.AppContext)
            app.core.QuizWidgetState.refreshWidgets()
            app.core.SessionManager.reset()
            app.core.ExpiringCache.cachedValue = null
            open.forEach { it.controller.pause().stop().destroy() }
            open.clear()
            // Work still running on the IO threads (a balance fetch) resumes on the main looper: on a
            // slow machine it would post that after the looper is emptied. Run the looper until the
            // workers have been idle a while.
            var idle = 0
            while (idle < 5) {
                Thread.sleep(10)
                val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
                idle = if (busy) 0 else idle + 1
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The app caches preferences statically; the next test's app starts with fresh ones.
            app.core.PrefsCache.clear()
            // FileProvider keeps the first app's folders statically; each test's app has its own.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /** Lets frames, animations and background work run: [steps] rounds of 50 ms of app time. */
    fun settle(steps: Int = 20) {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // Compose measures and lays out what changed, as a screen's next frame would (lazy lists
        // compose their newly visible rows then).
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { composeViews(it) }.forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown windows, the lowest first: a dialog, sheet or menu is a window over the activity's. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && composeViews(it).isNotEmpty() }

    private fun roots(windows: List<View> = windows()): List<SemanticsNode> =
        windows.flatMap { composeViews(it) }
            .map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun composeViews(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(windows: List<View> = windows()): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach { walk(it) }
        }
        roots(windows).forEach { walk(it) }
        return all
    }

    /** The nodes of the topmost window, the only one a finger reaches while a dialog, sheet or menu is open. */
    private fun topNodes(): List<SemanticsNode> = nodes(windows().takeLast(1))

    /** The nodes of the topmost window showing [label] (exact text or description first, then a part of one). */
    private fun shown(label: String): List<SemanticsNode> {
        val top = topNodes()
        val matches = top.filter { it.text() == label || config(it) == label } + top.filter { it.text().contains(label) || config(it).contains(label) }
        if (matches.isNotEmpty()) return matches
        if (nodes().any { it.text().contains(label) || config(it).contains(label) }) throw IllegalArgumentException("\"$label\" lies under a dialog or sheet:\n${text()}")
        throw IllegalArgumentException("no \"$label\" on the screen:\n${text()}")
    }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString(" ") { it.text }

    private fun SemanticsNode.editable(): Boolean = config.getOrNull(SemanticsActions.SetText) != null

    private fun SemanticsNode.field(): String =
        config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""

    private fun fields() = nodes().filter { it.editable() }

    /** Tappable nodes that show no text or description, anywhere inside them (icon buttons). */
    private fun SemanticsNode.unlabeledButton(): Boolean {
        fun labeled(node: SemanticsNode): Boolean =
            node.text().isNotEmpty() || config(node).isNotEmpty() || node.editable() || node.children.any { labeled(it) }
        return config.getOrNull(SemanticsActions.OnClick) != null && !labeled(this)
    }

    private fun buttons() = nodes().filter { it.unlabeledButton() }

    /** The screen as lines: texts, [descriptions], the numbered text fields and [button N] for icon buttons. */
    fun lines(): List<String> {
        val fields = fields()
        val buttons = buttons()
        return nodes().mapNotNull { node ->
            val description = config(node)
            when {
                node.editable() -> "[field ${fields.indexOfFirst { it.id == node.id } + 1}: ${node.field()}${node.text().let { if (it.isEmpty()) "" else " | $it" }}]"
                node.text().isNotEmpty() -> node.text()
                description.isNotEmpty() -> "[$description]"
                node.unlabeledButton() -> "[button ${buttons.indexOfFirst { it.id == node.id } + 1}]"
                else -> null
            }
        }
    }

    private fun config(node: SemanticsNode) =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).joinToString(" ")

    fun text(): String = lines().joinToString("\n")

    /**
     * Taps the node showing [label] (exact text first, then a part of a text or description) in the
     * topmost window, as a finger would: a dialog, sheet or menu lies over the windows below it, and
     * a panel over what it covers. A disabled node is left alone. [last]: the last such node of the window.
     */
    fun tap(label: String, last: Boolean = false) {
        Regex("""\[button (\d+)]""").matchEntire(label)?.let { match ->
            val number = match.groupValues[1].toInt()
            val button = buttons().getOrNull(number - 1) ?: throw IllegalArgumentException("no $label on the screen")
            // The buttons are numbered down the windows, so the topmost window's come last.
            if (number <= buttons().size - topNodes().count { it.unlabeledButton() }) throw IllegalArgumentException("$label lies under a dialog or sheet")
            click(button, label, button)
            return
        }
        // What shows uncovered first: a finger reaches that one.
        val matches = shown(label).sortedBy { it.covered() }
        val shown = (if (last) matches.filter { it.text() == label || config(it) == label }.reversed().sortedBy { it.covered() } else matches)
            .firstOrNull { it.nearest(SemanticsActions.OnClick) != null }
            ?: return touch(matches.first())
        click(shown.nearest(SemanticsActions.OnClick)!!, label, shown)
    }

    /** Whether a node drawn after this one, outside it, lies over the middle of where it shows (a panel over the home). */
    private fun SemanticsNode.covered(): Boolean {
        val later = nodes(listOf(windowOf(this))).dropWhile { it.id != id }.drop(1)
        fun inside(node: SemanticsNode?): Boolean = node != null && (node.id == id || inside(node.parent))
        return !boundsInWindow.isEmpty && later.any { !inside(it) && it.boundsInWindow.contains(boundsInWindow.center) }
    }

    /**
     * Taps [node] where [shown] (it or a text inside it) shows on the screen, as a finger would: what
     * is drawn over it there takes the touch. A node outside the visible screen (a row below the fold)
     * gets its click, as a finger scrolling to it would, unless its list is covered. A disabled node
     * is left alone (a finger's tap then does nothing).
     */
    private fun click(node: SemanticsNode, label: String, shown: SemanticsNode) {
        if (node.config.contains(SemanticsProperties.Disabled)) throw IllegalArgumentException("\"$label\" is disabled: it can't be pressed now")
        val list = generateSequence(shown) { it.parent }.first { !it.boundsInWindow.isEmpty }
        if (list == shown || list.covered()) return touch(list)
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** The window view that shows [node]. */
    private fun windowOf(node: SemanticsNode): View =
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.last { composeViews(it).any { c -> c.semanticsOwner.unmergedRootSemanticsNode.let { r -> findIn(r, node.id) } } }

    /**
     * A finger's tap on the middle of [node] where it shows, held [hold] ms: the gestures time a long
     * press on real time, so a long hold passes on both clocks.
     */
    private fun touch(node: SemanticsNode, hold: Long = 50) {
        val view = windowOf(node)
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, time: Long) {
            val event = android.view.MotionEvent.obtain(start, time, action, node.boundsInWindow.center.x, node.boundsInWindow.center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, start)
        repeat((hold / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (hold > 50) Thread.sleep(50)
        }
        send(android.view.MotionEvent.ACTION_UP, start + hold)
        settle()
    }

    /** Long-presses the node showing [label] where it shows (off the screen: the long click of its nearest parent that takes one). */
    fun press(label: String) {
        val node = nodes().filter { it.text() == label }.minByOrNull { it.covered() } ?: throw IllegalArgumentException("no \"$label\" on the screen:\n${text()}")
        val action = node.nearestAction(SemanticsActions.OnLongClick) ?: throw IllegalArgumentException("\"$label\" can't be long-pressed")
        if (node.boundsInWindow.isEmpty) action().also { settle() } else touch(node, 600)
    }

    /** The [key] action of this node or of its nearest parent that has one (a text inside a button). */
    private fun SemanticsNode.nearestAction(key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): (() -> Boolean)? =
        nearest(key)?.config?.getOrNull(key)?.action

    /** This node or its nearest parent that has the [key] action. */
    private fun SemanticsNode.nearest(key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): SemanticsNode? {
        var node: SemanticsNode? = this
        while (node != null && node.config.getOrNull(key) == null) node = node.parent
        return node
    }

    /** Moves the first slider on the screen to [value], as a finger would. */
    fun slide(value: Float) {
        val slider = nodes().first { it.config.contains(SemanticsActions.SetProgress) }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    /**
     * Drags the chapter row showing [label] by its right-hand handle [rows] rows down (negative: up),
     * as a finger would: down, small moves, up.
     */
    fun drag(label: String, rows: Int) {
        val node = nodes().firstOrNull { it.text() == label } ?: throw IllegalArgumentException("no \"$label\" on the screen:\n${text()}")
        val dy = rows * app.core.ChapterComposablesKt.ItemHeight * activity.resources.displayMetrics.density
        stroke(windowOf(node), node.row().boundsInWindow.right - 30f, node.boundsInWindow.center.y, 0f, dy)
    }

    /** Swipes the row showing [label] (in the topmost window) to the left by half its width, as a finger would. */
    fun swipe(label: String) {
        val node = shown(label).first()
        val row = node.row().boundsInWindow
        stroke(windows().last(), row.center.x, node.boundsInWindow.center.y, -row.width / 2, 0f)
    }

    /** The row (or list) holding this node: its nearest parent nearly as wide as its own parent. */
    private fun SemanticsNode.row(): SemanticsNode {
        var row = this
        while (row.parent != null && row.boundsInWindow.width < row.parent!!.boundsInWindow.width * 0.9f) row = row.parent!!
        return row
    }

    /** A finger's stroke on [view]: down at ([x], [y]), moved by ([dx], [dy]) in 20 small moves 16 ms apart, up. */
    private fun stroke(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val start = android.os.SystemClock.uptimeMillis()
        val steps = 20
        fun send(action: Int, step: Int) {
            val event = android.view.MotionEvent.obtain(start, start + step * 16L, action, x + dx * minOf(step, steps) / steps, y + dy * minOf(step, steps) / steps, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (i in 1..steps) send(android.view.MotionEvent.ACTION_MOVE, i)
        send(android.view.MotionEvent.ACTION_UP, steps + 1)
        settle()
    }

    private fun findIn(node: SemanticsNode, id: Int): Boolean = node.id == id || node.children.any { findIn(it, id) }

    /** Types [value] into a text field: [field] is its number on the screen, or a text it shows. */
    fun type(field: String, value: String) {
        val fields = fields()
        val node = field.toIntOrNull()?.let { fields.getOrNull(it - 1) }
            ?: fields.firstOrNull { it.text().contains(field) || it.field() == field }
            ?: throw IllegalArgumentException("no text field \"$field\"")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    /** The back key, as the system delivers it: to the topmost window, so a dialog or sheet handles it as its code says. */
    fun back() {
        val window = windows().last()
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
            window.dispatchKeyEvent(android.view.KeyEvent(time, time, action, android.view.KeyEvent.KEYCODE_BACK, 0))
        }
        settle()
    }

    /** The code of the captcha the app shows, once its picture has arrived. */
    fun captchaCode(): String {
        repeat(100) {
            Backend.captchaCode((app.core.ExpiringCache.cachedValue as? app.core.Captcha)?.id)?.let { return it }
            settle(2)
        }
        throw IllegalStateException("no captcha on the screen")
    }

    /** The pending files of the current chapter after an import from the upload panel. */
    fun importFile(file: File): List<app.core.PendingFile> {
        tap("添加")
        tap("上传文件")
        answer(file)
        val book = ChapterStore.getCurrentBookId(AppContext)
        fun files() = ChapterStore.getPendingFiles(book, ChapterStore.getCurrentChapterId(AppContext, book), AppContext)
        // The import and the chapter split run in the background; wait until the split has answered.
        repeat(100) { if (files().isEmpty() || files().any { it.chapterDetecting }) settle(10) }
        return files()
    }

    /**
     * Waits, in real time (the work runs on IO threads and the stub server's clock), up to [rounds]
     * tenths of a second until the screen shows [text].
     */
    fun waitFor(text: String, rounds: Int = 100, gone: Boolean = false) {
        repeat(rounds) { if (text().contains(text) == gone) { settle(4); Thread.sleep(100) } }
        assertTrue(text(), text().contains(text) != gone)
    }

    /** Registers [name] through the form and confirms the result dialog, which closes the panel (the account panel open, the stub backend running). */
    fun register(name: String, password: String = "Passw0rd1") {
        tap("没有账号？注册一个")
        type("1", name)
        type("2", password)
        type("3", password)
        type("4", captchaCode())
        tap("注册")
        settle(40)
        tap("确定")
    }

    /** Logs [name] in through the login form (the account panel open and signed out, the stub backend running). */
    fun login(name: String, password: String = "Passw0rd1") {
        type("1", name)
        type("2", password)
        type("3", captchaCode())
        tap("登录")
        settle(40)
    }

    /**
     * Answers the intent the app last started for a result as the system's picker or camera would:
     * the user chose [files] (none: cancelled). Pickers get content URIs of copies the app's file
     * provider serves; the camera writes the first file to the URI the app gave it.
     */
    fun answer(vararg files: File) {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw IllegalArgumentException("no picker or camera is open")
        val intent = started.intent
        if (files.isEmpty()) {
            shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
            settle()
            return
        }
        val result = Intent()
        if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            val output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            activity.contentResolver.openOutputStream(output)!!.use { out -> files[0].inputStream().use { it.copyTo(out) } }
        } else {
            val shared = File(activity.cacheDir, "shared").apply { mkdirs() }
            val uris = files.map {
                val copy = File(shared, it.name).also { copy -> it.copyTo(copy, overwrite = true) }
                FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", copy)
            }
            result.data = uris[0]
            if (uris.size > 1) {
                result.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            }
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result)
        settle()
    }

    private var answeredRequest: Any? = null

    /** Answers the app's last permission request as the system's dialog would: the user [allowed] it or not. */
    fun answerPermission(allowed: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (request == null || request === answeredRequest) throw IllegalArgumentException("no permission request is open")
        answeredRequest = request
        if (allowed) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The system hands the answer back through the activity's dispatch, which also ends the request.
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "dispatchRequestPermissionsResult",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, data),
        )
        settle()
    }

    /** The texts the app's home-screen widget shows, as a launcher draws its views; the first call places it. */
    fun widget(): List<String> {
        val manager = AppWidgetManager.getInstance(activity)
        val id = manager.getAppWidgetIds(ComponentName(activity, QuizWidgetReceiver::class.java)).firstOrNull()
            ?: shadowOf(manager).createWidget(QuizWidgetReceiver::class.java, R.layout.quiz_widget)
        settle()
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(shadowOf(manager).getViewFor(id))
    }

    /** Saves what the windows show as a PNG (drawn by Robolectric's native graphics). */
    fun screenshot(file: File) {
        val views = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        val first = views.first()
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in views) {
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
