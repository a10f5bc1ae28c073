/*
 * Adapts a per-item content-type function to take a list index, passing it the marketplace item
 * there.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.ai_module.model.ModelData

internal class MarketplaceListContentTypeFunction(
    private val contentType: Function1<ModelData?, *>,
    private val items: List<ModelData?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
