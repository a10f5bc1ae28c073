/*
 * Reads and writes the user-data tree as JSON. Loaded decodes the file when it exists; otherwise
 * it builds a one-node tree and saves it at once through save.
 */
package managers

import android.content.Context
import app.norrerel.NeuronNode
import app.norrerel.NorreRel
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The app's helper for the user-data tree file.
 */
object BrainFile {
    private val json = Json {
        ignoreUnknownKeys = true
        // Node ids default to random UUIDs, so they must be written to stay the same across loads.
        encodeDefaults = true
    }

    /**
     * Loads the tree kept in [file] into [tree]; a first start, with no file yet, creates an empty
     * tree and writes it.
     */
    class Loaded(file: File, context: Context) {
        @JvmField
        val tree: NorreRel = if (file.exists()) {
            json.decodeFromString(NorreRel.serializer(), file.readText())
        } else {
            // The new tree is written immediately, so the next load reads back the same node ids
            // instead of producing fresh random ones.
            NorreRel(NeuronNode()).also { save(file, it) }
        }
    }

    fun save(file: File, tree: NorreRel) {
        file.parentFile?.mkdirs()
        file.writeText(json.encodeToString(NorreRel.serializer(), tree))
    }
}
