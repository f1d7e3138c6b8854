/*
 * Holds fling state for a scroll node, or executor and asset state chosen by platform level,
 * depending on which constructor filled the fields. The fields are typed Any and cast back by each
 * method, so a method works only with the matching constructor. runFling records the start vector
 * and pending vectors in per-axis trackers, converts them to a scroll delta and stops if that
 * delta is negligible. Otherwise it runs a FlingStep through runScroll and hands the tracked or
 * derived velocity to a task launched in the nested-scroll scope. checkFlingBounds waits for the
 * next vector with a timeout.
 */
package app.core

import kotlinx.coroutines.CoroutineScope as TaskScope
import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlingController {

    /**
     * A MotionScope from the first constructor, or an Executor from the second.
     */
    val executor: Any
    val dispatcher: Any
    val data: Serializable?
    var config: Any? = null
    var path: Any? = null
    /**
     * The createChannel result in the first constructor, or a File in the second.
     */
    val velocityTracker: Any
    var velocityPoints: Any? = null
    /**
     * True only while runScroll runs; the finally block clears it even when the scroll throws.
     */
    var busy: Boolean = false

    constructor(b: MotionScope, c: ScrollSettings, d: UiScope, e: FlingCallback) {
        this.executor = b
        this.dispatcher = c
        this.data = d
        this.config = e
        velocityTracker = KotlinSupport.createChannel(Int.MAX_VALUE, 6, null)
        velocityPoints = ByteArrayPool(10)
    }

    constructor(manager: AssetManager, b: Executor, c: InstallCallback, g: String, f: File) {
        this.executor = b
        this.dispatcher = c
        this.path = g
        this.velocityTracker = f
        // Version bytes depend on the platform level; unsupported levels get none.
        val i = Build.VERSION.SDK_INT
        // For example, level 29 selects api28Version, and level 23 leaves data null.
        this.data = if (i >= 31) {
            SharedDefaults.api31Version
        } else {
            when (i) {
                24, 25 -> SharedDefaults.api24Version
                26 -> SharedDefaults.api26Version
                27 -> SharedDefaults.api27Version
                28, 29, 30 -> SharedDefaults.api28Version
                else -> null
            }
        }
    }

    /**
     * Returns null on FileNotFoundException; any other IOException from openFd propagates to the
     * caller.
     */
    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, s: String): FileInputStream? {
        return try {
            manager.openFd(s).createInputStream()
        } catch (ex: FileNotFoundException) {
            val message = ex.message
            if (message != null) {
                message.contains("compressed")
            }
            null
        }
    }

    /**
     * Works only with the second constructor, where executor is an Executor.
     */
    fun sendResult(i: Int, serializable: Serializable?) {
        (executor as Executor).execute(DispatchTask(i, 2, this, serializable))
    }

    fun trackDelta(j: MotionVector) {
        // Both trackers receive a sample at the same time j.time.
        val h = velocityPoints as ByteArrayPool
        val b = j.time
        val a = j.offset
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        (h.first as AxisVelocityTracker).addPoint(Float.fromBits((a shr 32).toInt()), b)
        (h.second as AxisVelocityTracker).addPoint(Float.fromBits((a and 0xffffffffL).toInt()), b)
    }

    companion object {

        /**
         * Converts f to an offset with reverseDelta, scrolls k's motion scope by it, and maps the
         * consumed offset back to a delta through reverseOffset and offsetToDelta.
         */
        fun dispatchDelta(ul: FlingController, k: ScrollTarget, f: Float): Float {
            val b = ul.executor as MotionScope
            val g = b.toOffset(b.reverseDelta(f))
            val a = k.motionScope
            return b.offsetToDelta(b.reverseOffset(MotionScope.performScroll(a, a.scrollScope, g, 1)))
        }

        /**
         * Folds the vectors left to right with combine. It returns null for an empty sequence and
         * the sole vector unchanged when there is only one.
         */
        fun combineVelocities(zr1: Flusher): MotionVector? {
            val m = FlingMapper(21, zr1)
            val u = SequenceSupport.iterator(ProbeSequence(m, null, 2))
            var j: MotionVector? = null
            while (u.hasNext()) {
                val next = u.next()
                var l = next as MotionVector
                if (j != null) {
                    l = (j).combine(l)
                }
                j = l
            }
            return j
        }

        suspend fun checkFlingBounds(
            d: FlingController,
            e: FlingAccumulator,
            f: FlingVelocity,
            g: MotionScope,
            h: FlingAccumulator,
            l: Long
        ): Boolean {
            // A negative timeout returns false without waiting, and a timeout with no vector also
            // returns false. A received vector keeps the previous active flag, refreshes f and
            // resets h. It returns true only when the new delta is not negligible.
            if (l < 0) return false
            val j1 = Timeouts.awaitWithTimeout(l, TimedReceiveLambda(d, null, 5)) as MotionVector?
            return if (j1 != null) {
                val c: Boolean = (e.value as MotionVector).active
                val a: Long = j1.offset
                val b: Long = j1.time
                e.value = MotionVector(a, b, c)
                f.value = g.offsetToDelta(g.reverseOffset(a))
                h.value = SharedDefaults.createState(0.0f, 0.0f, 30)
                d.trackDelta(j1)
                !HitTest.isNegligible(f.value)
            } else false
        }

        suspend fun runFling(
            d: FlingController,
            e: MotionScope,
            a: MotionVector,
            f: Float,
            g: Float
        ) {
            val a2 = FlingAccumulator(0)
            a2.value = a
            // The start vector is tracked before the pending ones, so the trackers see samples in
            // order.
            d.trackDelta(a)

            run {
                val j1 = combineVelocities(d.velocityTracker as Flusher)
                if (j1 != null) {
                    d.trackDelta(j1)
                    a2.value = (a2.value as MotionVector).combine(j1)
                }
            }

            val f1 = FlingVelocity()
            f1.value = e.offsetToDelta(e.reverseOffset((a2.value as MotionVector).offset))
            // A negligible delta returns before busy is set or any task is launched.
            if (HitTest.isNegligible(f1.value)) return

            val a3 = FlingAccumulator(0)
            a3.value = SharedDefaults.createState(0f, 0f, 30)
            val l = FlingStep(f1, a3, a2, f, d, g, e, null)
            d.runScroll(e, l)

            val h1 = d.velocityPoints as ByteArrayPool
            var g1 = VectorMath.pack(
                (h1.first as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (h1.second as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // Without tracked velocity, derive one from the remaining delta.
            if (g1 == 0L) {
                // Example: with a remaining delta of 250, g of 1 and reverseDelta(1) equal to 1,
                // min is 1 and f2 is 1000, packed on the scroll axis.
                val min = Math.min(Math.abs(f1.value) / 100, g)
                val f2 = e.reverseDelta(Math.signum(f1.value)) * min * 1000
                g1 = if (f2 == 0.0f) {
                    0L
                } else if (e.orientation == ScrollOrientation.Horizontal) {
                    VectorMath.pack(f2, 0.0f)
                } else {
                    VectorMath.pack(0.0f, f2)
                }
            }
            val d1 = d.data as UiScope
            val node = d1.receiver as ScrollNode
            // Throws if the nested-scroll scope factory yields no scope.
            val sc = (node.nestedScroll.scopeFactory as ScopeLambda).provide() as TaskScope?
                ?: throw IllegalStateException(
                    "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
                )
            Toaster2.launch(
                sc,
                null,
                DelayedActionLambda(node, g1, null, 2),
                3
            )
        }
    }

    /**
     * Starts FlingStepRunner undispatched in a ScopeTask built on the caller's continuation. It
     * returns Unit whatever the runner produces.
     */
    suspend fun runScroll(m: MotionScope, l: FlingStep): Any {
        this.busy = true
        try {
            val n1 = FlingStepRunner(m, l, null, 19)
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val scope = ScopeTask(cont, cont.context)
                StartSupport.startUndispatched(scope, scope, n1)
            }
        } finally {
            this.busy = false
        }
        return Unit
    }
}
