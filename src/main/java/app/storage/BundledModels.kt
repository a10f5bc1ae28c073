/*
 * Copies an embedding model packed in the app's assets onto disk, where code that needs a file
 * path can reach it.
 */
package app.storage

import android.content.Context
import java.io.File

/**
 * Model files that ship with the app.
 */
object BundledModels {
    /** Copies the bundled embedding model (assets/models/embedding.gguf) into [dir]. */
    fun extractModel(context: Context, dir: File) {
        dir.mkdirs()
        // An existing embedding.gguf in dir is overwritten.
        context.assets.open("models/embedding.gguf").use { input ->
            File(dir, "embedding.gguf").outputStream().use { input.copyTo(it) }
        }
    }
}
