/*
 * Stores the chosen TTS voice id in the preferences DataStore under SettingsKeys.ttsVoiceId,
 * replacing any earlier value.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import app.settings.dataStore

internal suspend fun saveSelectedVoice(context: Context, voiceId: Int) {
    context.dataStore.edit { preferences ->
        preferences[SettingsKeys.ttsVoiceId] = voiceId
    }
}
