/*
 * Renders one row of the installed-models list as an InstalledModelCard whose remove action asks
 * the view model to delete that model by its name.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel

internal class InstalledListItemContent(
    private val items: List<ModelData>,
    private val viewModel: ModelScreenViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        InstalledModelCard(data, { viewModel.removeModel(data.modelName) })
    }
}
