/*
 * Writes a message's text to the clipboard as a plain-text clip labelled "message", then shows a
 * brief toast.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.dordevex.neuroverse.model.Message

suspend fun userMessageCopy(
    clipboardManager: Clipboard,
    message: Message,
    context: Context
) {
    val data = ClipData.newPlainText("message", message.text)
    // This call suspends, so the caller needs a coroutine.
    clipboardManager.setClipEntry(ClipEntry(data))
    Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
}
