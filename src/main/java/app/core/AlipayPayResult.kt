package app.core

/** The Alipay SDK's answer to PayTask.payV2, read by key; resultStatus "9000" means paid. */
class AlipayPayResult(result: Map<String, String>?) {
    val resultStatus: String? = result?.get("resultStatus")

    /** The SDK's message for the outcome. */
    val memo: String? = result?.get("memo")

    /** The answer rebuilt from its two values (StudyTaskLambda label 7). */
    constructor(resultStatus: String, memo: String) : this(mapOf("resultStatus" to resultStatus, "memo" to memo))
}
