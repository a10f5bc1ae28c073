/*
 * Renders one marketplace row as an EnhancedModelCard, feeding it that model's download progress
 * and a button action that starts the download through the view model.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.model.DownloadState
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel

internal class MarketplaceListItemContent(
    private val items: List<ModelData>,
    private val viewModel: ModelScreenViewModel,
    private val context: Context,
    private val downloadStates: State<Map<String?, DownloadState?>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // Download states are keyed by the model URL as a string, and a model with no entry falls
        // back to a fresh DownloadState.
        val state = downloadStates.value[data.modelUrl.toString()] ?: DownloadState()
        EnhancedModelCard(
            data, state.isDownloading, state.isComplete, state.progress, viewModel,
            { viewModel.startDownload(data, context) }
        )
    }
}
