package app.core

// Names the TTS files (TtsJobs.kt, CoroutineTask4.kt) use for members of app classes in src/main.

/** HttpClient.execute (TtsJobs.testMailadresse) = NetworkClient.send. */
fun NetworkClient.execute(request: HttpRequest): HttpResult = send(request)

/** The server's error code (JSON "code"). */
val HttpResponse.errorCode: String
    get() = code

/** The HTTP status. */
val HttpResponse.statusCode: Int
    get() = status

/** The server's message (JSON "message"). */
val HttpResponse.errorMessage: String
    get() = message
