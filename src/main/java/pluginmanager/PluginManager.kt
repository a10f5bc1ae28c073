/*
 * initialized is read without the lock and set under this object's monitor; Volatile makes the
 * unlocked read see that set.
 */
package pluginmanager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Plugin runtime state; startup builds the plugin database once, under this object's lock.
 */
object PluginManager {
    @Volatile
    var initialized = false

    /** The open plugin, whose content the chat shows. */
    val loadedPlugin = MutableStateFlow<LoadedPlugin?>(null)
}
