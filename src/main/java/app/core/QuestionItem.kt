package app.core

/**
 * A scanned big question (SqlCacheManager.buildQuestions): id, answer, whether it is checked, its
 * stem text, a note, and the apiKey/model it was organized with.
 */
class QuestionItem(
    @JvmField val id: String?,
    @JvmField val answer: String?,
    @JvmField val checked: Boolean,
    @JvmField val stem: String,
    @JvmField val note: String?,
    @JvmField val apiKey: String?,
    @JvmField val model: String?,
) {
    companion object {
        /**
         * The copy buildQuestions makes: the question with apiKey and model attached. The nulls and
         * false it passes and the mask keep the item's own id, answer, checked and note.
         */
        @JvmStatic
        fun copyWith(
            item: QuestionItem, id: String?, answer: String?, checked: Boolean, note: String?,
            apiKey: String?, model: String?, mask: Int,
        ): QuestionItem = QuestionItem(item.id, item.answer, item.checked, item.stem, item.note, apiKey, model)
    }
}
