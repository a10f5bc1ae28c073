/*
 * Plays a preview of the voice on the pager's current page and reports its id through
 * onVoiceSelected; the first call only reports the starting voice, without sound. The playing
 * preview is kept in currentMediaPlayer so the next call can stop and release it before creating
 * another.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlin.enums.EnumEntries

internal suspend fun playTtsVoicePreview(
    voices: EnumEntries<TTSVoiceOption>,
    pagerState: PagerState,
    context: Context,
    isInitialLoad: MutableState<Boolean>,
    onVoiceSelected: (Int) -> Unit,
    currentMediaPlayer: MutableState<MediaPlayer?>
) {
    if (isInitialLoad.value) {
        isInitialLoad.value = false
        // Just set the initial voice without playing audio
        onVoiceSelected(voices[pagerState.currentPage].id)
    } else {
        val selectedVoice = voices[pagerState.currentPage]

        currentMediaPlayer.value?.let { player ->
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        }
        // Cleared before the delay so the state does not point at a released player while waiting.
        currentMediaPlayer.value = null

        kotlinx.coroutines.delay(100)
        // If create returns null, the state stays null and the voice is still reported; an
        // exception skips onVoiceSelected.
        try {
            currentMediaPlayer.value = android.media.MediaPlayer.create(context, selectedVoice.resourceId)?.apply {
                setOnCompletionListener { finished ->
                    finished.release()
                    // Forget the released player so it is not stopped or released again
                    if (currentMediaPlayer.value === finished) {
                        currentMediaPlayer.value = null
                    }
                }
                start()
            }
            onVoiceSelected(selectedVoice.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
