package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The home feature 搜索内容: a full-screen sheet whose body is the first commit's search dialog
 * (ScreenLambda case 2). The hits are every knowledge point / question of every book and chapter
 * whose text contains the trimmed query (ignore case); a blank query has no hits. Close or back
 * calls [onDismiss].
 * GUESS: the first commit holds only the dialog body (not the sheet, its title or the search), so
 * the title/subtitle and the matching (question stem or an option; fill-in questions by stem) are
 * plain guesses after the body's placeholders.
 */
@Composable
fun ContentSearchDialog(onDismiss: () -> Unit) {
    val searchScope = remember { mutableStateOf(SearchScope.KNOWLEDGE) }
    val query = remember { mutableStateOf("") }
    val selectedQuestionType = remember { mutableStateOf<QuestionType?>(null) }
    val keyword = query.value.trim()
    val knowledgeHits = remember(keyword) { searchKnowledgePoints(keyword) }
    val questionHits = remember(keyword, selectedQuestionType.value) {
        searchQuestions(keyword, selectedQuestionType.value)
    }
    AppSheet("\u641c\u7d22\u5185\u5bb9", "\u5728\u6240\u6709\u4e66\u7c4d\u4e2d\u641c\u7d22\u77e5\u8bc6\u70b9\u4e0e\u9898\u76ee", onDismiss) {
        ScreenLambda(keyword, knowledgeHits, questionHits, searchScope, query, selectedQuestionType)
            .invoke(this, currentComposer, 0)
    }
}

/** Knowledge points of every book and chapter whose text contains [keyword] (ignore case); none when blank. */
fun searchKnowledgePoints(keyword: String): List<OptionRowItem> {
    if (keyword.isBlank()) return emptyList()
    val hits = ArrayList<OptionRowItem>()
    for (book in ChapterStore.getBooks(AppContext)) {
        for (chapter in ChapterStore.getChapters(AppContext, book.id)) {
            for (point in QuizStore.getKnowledgePoints(book.id, chapter.id, AppContext)) {
                val text = point.toString()
                if (text.contains(keyword, ignoreCase = true)) hits.add(OptionRowItem(book.name, chapter.name, text))
            }
        }
    }
    return hits
}

/**
 * Questions of every book and chapter whose stem or an option contains [keyword] (ignore case), only
 * those of [type] when it is not null; none when blank. A fill-in question has no QuestionType of its
 * own: it is listed as AI_CHOICE (GUESS: the stores' default kind), with no options and answerIndex -1.
 */
fun searchQuestions(keyword: String, type: QuestionType?): List<QuestionHit> {
    if (keyword.isBlank()) return emptyList()
    val hits = ArrayList<QuestionHit>()
    for (book in ChapterStore.getBooks(AppContext)) {
        for (chapter in ChapterStore.getChapters(AppContext, book.id)) {
            for (item in QuizStore.getQuestions(book.id, chapter.id, AppContext)) {
                val q = item as ExerciseItem
                if (type != null && q.kind != type) continue
                val options = q.options.map { it.toString() }
                if (!q.question.contains(keyword, ignoreCase = true) && options.none { it.contains(keyword, ignoreCase = true) }) continue
                hits.add(QuestionHit(q.kind, book.name, chapter.name, q.question, q.options, q.answer,
                    options.getOrElse(q.answer) { "" }, q.explanation, emptyList<Any>()))
            }
            if (type != null && type != QuestionType.AI_CHOICE) continue
            for (item in QuizStore.getFillQuestions(book.id, chapter.id, AppContext)) {
                val q = item as FillQuestion
                if (!q.question.contains(keyword, ignoreCase = true)) continue
                hits.add(QuestionHit(QuestionType.AI_CHOICE, book.name, chapter.name, q.question, emptyList<Any>(), -1,
                    q.answer, q.explanation, emptyList<Any>()))
            }
        }
    }
    return hits
}
