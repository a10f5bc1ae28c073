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
    val `lambda$2013299377`: @Composable () -> Unit = {
        ModelsScreen()
    }

    // Activity content: the models screen wrapped in the app theme.
    val `lambda$-300551954`: @Composable () -> Unit = {
        NeuroVerseTheme(content = `lambda$2013299377`)
    }
}
