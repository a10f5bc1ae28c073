package com.dordevex.neuroverse.ui.screens.home

// Default content type for every selected tool: none.
object ToolsAndModelRowNullContentType : (Any?) -> Any? {
    /**
     * Always null, so no selected tool gets a distinct content type.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
