/*
 * Puts a message's text on the Compose clipboard as a plain-text clip, then confirms with a short
 * toast.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.dordevex.neuroverse.model.Message

suspend fun assistantMessageCopy(
    clipboardManager: Clipboard,
    message: Message,
    context: Context
) {
    val data = ClipData.newPlainText("message", message.text)
    // Suspends until the clipboard write returns, so the toast follows it.
    clipboardManager.setClipEntry(ClipEntry(data))
    Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
}
