/*
 * Plays the audio resource of the voice option matching voiceId; an unknown id plays nothing.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context

internal suspend fun playVoiceSample(context: Context, voiceId: Int) {
    val voice = TTSVoiceOption.entries.firstOrNull { it.id == voiceId }

    if (voice != null) {
        android.media.MediaPlayer.create(
            context,
            voice.resourceId
        )?.apply {
            // Nothing else keeps this player, so completion is what frees it.
            setOnCompletionListener {
                release()
            }
            start()
        }
    }
}
