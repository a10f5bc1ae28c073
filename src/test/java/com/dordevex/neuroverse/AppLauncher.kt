/*
 * Starts MainActivity and lets queued work settle, then prints the visible texts. It then waits
 * for the startup flag and for the intro text to leave, and prints the texts again.
 */
package com.dordevex.neuroverse

import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.testing.Ui
import managers.AppStateManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start in its host: launches MainActivity under Robolectric and prints what the screen
 * shows, first the intro, then the screen after startup. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.idle()
        println("== MainActivity, first frame:\n" + Ui.texts().joinToString("\n") { "  $it" })
        // The flag alone does not show that the screen has left the intro, so the next wait checks
        // the shown texts as well.
        Ui.waitUntil { AppStateManager.startupComplete.value }
        Ui.waitUntil { "Where Your Privacy Matters" !in Ui.texts() }
        println("== MainActivity, after startup:\n" + Ui.texts().joinToString("\n") { "  $it" })
    }
}
