/*
 * The settings pager shows these in declaration order and opens on the entry whose id equals the
 * stored voice.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.neurov.R

/**
 * The TTS voices: id is the engine's speaker id, resourceId a short preview sample.
 */
enum class TTSVoiceOption(val id: Int, val label: String, val resourceId: Int) {
    VOICE_1(0, "Voice 1", R.raw.voice_1),
    VOICE_2(1, "Voice 2", R.raw.voice_2),
    VOICE_3(2, "Voice 3", R.raw.voice_3),
    VOICE_4(3, "Voice 4", R.raw.voice_4),
    VOICE_5(4, "Voice 5", R.raw.voice_5)
}
