/*
 * Forwards values collected from a ValueStream to a ValueReceiver through a ReceiverCollector.
 */
package app.core

internal class ValueStreamForwarder(
    private val source: ValueStream,
    private val receiver: ValueReceiver
) {
    // 持续收集，不会正常返回
    suspend fun run(): Nothing {
        source.collect(ReceiverCollector(2, receiver))
    }
}
