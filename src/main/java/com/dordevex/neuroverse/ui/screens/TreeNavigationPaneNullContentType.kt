package com.dordevex.neuroverse.ui.screens

/**
 * Yields null for any argument, like NodeListViewNullKey.
 */
object TreeNavigationPaneNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
