package app.core

/**
 * The review items gathered around one anchor term, the input of a knowledge note
 * (BookAnalysisViewModel.generateNote; the VM reads entries). GUESS: the class is absent from the
 * first commit; its fields are what StudyApi.generateKnowledgeNote sends (book title, chapter,
 * anchor term, and the confusable peers the entries pair it with).
 */
class ReviewGroup(
    @JvmField val bookTitle: String,
    @JvmField val chapter: String,
    @JvmField val anchor: TermCard,
    @JvmField val entries: List<MistakeItem>,
)
