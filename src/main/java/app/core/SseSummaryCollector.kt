/*
 * Reads a chat-completion HTTP response line by line and builds one reply text. It joins streamed
 * delta text from SSE data lines, or parses the whole body as JSON when no data line appears.
 * Non-2xx statuses become exceptions. While text streams in, it is scanned for subject and
 * keywords fields, and the listener is called once, as soon as both can be read.
 */
package app.core

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope as CoroutineScopeLike
import io.ktor.client.statement.HttpResponse as ApiResponse

internal class SseSummaryCollector(
    private val errorHandler: AppContext,
    private val coroutineScope: CoroutineScopeLike,
    private val listener: BatchFilter
) {
    suspend fun collect(response: ApiResponse): String {
        val code = response.status().code

        // Gateway codes 502–504 are reported as a busy model. Other failures go to the
        // unauthorized handler, and then an IllegalStateException is thrown.
        if (code !in 200..299) {
            val body = response.openSource(Charsets.UTF_8)
            if (code in listOf(502, 503, 504)) {
                throw ModelBusyException(AiClient.buildErrorMessage(code, body), null)
            }
            AiClient.handleUnauthorized(code, body, errorHandler)
            throw IllegalStateException(AiClient.buildErrorMessage(code, body))
        }

        val reader = response.openByteChannel()
        var content = StringBuilder()
        val rawBodyForFallback = StringBuilder()
        var notifiedSubjectKeywords = false
        var hasSseDataLine = false

        while (true) {
            val line: String? = try {
                // The 180-second limit applies to each line, so only a silent gap in the stream
                // times out.
                withTimeout(180_000L) { reader.readLine() }
            } catch (timeout: TimeoutCancellationException) {
                throw ModelBusyException("模型仍在处理中（读取空档超时）", timeout)
            }
            
            if (line == null) break

            // 真流式为主；当返回不是 SSE 分片而是一次性 JSON 时，保留整体内容用于解析兜底。
            rawBodyForFallback.appendLine(line)

            if (line.startsWith("data:")) {
                hasSseDataLine = true
                val payload = line.removePrefix("data:").trim()
                // Empty payloads and the [DONE] marker add no text, but they still count as SSE,
                // so the fallback is skipped.
                if (payload.isEmpty() || payload == "[DONE]") continue
                // Malformed JSON or a missing choices/delta/content path gives an empty delta
                // instead of failing the stream.
                val delta = runCatching {
                    JSONObject(payload)
                        .optJSONArray("choices")
                        ?.optJSONObject(0)
                        ?.optJSONObject("delta")
                        ?.optString("content")
                }.getOrNull().orEmpty()

                if (delta.isNotEmpty()) {
                    content.append(delta)
                    // Each new delta rescans the whole accumulated text until the listener has
                    // been called.
                    if (!notifiedSubjectKeywords) {
                        tryNotifySubjectKeywords(content.toString())?.let { (subject, keywords) ->
                            listener.onSubjectAndKeywords(subject, keywords)
                            notifiedSubjectKeywords = true
                        }
                    }
                }
            }
        }

        // Without any data: line, the full body is parsed once as a plain JSON reply; a missing
        // message gives an empty string.
        return if (hasSseDataLine) {
            content.toString()
        } else {
            // 兜底：非 SSE（一次性 JSON），整体解析
            AiClient.extractMessageContent(rawBodyForFallback.toString()).orEmpty()
        }
    }

    private fun tryNotifySubjectKeywords(raw: String): Pair<String, List<String>>? {
        val s = raw.trim()
        val subject = extractJsonStringField(s, "subject")?.trim().orEmpty()
        val keywords = extractJsonStringArrayField(s, "keywords")
        // Partial text returns null until subject is non-blank and the keywords array is closed.
        if (subject.isBlank() || keywords == null) return null
        return subject to keywords
    }

    private fun extractJsonStringField(s: String, field: String): String? {
        val keyIdx = s.indexOf("\"$field\"").takeIf { it >= 0 } ?: return null
        val colon = s.indexOf(':', startIndex = keyIdx + field.length + 2).takeIf { it >= 0 } ?: return null
        val quoteStart = s.indexOf('"', startIndex = colon + 1).takeIf { it >= 0 } ?: return null
        var i = quoteStart + 1
        var escaped = false
        while (i < s.length) {
            val ch = s[i]
            // A backslash skips the next character, so an escaped quote does not end the literal.
            if (escaped) { escaped = false; i++; continue }
            if (ch == '\\') { escaped = true; i++; continue }
            if (ch == '"') {
                val literal = s.substring(quoteStart + 1, i)
                // Wrapping the literal in a JSON object unescapes sequences such as \n; if parsing
                // fails, the literal is returned still escaped.
                return runCatching { JSONObject("{\"v\":\"$literal\"}").optString("v") }
                    .getOrElse { literal }
            }
            i++
        }
        return null
    }

    private fun extractJsonStringArrayField(s: String, field: String): List<String>? {
        val keyIdx = s.indexOf("\"$field\"").takeIf { it >= 0 } ?: return null
        val colon = s.indexOf(':', startIndex = keyIdx + field.length+2).takeIf { it >= 0 } ?: return null
        val start = s.indexOf('[', startIndex = colon + 1).takeIf { it >= 0 } ?: return null
        var i = start
        var escaped = false
        var inStr = false
        var depth = 0
        while (i < s.length) {
            val ch = s[i]
            if (escaped) { escaped = false; i++; continue }
            // Escapes and brackets count only outside or inside strings as fitting, so a keyword
            // like "a]b" does not close the array early.
            if (ch == '\\' && inStr) { escaped = true; i++; continue }
            if (ch == '"') { inStr = !inStr; i++; continue }
            if (!inStr) {
                if (ch == '[') depth++
                else if (ch == ']') {
                    // Depth finds the matching bracket: [[x],y] ends at the outer ].
                    depth--
                    if (depth == 0) {
                        val arrJson = s.substring(start, i + 1)
                        return runCatching {
                            val arr = JSONArray(arrJson)
                            (0 until arr.length()).map { arr.optString(it).trim() }.filter { it.isNotEmpty() }
                        }.getOrNull()
                    }
                }
            }
            i++
        }
        return null
    }
}
