/*
 * Maps a lazy-list index to a content type by applying contentType to items[index]; an index
 * outside items throws.
 */
package com.dordevex.neuroverse.ui.screens

import app.norrerel.NeuronNode

class TreeNavigationPaneContentTypeLookup(
    private val contentType: (NeuronNode) -> Any?,
    private val items: List<NeuronNode>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
