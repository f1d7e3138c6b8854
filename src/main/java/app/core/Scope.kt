package app.core

/**
 * The home screen mode: the study layout or the toolbox layout. The toggle flips STUDY to TOOLBOX
 * and anything else to STUDY, and the mode is persisted by name as app_mode "current_mode".
 */
enum class Scope {
    STUDY,
    TOOLBOX,
}

/** The home mode under the name the home root (TtsPlaybackEffect) uses. */
typealias HomeTab = Scope
