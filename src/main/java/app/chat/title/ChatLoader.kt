/*
 * Loads one stored chat by its id from the user's data tree, parses its JSON text and publishes
 * the title, messages and id into ChatManager's shared state. A loading indicator is shown first
 * and cleared on every exit path. Blank content or any exception is reported as an error and
 * leaves the previous chat state untouched.
 */
package app.chat.title

import android.util.Log
import com.dordevex.neuroverse.model.Message
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.norrerel.NorreRel
import managers.UserDataManager
import org.json.JSONObject

class ChatLoader(private val chatId: String) {
    suspend fun load() {
        try {
            Log.d("ChatManager", "Loading chat $chatId")
            ProgressSetter.showLoading("Loading Chats...")
            // Walks tree root, then its "root" child, then the chatId child; if the tree is not
            // loaded yet, the `!!` throws, and the catch below handles it.
            val chatContent = NorreRel(NorreRel(UserDataManager.brainData.tree.value!!.root)
                .child("root"))
                .child(chatId).data.content
            if (chatContent.isBlank()) {
                ProgressSetter.showError("Chat not found or empty")
            } else {
                val obj = JSONObject(chatContent)
                // A missing title becomes an empty string, which lets ChatTitleGenerator.generate
                // produce one later.
                val chatTitle = obj.optString("title", "")
                // The conversations array is turned back into text for the kotlinx decoder; a
                // missing array throws and ends in the catch block.
                val conv = Json.decodeFromString(ListSerializer(Message.serializer()), obj.getJSONArray("conversations").toString())
                Log.d("ChatManager", "Chat $chatId loaded successfully :: " + conv)
                ChatManager.titleState.value = chatTitle
                ChatManager.messages.value = conv
                ChatManager.currentChatId.value = chatId
                // Resets the selection so no index from the previously shown chat stays selected.
                ChatManager.selectedMessageIndex = -1
                Log.d("ChatManager", "Chat $chatId loaded: $chatTitle (${conv.size} messages)")
            }
            ProgressSetter.clear()
            return
        } catch (e: Exception) {
            Log.e("ChatManager", "Failed loading chat $chatId", e)
            ProgressSetter.showError("Failed loading chat", error = e)
            ProgressSetter.clear()
            return
        }
    }
}
