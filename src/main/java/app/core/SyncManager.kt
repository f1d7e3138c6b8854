package app.core

/** The cloud sync under the name the sync trigger uses; syncNow runs CloudSync.sync(). */
object SyncManager {
    @JvmStatic
    fun get(): SyncManager = this

    fun syncNow() {
        CloudSync.sync()
    }
}
