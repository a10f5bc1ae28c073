/*
 * Turns a per-dataset key function into an index-based one by applying it to items[index].
 */
package com.dordevex.neuroverse.ui.screens.home

import com.mp.data_hub_lib.model.DataSetModel

class DatasetSelectionKeyLookup(
    private val key: (DataSetModel) -> Any,
    private val items: List<DataSetModel>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
