package com.google.common.util.concurrent

import android.content.Context
import app.norrerel.NeuronNode
import app.norrerel.NorreRel
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The app's helper for the user-data tree file (its callers name it b_2; it is not Guava's).
 */
object b_2 {
    private val json = Json {
        ignoreUnknownKeys = true
        // Node ids default to random UUIDs, so they must be written to stay the same across loads.
        encodeDefaults = true
    }

    /**
     * Loads the tree kept in [file] into [a]; a first start, with no file yet, creates an empty
     * tree and writes it.
     */
    class B(file: File, context: Context) {
        @JvmField
        val a: NorreRel = if (file.exists()) {
            json.decodeFromString(NorreRel.serializer(), file.readText())
        } else {
            NorreRel(NeuronNode()).also { save(file, it) }
        }
    }

    fun save(file: File, tree: NorreRel) {
        file.parentFile?.mkdirs()
        file.writeText(json.encodeToString(NorreRel.serializer(), tree))
    }
}
