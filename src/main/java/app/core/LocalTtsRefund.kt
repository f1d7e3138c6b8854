package app.core

import app.core.StudyApi.Companion as ApiClient
import app.core.HttpResponse as HttpResponse2
import org.json.JSONObject

/**
 * The local engine's refund (CoroutineTask4 kind 13, moved here whole): POST
 * /api/points/local-tts/refund {requestId, tier "enhanced", chapterCount = [step]} for request id
 * [input]; the new balance, or the text to show.
 */
fun localTtsRefund(step: Int, input: Any?): RefundResult {
    return run {
                (input as String).let { requestId ->
                    val jSONObject2 = JSONObject()
                        .put("requestId", requestId)
                        .put("tier", "enhanced")
                        .put("chapterCount", step).toString()
                    val response2: HttpResponse2 = try {
                        var string = ""
                        // The token cached in TokenStore wins. Otherwise a token in the secure prefs
                        // is moved into TokenStore and removed from those prefs, so later calls skip
                        // this branch. If both are empty, the request goes out with an empty token.
                        val token = TokenStore.get("server_token")
                        if (token.length > 0) {
                            string = token
                        } else {
                            val encSp = AppContext.securePrefs("server_store_enc")
                            val string2 = encSp.prefs.getString("token", "") ?: ""
                            if (string2.length > 0) {
                                TokenStore.put("server_token", string2)
                                val encEditor = AppContext.securePrefs("server_store_enc").edit()
                                encEditor.remove("token")
                                encEditor.apply()
                            }
                            string = string2
                        }
                        ApiClient.request(
                            AppContext,
                            "/api/points/local-tts/refund",
                            "POST",
                            jSONObject2,
                            string, 20_000
                        )
                    } catch (e: Exception) {
                        // Any failure while building or sending the request becomes an error result
                        // instead of being thrown.
                        val readableError = ApiClient.errorMessage(e)
                        return RefundResult(null, readableError)
                    }
                    val code = response2.errorCode
                    val statusCode = response2.statusCode
                    if (statusCode in 200..299) {
                        // A 2xx reply whose body lacks an int balance still counts as success, with a
                        // null balance.
                        val refundBalance = try {
                            JSONObject(response2.body).getInt("balance")
                        } catch (_: Throwable) {
                            null
                        }
                        RefundResult(refundBalance, null)
                    } else {
                        // These two error codes mean the login expired and get a fixed message; other
                        // failures use the server's message, or a generic one with the status code
                        // when it is blank.
                        if (code == "UNAUTHORIZED" || code == "TOKEN_INVALID") {
                            RefundResult(null, "登录已过期，请重新登录后再试")
                        } else {
                            val rawError = response2.errorMessage
                            RefundResult(null, if (rawError.isBlank()) "积分退还失败（" + statusCode + "），请联系客服" else rawError)
                        }
                    }
                }
    }
}
