/*
 * Uninstalls a named plugin under the repository's shared mutex, so the lookup, file deletion and
 * record removal happen together without interleaving with other holders of that lock. The
 * database record is removed only after its files are deleted, and any thrown error is logged
 * rather than propagated.
 */
package app.plugins.ops

import android.util.Log
import kotlinx.coroutines.sync.withLock
import pluginstore.PluginRepository
import java.io.File

class UninstallPluginCoroutine(private val pluginName: String) {
    suspend fun run() {
        PluginRepository.mutex.withLock {
            try {
                val plugin = PluginRepository.dao.getByName(pluginName)
                // An unknown name only logs a warning, and withLock still releases the mutex on
                // this early return.
                if (plugin == null) {
                    Log.w("PluginOps", "Plugin not found: $pluginName")
                    return
                }

                val pluginFile = File(plugin.pluginPath)
                // Removes the plugin's whole directory, or just the file when it has no parent.
                val deleted = pluginFile.parentFile?.deleteRecursively() ?: pluginFile.delete()
                // Returning here keeps the database row, so the plugin can still be found by name
                // when its files were not fully removed.
                if (!deleted) {
                    Log.w("PluginOps", "Failed to delete files for: $pluginName")
                    return
                }

                PluginRepository.dao.deleteByName(pluginName)
                Log.i("PluginOps", "Plugin uninstalled: $pluginName")
            } catch (e: Throwable) {
                Log.e("PluginOps", "Uninstall failed: $pluginName", e)
            }
        }
    }
}
