package app.core

/** An order to pay: its number, and payInfo, the signed order string handed to the Alipay SDK. */
class PayRequest(@JvmField val orderNo: String, @JvmField val payInfo: String?)
