package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * SessionManager's launch block: the NeuralSpeechPrefetch of the chapter's [fromIndex]..[toIndex]
 * segments, as the suspend CoroutineScope block Toaster2.launch takes.
 */
fun neuralPrefetch(context: AppContext, request: ChapterRef, fromIndex: Int, toIndex: Int): suspend CoroutineScope.() -> Unit =
    { NeuralSpeechPrefetch(context, request, fromIndex, toIndex)() }
