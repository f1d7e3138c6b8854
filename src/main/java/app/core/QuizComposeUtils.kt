package app.core

import java.io.File

/** child joined onto the path parent (java.io.File's joining). */
fun joinPath(parent: String, child: String): String = File(parent, child).path

/**
 * The Job of CloudSync's ioScope / mainScope (CrashReporter's scope uses FileUtils.newJob the same
 * way). GUESS: a SupervisorJob, so one failed sync does not cancel the scope.
 */
fun createEmptyTag(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
