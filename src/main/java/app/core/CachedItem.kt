package app.core

/**
 * A loaded captcha as ExpiringCache keeps it (cachedValue, getCached; AsyncTaskCoroutine 4 stores
 * it). The captcha class itself (Java also calls it Captcha, PaCaptcha, pa3; QuestionLoadCoroutine
 * reads its id) and its loader are not in the first commit: this is the cache type only, with no
 * members read through it.
 */
interface CachedItem
