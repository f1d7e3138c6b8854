package app.core

/**
 * The class of four R8 instances (kinds 19 to 22) that StudyApi's companion holds as
 * SHARED_CALLBACK_19..22; nothing reads them, so nothing but the kind is known.
 */
class SharedCallback(@JvmField val kind: Int)

/**
 * A role of R8's merged StudyApi class whose members StudyApi never calls or overrides (StudyApi.kt
 * names it FormReference; ProvidedValue's and ComposableLambda2's FormReference are other things).
 */
interface StudyApiUnusedRole
