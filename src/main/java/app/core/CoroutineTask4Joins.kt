package app.core

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The main-looper dispatcher MainThreadUtil (CoroutineTask4.kt, a copy of kotlinx-coroutines-android's
 * HandlerDispatcherKt) builds: the library's HandlerContext over [handler], made by its public
 * Handler.asCoroutineDispatcher.
 */
fun LooperDispatcher(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
