/*
 * CoroutineTask4's class, moved out of CoroutineTask4.kt unchanged (not compiled). Nothing in the
 * build constructs CoroutineTask4 (its kinds 13 and 14 live on in src/main as localTtsRefund and
 * runSleepTimer; kind 11's StudyTaskLambda label is in StudyTaskLambdaLibrary.java), and its other
 * kinds name types the first commit does not have (Session2, UiHost, FrameLoop, ServiceScope,
 * PipeSource, PointerInputNode, AudioEngine, TtsController, Processor ...).
 */
package app.core

import android.os.Handler
import app.core.StudyApi.Companion as ApiClient
import app.core.HttpResponse as HttpResponse2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.EOFException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.coroutineContext

class CoroutineTask4(
    private val kind: Int,
    private var step: Int,
    private var input: Any?
) {
    suspend fun run(arg: Any?): Any? {
        return when (kind) {
        0 -> {
            (input as Session2).let { sessionRef ->
                val config = LocalLookup.read(sessionRef, TimeKey.timing) as TimingConfig
                val timeout = config.delayMillis()
                delay(timeout)
                sessionRef.onTimeout?.invoke()
            }
            Unit
        }
        1 -> {
            (input as UiHost).let { hostRef ->
                val failure = Counter2(0)
                val success = Counter2(0)
                val done = Counter2(0)
                hostRef.source.flow.collect(ParallelTask(failure, success, done, hostRef, 3))
            }
        }
        2 -> {
            (input as WorkItem).let { itemRef ->
                WorkRunner.execute(itemRef, null)
            }
            Unit
        }
        3 -> {
            (input as FrameLoop).let { loopRef ->
                // Wait for a signal, then redraw the target on the next frame, forever.
                while (true) {
                    loopRef.signals?.receive()
                    if (loopRef.target != null) {
                        FrameClocks.forContext(coroutineContext)
                            .awaitFrame(MillisFrameAdapter(DispatchMode.onFrameMillis, 0))
                        loopRef.target?.let { (it as FrameTarget).refresh() }
                    }
                }
            }
        }
        4 -> {
            (input as CoroutineScope).let { scope ->
                while (scope.coroutineContext.isActive) {
                    FrameClocks.forContext(coroutineContext).awaitFrame(DispatchMode.onFrameNanos)
                }
            }
            Unit
        }
        5 -> {
            (input as FlingController).let { controller ->
                coroutineScope(Task(controller.channel as SignalChannel, null, 17))
            }
        }
        6 -> {
            (input as ServiceScope).let { context ->
                try {
                    // Throws if the context has no Job; the finally block still stops every worker
                    // and shuts its executor down, even on cancellation.
                    context.jobContext[Job]!!.join()
                } finally {
                    for ((_, infraEntry) in context.workers.entries) {
                        infraEntry.worker.stop()
                        (infraEntry.executorRef.get() as ThreadPoolExecutor).shutdown()
                    }
                }
            }
            Unit
        }
        7 -> {
            (input as PipeSource).let { pipe ->
                val upstream = pipe.source
                val buffer_src = pipe.buffer
                var read = 0L
                // Reads until the buffer holds at least step bytes or the source ends; read starts
                // at 0 so the loop runs at least once unless the buffer is already full.
                while (Buffers.size(buffer_src) < step && read >= 0L) {
                    // Preset to -1 so an EOFException counts as end of stream, the same as read
                    // returning -1.
                    read = -1L
                    try {
                        read = upstream.read(buffer_src, Long.MAX_VALUE)
                    } catch (_: EOFException) {
                    }
                }
                // Only a real end of stream closes the pipe; reaching step bytes leaves it open.
                if (read == -1L) {
                    upstream.close()
                    pipe.listener.onClosed()
                    pipe.state = ClosedState(null)
                }
            }
            Unit
        }
        8 -> {
            (input as ConfigHolder2).let { context ->
                Collector2(6, context.state).collect(NoopCollector.instance)
            }
            Unit
        }
        9 -> {
            (input as PointerInputNode).let { node ->
                with(node.pointerInputHandler) { node.invoke() }
            }
            Unit
        }
        10 -> {
            // The page load is launched in AppScope, so it is not cancelled when this coroutine
            // is.
            delay(4000L)
            val pageLoadSuspendTask = PageLoadSuspend(input as AppContext, null)
            AppScope.scope.launch(block = pageLoadSuspendTask)
            Unit
        }
        11 -> {
            (input as AudioEngine).let { engine ->
                coroutineScope(StudyTaskLambda(engine, null, 1))
            }
            Unit
        }
        12 -> {
            (input as TtsController).let { context ->
                val buffer = ItemBuffer()
                context.source.flow.collect(BufferCollector(buffer, 2, context))
            }
        }
        13 -> {
            localTtsRefund(step, input)
        }
        14 -> {
            runSleepTimer(input)
        }
        else -> {
            (input as Processor).process()
        }
        }
    }
}
