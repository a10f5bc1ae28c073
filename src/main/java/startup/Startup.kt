/*
 * completeStartup logs the package name, then sets the flag that the intro screen waits on.
 */
package startup

import android.content.Context
import android.util.Log
import managers.AppStateManager

// The last startup step: lets the app leave the intro screen.
fun completeStartup(context: Context) {
    Log.d("Startup", "Startup complete for ${context.packageName}")
    AppStateManager.markStartupComplete()
}
