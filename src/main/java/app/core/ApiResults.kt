package app.core

/**
 * The app server's answer as StudyApi.requestRaw reads it: the HTTP status, the body decoded as
 * UTF-8, and the JSON body's "code" and "message" ("" when the body is not a JSON object).
 */
class HttpResponse(
    @JvmField val status: Int,
    @JvmField val body: String,
    @JvmField val code: String,
    @JvmField val message: String,
) {
    /** The names Java callers read (PointsOrderPurchaseJob): status, code, message. */
    @JvmField val statusCode: Int = status
    @JvmField val errorCode: String = code
    @JvmField val errorMessage: String = message
}

/** Notified after the session was cleared (tokens deleted) because the server ended it. */
fun interface LogoutListener {
    fun onLogout()
}

/** Outcome of POST /api/auth/refresh (StudyApi.refreshToken). */
enum class RefreshResult {
    /** Both new tokens were stored. */
    RENEWED,

    /** No refresh token, or the server refused it (400, 401, 403): the session is over. */
    REJECTED,

    /** The server could not be reached or answered something unusable: keep the session. */
    UNREACHABLE,
}

/**
 * Outcome of a login: a [LoginSuccess], a [LoginFailure], or one of StudyApi's shared instances for
 * the server codes USER_NOT_FOUND, WRONG_PASSWORD and USERNAME_TAKEN (compared by identity).
 */
interface LoginResult

/** A login the server accepted: the session token and refresh token, the account name and points. */
class LoginSuccess(
    @JvmField val token: String,
    @JvmField val name: String,
    @JvmField val points: Int,
    @JvmField val newUser: Boolean,
    @JvmField val refreshToken: String,
) : LoginResult {
    /** A password login's answer {token, refreshToken, points}, which names no account. */
    constructor(points: Int, token: String, refreshToken: String) : this(token, "", points, false, refreshToken)
}

/** A login that failed, with the text to show. */
class LoginFailure(@JvmField val message: String) : LoginResult

/** Outcome of DELETE /api/study/task/{id} (StudyApi.cancelTask). */
sealed interface CancelResult

/** 2xx: the task was cancelled. */
object TaskCancelled : CancelResult

/** 404 or 403: no such task for this user (already gone). */
object TaskMissing : CancelResult

/** 409: the task is already being processed and can't be cancelled now. */
object TaskBusy : CancelResult

/** Any other answer, or no answer: the text to show. */
class CancelFailed(@JvmField val message: String) : CancelResult

/** The cancel outcomes under the names the study-task poller (ChapterSplitter) uses. */
typealias CancelledState = TaskCancelled
typealias QueuedCancelState = TaskMissing
typealias StartedState = TaskBusy
typealias CancelFailedState = CancelFailed

/** POST /api/study/task/create answered with a task: {taskId, status, chapterToken, maxCalls}. */
class TaskCreated(
    @JvmField val maxCalls: Int,
    @JvmField val taskId: String,
    @JvmField val status: String,
    @JvmField val chapterToken: String,
)

/** The task could not be created: the text to show. */
class TaskCreateFailed(@JvmField val message: String)
