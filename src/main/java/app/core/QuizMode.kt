package app.core

/**
 * What the quiz and the home-screen widget show: choice questions or knowledge points. The quiz
 * mode is stored by name as quiz_settings "mode" (default CHOICE); the widget stores "knowledge" or
 * anything else as widget "display_mode". Labels as the account panel shows them.
 */
enum class QuizMode(@JvmField val label: String) {
    CHOICE("选择题"),
    KNOWLEDGE("知识点"),
    ;

    companion object {
        /** The mode stored under [name]; an unknown or empty name gives CHOICE, the default. */
        @JvmStatic
        fun fromName(name: String): QuizMode = entries.firstOrNull { it.name == name } ?: CHOICE
    }
}

/** The quiz mode under the name the quiz-settings helpers use. */
typealias QuizModes = QuizMode

/** QuizMode.fromName under the name StateTask calls it by. */
object QuizModeCompanion {
    @JvmStatic
    fun fromName(name: String): QuizMode = QuizMode.fromName(name)
}
