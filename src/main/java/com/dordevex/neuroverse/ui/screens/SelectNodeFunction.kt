/*
 * Wraps the view model's selectNode as a plain (String) -> Unit callback, passing each node id
 * through unchanged.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel

class SelectNodeFunction(
    private val viewModel: UserDataViewerViewModel,
) : (String) -> Unit {
    override fun invoke(nodeId: String) {
        viewModel.selectNode(nodeId)
    }
}
