package app.core

/** The stages the recognition status line steps through (cycleRecognitionStatus). */
enum class RecognitionStatus {
    UPLOAD,
    RECOGNIZE,
    KEYWORD,
    QUIZ,
}
