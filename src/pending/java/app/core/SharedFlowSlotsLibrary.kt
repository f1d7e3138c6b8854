package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.BufferOverflow
import app.core.pl3

/**
 * Slot storage for the collectors of a shared flow, with a lazily created subscription counter.
 */
abstract class SharedFlowSlots {

    var slots: Array<AbstractSharedFlowSlot<Any>?>? = null
    var slotsInUse: Int = 0

    // Index where the search for a free slot starts next time
    var nextIndex: Int = 0

    // null until the subscription count is requested
    var subscriptionCountState: pl3? = null

    /**
     * The slot is taken under the lock; the counter is updated after leaving it.
     */
    fun acquireSlot(): AbstractSharedFlowSlot<Any> {
        val slot: AbstractSharedFlowSlot<Any>
        val subscriptionCount: pl3?
        synchronized(this) {
            // Lazily create the slots array and double it when every slot is in use
            val current = slots
            val curSlots = when {
                current == null -> createSlotArray().also { slots = it }
                // Example: size 2 with 2 in use grows to size 4; the new null entries get slots on
                // demand.
                slotsInUse >= current.size -> current.copyOf(current.size * 2).also { slots = it }
                else -> current
            }
            var index = nextIndex
            var candidate: AbstractSharedFlowSlot<Any>
            // The search wraps to index 0 at the end, and nextIndex resumes just past the taken
            // slot.
            do {
                candidate = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
            } while (!candidate.allocateLocked(this))
            slot = candidate
            nextIndex = index
            slotsInUse++
            subscriptionCount = subscriptionCountState
        }
        subscriptionCount?.w(1)
        return slot
    }

    fun freeSlot(slot: AbstractSharedFlowSlot<Any>) {
        val subscriptionCount: pl3?
        val slotsToResume: Array<Continuation<Unit>?>
        synchronized(this) {
            slotsInUse--
            subscriptionCount = subscriptionCountState
            // Start the search from the beginning once no slot is in use
            if (slotsInUse == 0) {
                nextIndex = 0
            }
            slotsToResume = slot.freeLocked(this)
        }
        // Continuations from freeLocked are resumed after the lock is released; null entries are
        // skipped.
        for (cont in slotsToResume) {
            cont?.resumeWith(Result.success(Unit))
        }
        subscriptionCount?.w(-1)
    }

    fun getSubscriptionCount(): pl3 {
        synchronized(this) {
            // Created on first request and given the slotsInUse count of that moment.
            return subscriptionCountState ?: pl3(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.q(slotsInUse)
                subscriptionCountState = it
            }
        }
    }

    abstract fun createSlot(): AbstractSharedFlowSlot<Any>

    abstract fun createSlotArray(): Array<AbstractSharedFlowSlot<Any>?>
}
