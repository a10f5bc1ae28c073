package app.settings

import androidx.datastore.preferences.core.Preferences
import com.dordevex.plugins.model.InstalledPlugin
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value according to mode; a value of the wrong type for the mode fails with
 * ClassCastException, and a mode outside 0 to 4 forwards nothing.
 */
class SettingsFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0 to 2 read one preference and substitute a default when the key is absent.
            0 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[SettingsKeys.openRouterApiKey] ?: "")
            }
            1 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[SettingsKeys.openRouterBaseUrl] ?: "https://openrouter.ai/api/v1")
            }
            2 -> {
                val prefs = value as Preferences
                downstream.emit(prefs[SettingsKeys.ttsVoiceId] ?: 0)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val plugins = value as List<InstalledPlugin>
                // Each plugin becomes a (pluginName, tools) pair, keeping list order.
                downstream.emit(plugins.map { plugin -> Pair(plugin.pluginName, plugin.tools) })
            }
            4 -> {
                // Forwards only non-null values.
                if (value != null) downstream.emit(value)
            }
        }
    }
}
