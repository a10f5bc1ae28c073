/*
 * Adapts a per-model content-type function to take a list index, passing along the OpenRouterModel
 * found there.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.ai_module.model.OpenRouterModel

internal class ModelPickerContentTypeFunction(
    private val contentType: Function1<OpenRouterModel?, *>,
    private val items: List<OpenRouterModel?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
