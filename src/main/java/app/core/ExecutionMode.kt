package app.core

/** The quiz question order, stored by name as quiz_settings "order". The code only uses SEQUENTIAL. */
enum class ExecutionMode {
    SEQUENTIAL,
}

/** The question order under the name the account panel uses. */
typealias QuizOrder = ExecutionMode
