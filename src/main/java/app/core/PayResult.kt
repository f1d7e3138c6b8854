package app.core

/**
 * How a payment that did not simply succeed ended (AlipayPayment.pay answers null for a paid
 * order). Error(message) is a PayError; Cancelled is the user leaving the cashier unpaid.
 */
sealed class PayResult {
    /** The user closed the Alipay cashier without paying (result 6001). */
    object Cancelled : PayResult()

    companion object {
        /** The same as PayError(message). */
        @JvmStatic
        fun Error(message: String): PayResult = PayError(message)
    }
}

/** A payment that failed; message says why and names the order, for the user to read. */
class PayError(@JvmField val message: String) : PayResult()

/** A paid order (the points purchase dialog reports the credited points). */
class PaySuccess : PayResult()

/**
 * The payment outcomes that carry nothing, as the points purchase dialog compares them: IDLE (no
 * payment ran, the user left the cashier: PayResult.Cancelled) and PENDING (paid, the server has
 * not confirmed yet).
 */
object PayStates {
    @JvmField val IDLE: PayResult = PayResult.Cancelled

    @JvmField val PENDING: PayResult = Pending

    private object Pending : PayResult()
}
