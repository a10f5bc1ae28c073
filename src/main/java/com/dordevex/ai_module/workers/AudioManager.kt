/*
 * Wraps the speech engine's callback API in suspend functions, each of which suspends until the
 * engine's completion or error callback resumes it. initTts loads the TTS model recorded in the
 * model store before synthesize is used. initStt takes its STT model from the caller. init only
 * stores the application context.
 */
package com.dordevex.ai_module.workers

import android.content.Context
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.mp.ai_core.services.AudioEngineService
import com.mp.ai_core.services.IAudioCallback
import com.mp.ai_core.services.IAudioService
import com.mp.ai_core.services.ISttCallback
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Text-to-speech and speech-to-text for the app, through the speech engine's IAudioService.
 */
object AudioManager {
    private lateinit var appContext: Context

    /** The speech engine, which runs in the app's process. */
    val service: IAudioService = AudioEngineService()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Readies speech with the installed TTS model; false when none is installed. */
    suspend fun initTts(): Boolean {
        // A ready engine is reused, so repeated calls don't reload the model.
        if (service.isTtsReady) return true
        val model = ModelManager.getModelByType(ModelType.TTS) ?: return false
        val dir = File(model.modelPath)
        // The model path is a directory that holds tokens.txt and espeak-ng-data. The result of
        // initializeTts is returned as the readiness flag.
        return service.initializeTts(model.modelPath, File(dir, "tokens.txt").path, File(dir, "espeak-ng-data").path, "")
    }

    /** The engine's speech for [text] in voice [speakerId], with its sample rate. */
    suspend fun synthesize(text: String, speakerId: Int): Pair<FloatArray, Int> = suspendCancellableCoroutine { continuation ->
        var audio = FloatArray(0) to service.ttsSampleRate
        service.generateTts(text, speakerId, object : IAudioCallback.Stub() {
            override fun onAudio(samples: FloatArray, sampleRate: Int) {
                // Chunks are appended in arrival order: 1,000 samples followed by 500 give 1,500.
                // The sample rate of the last chunk is kept.
                audio = (audio.first + samples) to sampleRate
            }
            // Resumes with whatever has arrived. If no chunk came, that is an empty array at the
            // starting rate.
            override fun onComplete() = continuation.resume(audio)
            override fun onError(message: String) = continuation.resumeWithException(IllegalStateException(message))
        })
    }

    fun initStt(model: ModelData): Boolean = service.initializeStt(model.modelPath, 0, model.threads)

    /** The engine's transcription of recorded [samples]. */
    suspend fun transcribe(samples: FloatArray, sampleRate: Int): String = suspendCancellableCoroutine { continuation ->
        service.transcribeSamples(samples, sampleRate, object : ISttCallback.Stub() {
            // A single result resumes the call, and errors reach the caller as
            // IllegalStateException.
            override fun onResult(text: String) = continuation.resume(text)
            override fun onError(message: String) = continuation.resumeWithException(IllegalStateException(message))
        })
    }
}
