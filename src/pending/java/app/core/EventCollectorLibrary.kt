package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Moved unchanged from EventCollector (a member of class EventCollector): a copy of Compose
// DragGestureNode's private drag-event loop (channel, processDragStart/Stop/Cancel are private); nothing calls it.
    suspend fun collect(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            var event: PhaseEvent? = scope.events?.receive()
            val start = event
            // Events that arrive before a PhaseStart are dropped.
            if (start !is PhaseStart) continue
            scope.handleStart(start)
            try {
                // Forwards progress events until a finishing or stopping event arrives
                scope.runPhase { onProgress ->
                    while (true) {
                        // The first pass sees the start event itself, which is skipped.
                        val current = event
                        if (current is ContractPair || current is EmptyBottomSheet) break
                        (current as? ChunkPair)?.let { onProgress(it) }
                        event = scope.events?.receive()
                    }
                }
                // Holds the event that ended the loop.
                when (val last = event) {
                    is ContractPair -> scope.handleFinish(last)
                    is EmptyBottomSheet -> scope.handleStop()
                }
            } catch (e: CancellationException) {
                // Cancellation during a phase is reported as a stop.
                scope.handleStop()
            }
        }
    }
