/*
 * Turns message text into speech and plays it. generateAndPlayAudio initializes the TTS engine,
 * reads the voice id from the settings DataStore, gets float samples from AudioManager and hands
 * them to play. play builds one static AudioTrack per utterance and keeps it in track. stop is the
 * single path that ends and releases that track, whether it runs at the end marker, for a new
 * utterance, on the user's request or in onCleared. speed and isPlaying are the state the screen
 * reads.
 */
package com.dordevex.neuroverse.viewModel.chatViewModel

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.PlaybackParams
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import androidx.lifecycle.viewModelScope
import app.settings.SettingsKeys
import app.settings.dataStore
import com.dordevex.ai_module.workers.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Speaks messages: the TTS engine speaks the text in the voice of the settings, and the audio
 * plays at the chosen speed until it ends or is stopped.
 */
class TTSViewModel(application: Application) : AndroidViewModel(application) {
    val isPlaying = MutableStateFlow(false)
    val speed = MutableStateFlow(1f)
    private var track: AudioTrack? = null

    suspend fun initTTS(): Boolean = AudioManager.initTts()

    /** The text as it should be read out: no thinking, code blocks, links or markdown marks. */
    fun normalizeText(text: String): String = text
        .replace(Regex("<think>[\\s\\S]*?</think>"), " ")
        .replace(Regex("```[\\s\\S]*?```"), " ")
        .replace(Regex("\\[([^]]*)]\\([^)]*\\)"), "$1")
        .replace(Regex("[*_#`>~|]"), "")
        .replace(Regex("\\s+"), " ")
        .trim()

    fun generateAndPlayAudio(text: String, context: Context) {
        if (text.isBlank()) return
        viewModelScope.launch {
            try {
                if (!initTTS()) {
                    Toast.makeText(context, "No TTS model installed", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // A voice id that was never saved falls back to 0.
                val voice = context.dataStore.data.first()[SettingsKeys.ttsVoiceId] ?: 0
                val (samples, sampleRate) = AudioManager.synthesize(text, voice)
                play(samples, sampleRate)
            } catch (e: Exception) {
                Toast.makeText(context, "Speech failed: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun play(samples: FloatArray, sampleRate: Int) {
        // Any earlier utterance is stopped and released first, so only one track ever plays.
        stop()
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
            .setSampleRate(sampleRate)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .build()
        val audio = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .setAudioFormat(format)
            .setBufferSizeInBytes(samples.size * 4)
            .setTransferMode(AudioTrack.MODE_STATIC)
            .build()
        // A direct buffer in native byte order holds the float PCM. The whole clip is written
        // before play, as static mode requires.
        val bytes = ByteBuffer.allocateDirect(samples.size * 4).order(ByteOrder.nativeOrder())
        bytes.asFloatBuffer().put(samples)
        audio.write(bytes, bytes.capacity(), AudioTrack.WRITE_BLOCKING)
        audio.playbackParams = PlaybackParams().setSpeed(speed.value)
        // The marker counts frames, which equal samples for mono, so it fires at the last sample
        // and stop then releases the track.
        audio.notificationMarkerPosition = samples.size
        audio.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            override fun onMarkerReached(finished: AudioTrack) = stop()
            override fun onPeriodicNotification(track: AudioTrack) {}
        })
        audio.play()
        track = audio
        isPlaying.value = true
    }

    fun stop() {
        track?.let {
            it.stop()
            it.release()
        }
        track = null
        isPlaying.value = false
        // The engine's speech is stopped even when no track is playing.
        AudioManager.service.stopTts()
    }

    fun setSpeed(value: Float) {
        speed.value = value
        // Without a track, only the stored speed changes, and the next play uses it.
        track?.playbackParams = PlaybackParams().setSpeed(value)
    }

    override fun onCleared() = stop()
}
