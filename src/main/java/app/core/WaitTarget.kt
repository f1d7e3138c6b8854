package app.core

/**
 * What WaitTask waits on (an unidentified library fragment; no caller builds one): await(n) waits for
 * n, awaitAtMost(n) waits for at most n, each returning the awaited result.
 */
interface WaitTarget {
    suspend fun await(count: Int): Any?

    suspend fun awaitAtMost(count: Int): Any?
}
