/*
 * Records mono float audio at 16 kHz on an IO coroutine while isRecording is true, then sends the
 * whole clip to AudioManager for transcription. isRecording is both the busy flag and the stop
 * signal: stopRecording clears it, and the loop ends after its current blocking read. Progress
 * goes out on events as Listening, then Result or Error. isReady holds what initialize reported
 * for the engine.
 */
package com.dordevex.neuroverse.viewModel.stt

import android.app.Application
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.AudioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Voice input: records from the microphone until stopped, then the STT engine transcribes it.
 */
class STTViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * There is no replay, so events emitted with no collector are lost; up to four can wait in the
     * buffer for a slow collector.
     */
    val events = MutableSharedFlow<STTEvent>(extraBufferCapacity = 4)
    val isRecording = MutableStateFlow(false)
    val isReady = MutableStateFlow(false)

    fun initialize(model: ModelData) {
        isReady.value = AudioManager.initStt(model)
    }

    @Suppress("MissingPermission")
    fun startRecording() {
        if (isRecording.value) return
        // Set before the coroutine starts, so a second call right after this one returns at the
        // check above.
        isRecording.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val minimum = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT)
            val recorder = AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_FLOAT, maxOf(minimum, 4096)
            )
            events.emit(STTEvent.Listening)
            val chunks = ArrayList<FloatArray>()
            try {
                recorder.startRecording()
                // At most a minute of audio is kept.
                while (isRecording.value && chunks.size < SAMPLE_RATE * 60 / CHUNK) {
                    val buffer = FloatArray(CHUNK)
                    val read = recorder.read(buffer, 0, CHUNK, AudioRecord.READ_BLOCKING)
                    // Reads of zero or fewer samples, errors included, are skipped; a short read
                    // keeps only the samples it got.
                    if (read > 0) chunks.add(buffer.copyOf(read))
                }
                recorder.stop()
                val recorded = FloatArray(chunks.sumOf { it.size })
                var offset = 0
                for (chunk in chunks) {
                    chunk.copyInto(recorded, offset)
                    offset += chunk.size
                }
                events.emit(STTEvent.Result(AudioManager.transcribe(recorded, SAMPLE_RATE)))
            } catch (e: Exception) {
                events.emit(STTEvent.Error("Voice input failed: ${e.message}"))
            } finally {
                recorder.release()
                // Cleared here as well, so the flag is false after the time cap or a failure, not
                // only after stopRecording.
                isRecording.value = false
            }
        }
    }

    fun stopRecording() {
        isRecording.value = false
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val CHUNK = 1024
    }
}
