package app.core

/*
 * StudyApi companion calls made by DelayedAction and ResultUploader, each the call that does that
 * work.
 */

/** Pushes the local stores to the cloud in the background (CloudSync.autoSync). */
fun StudyApi.Companion.saveCacheToServer(context: AppContext) = CloudSync.autoSync(context)

/** Uploads a book's mistake review (StudyApi.uploadMistakes): the groups and their study notes. */
@Suppress("UNCHECKED_CAST")
suspend fun StudyApi.Companion.uploadGroups(
    context: AppContext,
    bookId: String,
    key: String,
    taskId: String,
    items: List<Any>,
    studyNotes: Map<String, Any>,
): Result<Any?> = HOOK_0.uploadMistakes(context, bookId, key, taskId, items as List<MistakeItem>, studyNotes as Map<String, String>)

/** A note written by the model for a text (StudyApi.generateNote: text, prompt, focus, question). */
suspend fun StudyApi.Companion.generateExplanation(
    context: AppContext,
    text: String,
    prompt: String,
    focus: String,
    question: String,
): Result<String> = HOOK_0.generateNote(context, text, prompt, focus, question)

/** Saves a note on the server too (StudyApi.saveNote). */
suspend fun StudyApi.Companion.saveNote(context: AppContext, bookId: String, contentKey: String, note: String) =
    HOOK_0.saveNote(context, bookId, contentKey, note)
