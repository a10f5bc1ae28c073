/*
 * Renders the dataset at a given index of items through DatasetItem and marks whether it is the
 * current one.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dordevex.neuroverse.ui.components.DatasetItem
import com.mp.data_hub_lib.model.DataSetModel

class DatasetSelectionItemContent(
    private val items: List<DataSetModel>,
    private val currentDataset: DataSetModel?
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // A row counts as selected when its modelName equals the current dataset's modelName. With
        // no current dataset, no row is selected.
        DatasetItem(item, currentDataset?.modelName == item.modelName)
    }
}
