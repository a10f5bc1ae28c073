package com.dordevex.neuroverse.ui.screens.home

// Default content type for every listed tool: none.
object ToolsListNullContentType : (Any?) -> Any? {
    /**
     * Always null; every listed tool gets the same content type.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
