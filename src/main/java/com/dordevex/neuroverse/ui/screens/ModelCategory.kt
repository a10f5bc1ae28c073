/*
 * Lists the model categories, each with a full label, a three-letter short label and a drawable
 * resource id for its icon; declaration order sets ordinal and entry order.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.neurov.R

internal enum class ModelCategory(
    val label: String,
    val shortLabel: String,
    val icon:Int
) {
    TEXT("Text Models", "TXT",R.drawable.text_ai_models),
    VLM("Vision Models", "VLM",R.drawable.vl_models),
    OPENROUTER("OpenRouter", "OPR",R.drawable.open_router),
    STT("Speech-to-Text", "STT",R.drawable.stt_models),
    TTS("Text-to-Speech", "TTS",R.drawable.tts_models),
    INSTALLED("Installed", "INM",R.drawable.installed_models);
}
