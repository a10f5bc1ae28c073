/*
 * Turns a per-node content-type function into an index-based one by reading items[index].
 */
package com.dordevex.neuroverse.ui.screens

import app.norrerel.NeuronNode

class NodeListViewContentTypeLookup(
    private val contentType: (NeuronNode) -> Any?,
    private val items: List<NeuronNode>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
