/*
 * Maps any item to null; the tree pane passes it as its content-type function.
 */
package com.dordevex.neuroverse.ui.screens

/**
 * Yields null for any argument, like NodeListViewNullContentType.
 */
object TreeNavigationPaneNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
