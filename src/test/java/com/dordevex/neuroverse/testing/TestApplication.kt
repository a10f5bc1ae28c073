package com.dordevex.neuroverse.testing

import app.database.AppDatabaseProvider
import com.dordevex.neuroverse.NVApplication
import managers.AppStateManager
import managers.DataHubManager
import pluginmanager.PluginManager

/**
 * The app, started afresh for each test: Robolectric keeps process-wide objects between tests, so
 * the once-only startup guards are cleared before NVApplication runs its startup.
 */
class TestApplication : NVApplication() {
    override fun onCreate() {
        AppDatabaseProvider.instance = null
        PluginManager.initialized = false
        DataHubManager.initialized.set(false)
        AppStateManager.initialize()
        super.onCreate()
    }
}
