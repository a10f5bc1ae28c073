package com.dordevex.neuroverse.ui.screens

/**
 * Returns null for every argument, so every caller gets the same null result.
 */
object NodeListViewNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
