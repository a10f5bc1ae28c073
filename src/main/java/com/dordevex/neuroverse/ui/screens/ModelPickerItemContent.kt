/*
 * Renders one picker row as a ModelListItem, and tapping it reports the chosen model and then
 * dismisses the picker.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dordevex.ai_module.model.OpenRouterModel

internal class ModelPickerItemContent(
    private val items: List<OpenRouterModel>,
    private val onModelSelected: Function1<OpenRouterModel?, Unit>,
    private val onDismiss: Function0<Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // onModelSelected runs before onDismiss, so the choice is delivered before the picker
        // closes.
        ModelListItem(model, { onModelSelected.invoke(model); onDismiss.invoke() })
    }
}
