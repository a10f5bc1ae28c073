package com.dordevex.neuroverse.ui.screens.home

// Default content type for every dataset item: none.
object DatasetSelectionNullContentType : (Any?) -> Any? {
    /**
     * Returns null for every argument, including a null item.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
