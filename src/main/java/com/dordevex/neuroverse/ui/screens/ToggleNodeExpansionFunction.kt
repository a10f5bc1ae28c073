/*
 * Wraps the view model's toggleNodeExpansion as a (String) -> Unit callback, passing each node id
 * straight through.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel

class ToggleNodeExpansionFunction(
    private val viewModel: UserDataViewerViewModel,
) : (String) -> Unit {
    override fun invoke(nodeId: String) {
        viewModel.toggleNodeExpansion(nodeId)
    }
}
