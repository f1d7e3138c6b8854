package app.core

/** A chapter's analysis result store: QuizStore.saveChapter under the name ChapterSplitter uses. */
object ChapterNotes {
    fun save(
        context: AppContext, bookId: String, chapterId: String, subject: String?,
        keywords: List<*>, questions: List<*>, fillQuestions: List<*>, knowledgePoints: List<*>,
    ) = QuizStore.saveChapter(context, bookId, chapterId, subject, keywords, questions, fillQuestions, knowledgePoints)
}
