package app.core

/**
 * The app's storage directories: filesDir() is AppContext's files directory; cacheDir is the app
 * cache directory, created when first asked for.
 */
object AppStorage : StorageBackend {
    @JvmStatic
    fun filesDir(): FilePath = AppContext.filesDir()

    @JvmField
    val cacheDir: kotlin.Lazy<FilePath> = lazy {
        val dir = AppContext.get().cacheDir
        if (!dir.exists()) {
            dir.mkdirs()
        }
        FilePath(dir.absolutePath)
    }
}
