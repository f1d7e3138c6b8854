/*
 * Links a reader to a `SnapshotOwner`. Reads are forwarded to the owner's `invalidate`, and
 * `dispose` cuts that link.
 */
package app.core

class SnapshotReadTracker(
    var owner: SnapshotOwner?,
) {
    /**
     * Only bit 32 is changed here, through `setPendingFlag`.
     */
    var flags: Int = 0
    var readObserver: LocationHolder? = null
    var callback: ((Any?, Any?) -> Any?)? = null
    var observerCount: Int = 0
    var currentRecord: SnapshotRecord? = null
    var derivedState: DerivedStateRecord? = null

    /**
     * This is false when the owner has been dropped or when no read observer is set.
     */
    fun isObserving(): Boolean {
        return owner != null && (readObserver?.isSet() ?: false)
    }

    /**
     * Once the tracker is disposed, every read returns `IGNORED`.
     */
    fun onRead(value: Any?): ReadResult {
        return owner?.invalidate(this, value) ?: ReadResult.IGNORED
    }

    fun dispose() {
        // The owner is marked as disposed before the reference is cleared, since it cannot be
        // reached afterwards.
        owner?.disposed = true
        owner = null
        currentRecord = null
        derivedState = null
    }

    /**
     * Example: with `flags` at 5, `true` makes it 37 and `false` brings it back to 5. Other bits
     * are left as they are.
     */
    fun setPendingFlag(active: Boolean) {
        if (active) {
            flags = flags or 32
        } else {
            flags = flags and 32.inv()
        }
    }

    /**
     * The property `callback` already produces a `setCallback` setter on the JVM. Renaming this
     * method avoids a clash between the two signatures.
     */
    @JvmName("replaceCallback")
    fun setCallback(block: ((Any?, Any?) -> Any?)?) {
        callback = block
    }

    companion object {
        /**
         * Returns true when the state's current value is not equivalent to the value held in the
         * derived record. A null policy falls back to `StudyApi.defaultPolicy`.
         */
        fun isStale(state: StateRecord, records: DerivedStateRecord): Boolean {
            return !(state.policy ?: StudyApi.defaultPolicy).equivalent(state.currentRecord().value, records.get(state))
        }
    }
}
