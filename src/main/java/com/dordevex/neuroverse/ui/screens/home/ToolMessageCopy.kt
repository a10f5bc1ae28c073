/*
 * Copies a message's text to the given clipboard as a plain-text clip and shows a short
 * confirmation toast.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.dordevex.neuroverse.model.Message

suspend fun toolMessageCopy(
    clipboardManager: Clipboard,
    message: Message,
    context: Context
) {
    val data = ClipData.newPlainText("message", message.text)
    // The toast is shown only after this suspending write returns.
    clipboardManager.setClipEntry(ClipEntry(data))
    Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
}
