/*
 * Holds one startup flag as a StateFlow: initialize clears it, markStartupComplete sets it, and
 * collectors of startupComplete see each change.
 */
package managers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the startup steps have run; the intro screen stays until they have.
 */
object AppStateManager {
    private val ready = MutableStateFlow(false)
    val startupComplete: StateFlow<Boolean> = ready

    fun initialize() {
        ready.value = false
    }

    fun markStartupComplete() {
        ready.value = true
    }
}
