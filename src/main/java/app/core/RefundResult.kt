package app.core

/**
 * Answer of POST /api/points/local-tts/refund: the new balance on success (null when the reply did
 * not carry one), or the text to show on failure.
 */
class RefundResult(@JvmField val balance: Int?, @JvmField val error: String?)
