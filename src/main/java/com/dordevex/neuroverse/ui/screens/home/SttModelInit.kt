/*
 * Hands a model to the speech-to-text view model once, when this composable enters composition.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.viewModel.stt.STTViewModel

// Initializes the speech-to-text view model with the given model.
@Composable
fun SttModelInit(sttViewModel: STTViewModel, model: ModelData) {
    // Keyed on Unit, so initialize runs once while this stays composed; a new model does not
    // rerun it.
    LaunchedEffect(Unit) {
        // Runs in the effect's coroutine, which is cancelled if SttModelInit leaves composition.
        sttViewModel.initialize(model)
    }
}
