package app.core

/** The choice question under the name the server question parser builds it with. */
typealias ChoiceQuestion = ExerciseItem

/** The marker kind under the name the marker prefs loader uses. */
typealias QuizMarker = MarkerType

/** The voice tier under the name the speech job uses. */
typealias VoiceTier = AccountTier

/** The voice under the name the cloud TTS panel uses. */
typealias TtsVoice = ThemeMode

/** The fetched points balance under the name the recognition watcher checks for. */
typealias PointsResult = PointsWrapper

/** The store a voice tier's audio is kept in, under the name the neural prefetch reads. */
val AccountTier.engine: StoreType
    get() = code
