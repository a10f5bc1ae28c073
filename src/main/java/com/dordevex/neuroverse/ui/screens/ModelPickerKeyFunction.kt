/*
 * Adapts a per-model key function to take a list index, returning the key of the OpenRouterModel
 * there.
 */
package com.dordevex.neuroverse.ui.screens

import com.dordevex.ai_module.model.OpenRouterModel

internal class ModelPickerKeyFunction(
    private val key: Function1<OpenRouterModel?, *>,
    private val items: List<OpenRouterModel?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
