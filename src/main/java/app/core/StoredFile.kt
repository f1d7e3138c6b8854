package app.core

import android.content.Context
import java.io.File

/**
 * A file under the app's storage root (AppContext.rootDir), as the read-aloud code keeps audio:
 * StoredFile(context, "tts_neural") is the neural voice's directory (the same as
 * SharedHelper.openCache(context, StoreType.NEURAL)).
 */
class StoredFile(@JvmField val path: String) {
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, name: String) : this(joinPath(AppContext.rootDir().path, name))

    fun mkdirs(): Boolean = File(path).mkdirs()

    /** The directory's entries; empty when it is missing or not a directory. */
    fun listFiles(): List<StoredFile> = File(path).listFiles()?.map { StoredFile(it.path) } ?: emptyList()

    fun isDirectory(): Boolean = File(path).isDirectory

    fun fileName(): String = File(path).name

    fun delete(): Boolean = File(path).delete()
}
