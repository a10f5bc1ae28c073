/*
 * Frees the preview player held in currentMediaPlayer when the effect is disposed, stopping it
 * first if still playing; an empty state is skipped.
 */
package com.dordevex.neuroverse.ui.screens

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// DisposableEffect for cleanup
class TTSVoiceDisposableEffect(
    private val currentMediaPlayer: MutableState<MediaPlayer?>
) : DisposableEffectResult {
    override fun dispose() {
        currentMediaPlayer.value?.let { player ->
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        }
    }
}
