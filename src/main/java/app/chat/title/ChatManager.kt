/*
 * Keeps the open chat in state flows for the UI and stores every chat as a child of the tree's
 * "root" node. saveCurrentChat gives a new chat its id on its first save, writes that chat's JSON,
 * writes the whole tree with BrainFile.save and then rebuilds chatList from the tree. deleteChats
 * follows the same save-then-reload order and then closes the open chat if it was removed.
 * generateTitle turns the model's streaming callback into one suspending call.
 */
package app.chat.title

import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.model.ChatList
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.mp.ai_core.services.IGenerationCallback
import app.norrerel.NeuronNode
import app.norrerel.NorreRel
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import managers.BrainFile
import managers.UserDataManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The open chat (title, messages, id) and the saved chats, which live in the user-data tree under
 * root → "root" → chat id, each node's content the JSON {"title", "timestamp", "conversations"}.
 */
object ChatManager {
    val titleState = MutableStateFlow("")
    val messages = MutableStateFlow<List<Message>>(emptyList())
    val currentChatId = MutableStateFlow<String?>(null)
    /**
     * -1 means no message is selected, and clear puts it back to -1.
     */
    var selectedMessageIndex = -1

    /** The saved chats, newest first. */
    val chatList = MutableStateFlow<List<ChatList>>(emptyList())

    /** The node that holds one child per saved chat. */
    fun chatsNode(): NeuronNode? = UserDataManager.brainData.tree.value?.let { NorreRel(it.root).child("root") }

    fun reloadChats() {
        // A missing tree or chats node gives an empty list. A child whose content fails to parse
        // is skipped by runCatching, so one bad chat does not fail the whole reload.
        val chats = chatsNode()?.children.orEmpty().mapNotNull { node ->
            runCatching {
                val json = JSONObject(node.data.content)
                // A missing timestamp reads as 0, and a blank or absent title is shown as "New
                // Chat".
                ChatList(node.id, json.optString("title").ifBlank { "New Chat" }, json.optLong("timestamp"))
            }.getOrNull()
        }
        chatList.value = chats.sortedWith(ChatTimestampComparator())
    }

    /** Writes the open chat into the tree and the tree to its file. */
    fun saveCurrentChat() {
        val tree = UserDataManager.brainData.tree.value ?: return
        // The first save of a new chat makes a random UUID and keeps it in currentChatId, so later
        // saves overwrite the same node instead of adding another.
        val id = currentChatId.value ?: UUID.randomUUID().toString().also { currentChatId.value = it }
        // The messages are serialized and then parsed back into a JSONArray, so "conversations" is
        // stored as nested JSON rather than as one quoted string.
        val conversations = Json.encodeToString(ListSerializer(Message.serializer()), messages.value)
        NorreRel(NorreRel(tree.root).child("root")).child(id).data.content = JSONObject()
            .put("title", titleState.value)
            .put("timestamp", System.currentTimeMillis())
            .put("conversations", JSONArray(conversations))
            .toString()
        // The whole tree goes to the file, not only this chat.
        BrainFile.save(UserDataManager.brainFile, tree)
        reloadChats()
    }

    /** Removes the saved chats [ids] from the tree and its file; the open one among them is closed. */
    fun deleteChats(ids: Collection<String>) {
        val tree = UserDataManager.brainData.tree.value ?: return
        val chats = NorreRel(NorreRel(tree.root).child("root"))
        ids.forEach { chats.delete(it) }
        BrainFile.save(UserDataManager.brainFile, tree)
        reloadChats()
        // This is checked after the reload. clear only resets the in-memory chat, because the tree
        // no longer holds it.
        if (currentChatId.value in ids) clear()
    }

    /** Starts a new, empty chat. */
    fun clear() {
        titleState.value = ""
        messages.value = emptyList()
        currentChatId.value = null
        selectedMessageIndex = -1
    }

    /** Asks the loaded model for a short title of [text]: the first line of its answer, at most six words. */
    suspend fun generateTitle(text: String): String {
        // Suspends until the model calls onDone or onError, while tokens gather in reply.
        val answer = suspendCancellableCoroutine { continuation ->
            val reply = StringBuilder()
            ModelManager.generate("Write a short title for this chat.\n${Role.User}: $text\n${Role.Assistant}:", object : IGenerationCallback.Stub() {
                override fun onToken(token: String) { reply.append(token) }
                override fun onToolCall(name: String, arguments: String) {}
                override fun onDone() = continuation.resume(reply.toString())
                override fun onError(message: String) = continuation.resumeWithException(IllegalStateException(message))
            })
        }
        // Example: for the answer "\"Weekend trip to the coast and back home\"\nMore", only the
        // first line is kept. It is split on whitespace and six words are taken, giving "\"Weekend
        // trip to the coast and". The trim below then drops the leading quote.
        val title = answer.trim().lineSequence().firstOrNull().orEmpty().split(Regex("\\s+")).take(6).joinToString(" ")
        // An answer that is empty after trimming throws, so the caller never gets a blank title.
        return title.trim('"', ' ').ifBlank { throw IllegalStateException("The model gave no title") }
    }
}
