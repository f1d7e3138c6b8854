package app.core

/** Outcome of an app-server call that returns no data: StudyApi.success or an [ApiError]. */
interface ApiResult

/** The server refused: its error code and message. */
class ApiError(@JvmField val code: String, @JvmField val message: String) : ApiResult

/** The one success value (StudyApi.success); PasswordChangeAction compares it with equals. */
object ApiSuccess : ApiResult
