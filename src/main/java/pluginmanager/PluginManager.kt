package pluginmanager

/**
 * Plugin runtime state; startup builds the plugin database once, under this object's lock.
 */
object PluginManager {
    @Volatile
    var initialized = false
}
