package app.core

/**
 * The legal page the account panel opens (its privacy rows hand one to onOpenLegal; the home screen
 * keeps it in a state, StateSetter kinds 19 and 22). Java names it PagePosition.
 */
enum class PagePosition {
    PRIVACY_POLICY,
    USER_AGREEMENT,
    PERMISSIONS,
    PERSONAL_INFO,
}

/** PagePosition under the name the account panel (StudyScreenLoginPanel.kt) uses. */
typealias PrivacyCenterTopic = PagePosition
