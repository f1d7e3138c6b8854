package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's points balance: fetched from the server's /api/points (StudyApi.fetchPoints) and kept
 * in the user's "points_store" preferences under "points", beside PointsStore's pending points and
 * categories. setPoints, save and update store a balance the caller already has; refresh and sync
 * fetch it again.
 */
object Points {
    private const val STORE = "points_store"
    private const val KEY = "points"

    /** The last stored balance; 0 before any was stored. */
    @JvmStatic
    fun balance(context: AppContext): Int = UserDataStore.userPrefs(context, STORE).getInt(KEY, 0)

    @JvmStatic
    fun setPoints(context: AppContext, points: Int) {
        UserDataStore.userPrefs(context, STORE).edit().putInt(KEY, points).apply()
    }

    @JvmStatic
    fun save(context: AppContext, points: Int) = setPoints(context, points)

    @JvmStatic
    fun update(context: AppContext, points: Int) = setPoints(context, points)

    /**
     * Fetches the balance in the background (the fetch blocks on the network) and stores it; a
     * failed fetch keeps the stored balance.
     */
    @JvmStatic
    fun refresh(context: AppContext) {
        CrashReporter.scope.launch(Dispatchers.IO) { fetch(context) }
    }

    /** Fetches the balance (blocking on the network) and stores it; null when it can't be read. */
    @JvmStatic
    fun fetch(context: AppContext): Int? = StudyApi.fetchPoints(context)?.also { setPoints(context, it) }

    @JvmStatic
    fun sync(context: AppContext) = refresh(context)

    /**
     * Bumped by CloudSync.refreshUi (TaskCoroutine kind 12) after a login swaps the stores, for
     * screens that key on it.
     */
    @JvmField
    val counter = el2(0)

    /**
     * Whether local data may be pushed to the cloud (CloudSync.autoSync, sync, the disconnect
     * push; SyncPolicy.canPush). Each caller names its user itself, and the disconnect push runs
     * after the logout removed the token, so the login can't decide it. GUESS: the code that read a
     * separate switch, if any, is not in the first commit: on.
     */
    @JvmStatic
    fun isEnabled(context: AppContext): Boolean = true
}
