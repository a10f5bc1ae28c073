/*
 * Declares the DataStore preference keys for the OpenRouter API key, base URL and TTS voice id,
 * which SettingsFlowCollector reads. getApiKeyFlow maps the settings store to the API key.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object SettingsKeys {
    val openRouterApiKey: Preferences.Key<String> =
        stringPreferencesKey("openrouter_api_key")

    val openRouterBaseUrl: Preferences.Key<String> =
        stringPreferencesKey("openrouter_base_url")

    val ttsVoiceId: Preferences.Key<Int> =
        intPreferencesKey("tts_voice_id")

    /**
     * A missing key yields an empty string rather than null.
     */
    fun getApiKeyFlow(context: Context): Flow<String> =
        context.dataStore.data.map { p -> p[openRouterApiKey] ?: "" }
}
