/*
 * Maps a lazy-list index to its item key by applying key to items[index].
 */
package com.dordevex.neuroverse.ui.screens

import app.norrerel.NeuronNode

class TreeNavigationPaneKeyLookup(
    private val key: (NeuronNode) -> Any,
    private val items: List<NeuronNode>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
