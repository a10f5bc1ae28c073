/*
 * Wraps updateSearchQuery on the view model as a (String) -> Unit callback, passing each query
 * through unchanged.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel

class UpdateSearchQueryFunction(
    private val viewModel: UserDataViewerViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
