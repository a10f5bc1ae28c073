/*
 * Pairs the brain file's location with a BrainData holder. Startup publishes the tree read from
 * that file, and screens collecting tree see null until then.
 */
package managers

import app.norrerel.NorreRel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user-data tree ("brain"): the JSON file it is kept in and the tree loaded from it.
 */
object UserDataManager {
    /** Set by NVApplication to filesDir/brain.json. */
    lateinit var brainFile: File

    val brainData = BrainData()
}

/**
 * Holds the loaded tree; screens collect [tree].
 */
class BrainData {
    private val state = MutableStateFlow<NorreRel?>(null)
    val tree: StateFlow<NorreRel?> = state

    fun publish(tree: NorreRel) {
        state.value = tree
    }
}
