/*
 * Plugin contract whose methods return composable lambdas instead of composing directly.
 */
package com.mp.plugin_api.api

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
interface ComposePlugin {
    @Keep
    fun content(): @Composable () -> Unit

    /**
     * The returned preview can vary with the given string.
     */
    @Keep
    fun toolPreviewContent(data: String): @Composable () -> Unit
}
