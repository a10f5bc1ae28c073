/*
 * Maps any item to null; the node list passes it as its content-type function.
 */
package com.dordevex.neuroverse.ui.screens

/**
 * Returns null for every argument, so every caller gets the same null result.
 */
object NodeListViewNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
