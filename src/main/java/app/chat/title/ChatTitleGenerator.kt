/*
 * Fills in a chat title from the first user message, but only when ChatManager's title is blank,
 * there are at least two messages and that user text is not blank. It reads and writes the shared
 * state set by ChatLoader. It sets the GeneratingTitle progress state while it works and clears it
 * in a finally block, so the indicator ends even when generation fails.
 */
package app.chat.title

import android.util.Log
import com.dordevex.neuroverse.model.ChatUiState
import com.dordevex.neuroverse.model.Role
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatTitleGenerator(private val highQualityTitle: Boolean) {
    suspend fun generate() {
        if (ChatManager.titleState.value.isNotBlank()) {
            Log.d("ChatManager", "Title already exists, skipping generation")
            return
        } else {
            val messages = ChatManager.messages.value
            // For example, a chat with only the opening user message returns here with no title.
            if (messages.size < 2) {
                Log.d("ChatManager", "Not enough messages for title generation")
                return
            } else {
                // Takes the first message whose role is User, wherever it sits in the list.
                val firstUserMsg = messages.firstOrNull { it.role == Role.User }
                val userText = firstUserMsg?.text?.trim() ?: ""
                if (userText.isBlank()) {
                    Log.d("ChatManager", "No user message found for title generation")
                    return
                } else {
                    try {
                        ProgressSetter.setState(ChatUiState.GeneratingTitle)
                        // The flag only chooses the dispatcher: both branches make the same
                        // generateTitle call, with the second one run on Dispatchers.IO.
                        val newTitle = if (!highQualityTitle) {
                            ChatManager.generateTitle(userText)
                        } else {
                            withContext(Dispatchers.IO) { ChatManager.generateTitle(userText) }
                        }
                        ChatManager.titleState.value = newTitle
                        Log.d("ChatManager", "Title generated: " + newTitle)
                    } catch (e: Exception) {
                        // The fallback repeats the same call outside the try, so if it throws too,
                        // the exception reaches the caller after the finally clears progress.
                        val fallback = ChatManager.generateTitle(userText)
                        ChatManager.titleState.value = fallback
                        Log.e("ChatManager", "Title generation failed, using fallback", e)
                    } finally {
                        ProgressSetter.clear()
                    }
                    return
                }
            }
        }
    }
}
