package app.core

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The login captcha GET /api/auth/captcha hands out: its id (sent back as captchaId with the typed
 * code) and the picture decoded from the server's base64. ExpiringCache keeps it as a CachedItem.
 * Java also names it PaCaptcha and pa3 (the loader creates pa3, so a cast to any of the names holds).
 */
open class Captcha(@JvmField val id: String, @JvmField val image: ImageBitmap?) : CachedItem

/** Captcha (CaptchaSubmitter's name). */
open class PaCaptcha(id: String, image: ImageBitmap?) : Captcha(id, image)

/** Captcha (RegisterAction's name); the type LoadQuizBlock creates. */
class pa3(id: String, image: ImageBitmap?) : PaCaptcha(id, image)

/**
 * What LoadQuizBlock hands AsyncTaskCoroutine kind 4: the captcha (null on failure), the error text
 * to show, and the seconds before another load is allowed (0: none).
 */
class CachedResponse(@JvmField val value: CachedItem?, @JvmField val text: String?, @JvmField val seconds: Int)
