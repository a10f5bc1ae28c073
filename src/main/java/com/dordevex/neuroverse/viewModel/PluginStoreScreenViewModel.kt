/*
 * Exposes the installed plugins as state the screen reads, and runs uninstalls on viewModelScope.
 * The list comes from the plugin DAO's flow. After an uninstall finishes, the plugin manager's
 * loaded plugin is cleared if its manifest name equals the uninstalled name.
 */
package com.dordevex.neuroverse.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.plugins.ops.UninstallPluginCoroutine
import com.dordevex.plugins.model.InstalledPlugin
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pluginmanager.PluginManager
import pluginstore.PluginRepository

/**
 * The plugin hub: the installed plugins, and uninstalling one.
 */
class PluginStoreScreenViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Collected from creation on and held for the ViewModel's life; it stays empty until the DAO
     * first emits.
     */
    val plugins: StateFlow<List<InstalledPlugin>> =
        PluginRepository.dao.getInstalledPlugins().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun uninstallPlugin(name: String) {
        viewModelScope.launch {
            // The loaded-plugin check runs only after this call returns, so a plugin is closed
            // only once its uninstall has finished.
            UninstallPluginCoroutine(name).run()
            // An uninstalled plugin that is open closes.
            if (PluginManager.loadedPlugin.value?.manifest?.name == name) PluginManager.loadedPlugin.value = null
        }
    }
}
