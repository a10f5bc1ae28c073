package com.dordevex.neuroverse.activity

import androidx.compose.runtime.Composable
import com.dordevex.neuroverse.ui.screens.ModelsScreen
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

/** Shared composable lambdas used by the model activity. */
internal object ModelActivityLambdas {

    /**
     * Kept as its own value so the themed wrapper below can reuse it as the content slot without
     * building a new lambda.
     */
    val modelsScreen: @Composable () -> Unit = {
        ModelsScreen()
    }

    // Activity content: the models screen wrapped in the app theme.
    val themedModelsScreen: @Composable () -> Unit = {
        NeuroVerseTheme(content = modelsScreen)
    }
}
