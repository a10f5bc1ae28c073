/*
 * Turns a per-node key function into an index-based one by reading items[index].
 */
package com.dordevex.neuroverse.ui.screens

import app.norrerel.NeuronNode

class NodeListViewKeyLookup(
    private val key: (NeuronNode) -> Any,
    private val items: List<NeuronNode>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
