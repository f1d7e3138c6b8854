package app.core

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy

// The names SnapshotReadTracker.kt (a copy of the runtime's recompose scope) uses.

/** What a read tracker reports reads to, and marks disposed (the runtime's scope owner role). */
interface SnapshotOwner {
    var disposed: Boolean

    fun invalidate(tracker: SnapshotReadTracker, value: Any?): ReadResult
}

/**
 * The outcome of reporting a read, as the runtime's (internal) InvalidationResult: ignored, or
 * scheduled, deferred or imminent recomposition.
 */
enum class ReadResult { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

/**
 * Where the tracker's group sits (the runtime's Anchor, internal to it); the tracker only holds it
 * and drops it on dispose.
 */
typealias SnapshotRecord = Any

/** A derived state the tracker depends on: its equality policy and its current value. */
interface StateRecord {
    val policy: SnapshotMutationPolicy<Any?>?

    fun currentRecord(): State<Any?>
}

/** The derived states read by the tracker, with the value each had when read. */
typealias DerivedStateRecord = MutableScatterMap<StateRecord, Any?>

/** The policy of a derived state that declares none: structural equality. */
val StudyApi.Companion.defaultPolicy: SnapshotMutationPolicy<Any?>
    get() = structuralEqualityPolicy()
