/*
 * Asks the view model whether a model, looked up by name, is installed and stores the reported
 * answer in a Compose state flag.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.runtime.MutableState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel

internal object EnhancedModelCardInstallCheck {
    fun setInstalledFlag(isInstalled: MutableState<Boolean>, value: Boolean) {
        isInstalled.value = value
    }

    fun check(
        viewModel: ModelScreenViewModel,
        modelData: ModelData,
        isInstalled: MutableState<Boolean>
    ) {
        // The flag changes only when the callback runs.
        viewModel.checkIfInstalled(modelData.modelName, { installed -> setInstalledFlag(isInstalled, installed) })
    }
}
