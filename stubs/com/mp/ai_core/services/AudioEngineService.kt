// STAND-IN: the on-device TTS/STT engine behind IAudioService (a native speech library in the real
// app) is not rebuilt here. This plain replacement speaks by turning each character of the text
// into a short tone (its pitch from the character, its loudness from the speaker id) and
// transcribes by finding each tone's pitch again, so what it hears is what its voice said.
package com.mp.ai_core.services

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import org.json.JSONObject

class AudioEngineService : IAudioService.Stub() {
    private var ttsModel: String? = null
    private var sttModel: String? = null
    @Volatile private var stopped = false

    override fun initializeTts(modelPath: String, tokensPath: String, dataDir: String, lexiconPath: String): Boolean {
        ttsModel = modelPath.takeIf { it.isNotBlank() }
        return ttsModel != null
    }

    override fun releaseTts() {
        ttsModel = null
    }

    override fun isTtsReady(): Boolean = ttsModel != null

    override fun getTtsSampleRate(): Int = SAMPLE_RATE

    override fun getTtsNumSpeakers(): Int = SPEAKERS

    override fun generateTts(text: String, speakerId: Int, callback: IAudioCallback) {
        if (ttsModel == null) return callback.onError("TTS is not initialized")
        stopped = false
        val amplitude = 0.2f + 0.1f * (Math.floorMod(speakerId, SPEAKERS))
        val samples = FloatArray(text.length * FRAME)
        text.forEachIndexed { index, char ->
            val frequency = pitch(char)
            for (i in 0 until FRAME) {
                samples[index * FRAME + i] = (amplitude * sin(2 * PI * frequency * i / SAMPLE_RATE)).toFloat()
            }
        }
        if (stopped) return callback.onError("Stopped")
        callback.onAudio(samples, SAMPLE_RATE)
        callback.onComplete()
    }

    override fun stopTts() {
        stopped = true
    }

    override fun initializeStt(modelPath: String, modelType: Int, numThreads: Int): Boolean {
        sttModel = modelPath.takeIf { it.isNotBlank() }
        return sttModel != null
    }

    override fun releaseStt() {
        sttModel = null
    }

    override fun isSttReady(): Boolean = sttModel != null

    override fun transcribeFile(filePath: String, sampleRate: Int, callback: ISttCallback) {
        callback.onError("Only recorded samples are transcribed here")
    }

    override fun transcribeSamples(samples: FloatArray, sampleRate: Int, callback: ISttCallback) {
        if (sttModel == null) return callback.onError("STT is not initialized")
        val text = StringBuilder()
        for (start in 0..samples.size - FRAME step FRAME) {
            // Silent frames are skipped; otherwise the closest character pitch wins.
            if ((start until start + FRAME).maxOf { kotlin.math.abs(samples[it]) } < 0.05f) continue
            text.append(CHARS.maxBy { power(samples, start, pitch(it)) })
        }
        callback.onResult(text.toString().trim())
    }

    override fun getActiveStreamCount(): Int = 0

    override fun getCurrentModelType(): Int = 0

    override fun getAudioInfo(): String =
        JSONObject().put("sampleRate", SAMPLE_RATE).put("speakers", SPEAKERS).put("tts", ttsModel).put("stt", sttModel).toString()

    private companion object {
        const val SAMPLE_RATE = 16000
        const val SPEAKERS = 5
        const val FRAME = 640 // 40 ms per character
        val CHARS = (32..126).map { it.toChar() }

        fun pitch(char: Char): Double = 300.0 + (char.code.coerceIn(32, 126) - 32) * 20.0

        // Goertzel: the strength of one frequency in a frame.
        fun power(samples: FloatArray, start: Int, frequency: Double): Double {
            val coefficient = 2 * cos(2 * PI * frequency / SAMPLE_RATE)
            var previous = 0.0
            var beforePrevious = 0.0
            for (i in start until start + FRAME) {
                val current = samples[i] + coefficient * previous - beforePrevious
                beforePrevious = previous
                previous = current
            }
            return previous * previous + beforePrevious * beforePrevious - coefficient * previous * beforePrevious
        }
    }
}
