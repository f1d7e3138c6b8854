package app.core

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * One HTTP request to the app's servers: method, absolute URL, headers, an optional body, and the
 * connect and read timeouts in milliseconds.
 */
class HttpRequest(
    @JvmField val method: String,
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: ByteArray?,
    @JvmField val connectTimeoutMillis: Int,
    @JvmField val readTimeoutMillis: Int,
)

/** What the server answered: the HTTP status and the raw body (the error body for non-2xx). */
class HttpResult(@JvmField val status: Int, @JvmField val body: ByteArray) {
    /** The status under the name QuestionParser.postJson reads. */
    @JvmField val statusCode: Int = status
}

/** The request could not be sent or its answer not read (no connection, timeout, ...). */
class RequestException(message: String?, cause: Throwable?) : Exception(message, cause)

/** Sends [HttpRequest]s and returns the status and body whatever the status is. */
object NetworkClient {
    @JvmStatic
    @Throws(RequestException::class)
    fun send(request: HttpRequest): HttpResult {
        try {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = request.method
                connection.connectTimeout = request.connectTimeoutMillis
                connection.readTimeout = request.readTimeoutMillis
                connection.instanceFollowRedirects = true
                for ((name, value) in request.headers) connection.setRequestProperty(name, value)
                val body = request.body
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val status = connection.responseCode
                val stream = if (status >= 400) connection.errorStream else connection.inputStream
                val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
                return HttpResult(status, bytes)
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw RequestException(e.message ?: e.toString(), e)
        }
    }
}
