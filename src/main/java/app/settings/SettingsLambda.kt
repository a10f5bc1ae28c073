package app.settings

import androidx.compose.runtime.withFrameNanos
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object SettingsLambda {

    // Stores the selected TTS voice id in the given preferences.
    suspend fun setTtsVoiceId(p: MutablePreferences, voiceId: Int) {
        p[SettingsKeys.ttsVoiceId] = voiceId
    }

    // Awaits frames for as long as the scope stays active.
    suspend fun CoroutineScope.poll() {
        // Runs until the scope is cancelled; withFrameNanos needs a frame clock in the coroutine
        // context.
        while (isActive) {
            withFrameNanos { }
        }
    }
}
