package com.dordevex.neuroverse.ui.screens

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel

/**
 * Passes the query text unchanged to the view model's updateSearchQuery.
 */
class UpdateSearchQueryFunction(
    private val viewModel: UserDataViewerViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.updateSearchQuery(p1)
    }
}
