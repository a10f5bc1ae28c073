/*
 * Drives one conversation over shared state held in ChatManager and ProgressSetter: this ViewModel
 * mirrors their flows and writes messages straight into ChatManager.messages. sendMessage appends
 * the user's message. Then respond runs at once, or answerFromDocuments first queries RagManager,
 * reloads the model and calls respond with the retrieved context. respond appends an empty
 * assistant message and streams the model's callbacks into it on the main dispatcher; onDone saves
 * the chat and may start title generation. isGenerating keeps a second answer from starting while
 * one streams.
 */
package com.dordevex.neuroverse.viewModel.chatViewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat.title.ChatLoader
import app.chat.title.ChatManager
import app.chat.title.ProgressSetter
import app.chat.title.RagManager
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.model.ChatList
import com.dordevex.neuroverse.model.ChatUiState
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.dordevex.neuroverse.model.RunningTool
import com.dordevex.neuroverse.model.ToolOutput
import app.settings.SettingsFlow
import com.dordevex.neuroverse.ui.screens.home.TokenRateState
import com.dordevex.plugins.model.Tools
import com.mp.ai_core.services.IGenerationCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import managers.ErrorReporter
import pluginstore.PluginRepository
import store.TitleStore

/**
 * The chat: the loaded model answers each message, streamed token by token; chats are saved in the
 * user-data tree, listed, reopened and deleted.
 */
class ChatScreenViewModel(application: Application) : AndroidViewModel(application) {
    val messages: StateFlow<List<Message>> = ChatManager.messages
    val title: StateFlow<String> = ChatManager.titleState
    val uiState: StateFlow<ChatUiState> = ProgressSetter.state
    val chatList: StateFlow<List<ChatList>> = ChatManager.chatList

    /** The installed models that chat. */
    val models = MutableStateFlow<List<ModelData>>(emptyList())
    /**
     * A snapshot of the loaded model at creation that is not observed afterwards, so
     * refreshModelList and a successful load keep it current.
     */
    val currentModel = MutableStateFlow(ModelManager.loadedModel)
    /** The installed STT model, which offers voice input. */
    val sttModel = MutableStateFlow<ModelData?>(null)
    val isGenerating = MutableStateFlow(false)
    val tokenRate = TokenRateState()

    /** Each installed plugin's name with its tools. */
    @Suppress("UNCHECKED_CAST")
    val installedTools: StateFlow<List<Pair<String, List<Tools>>>> = SettingsFlow(PluginRepository.dao.getInstalledPlugins(), 3)
        .map { it as List<Pair<String, List<Tools>>> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether answers are built from the selected data pack's documents. */
    val ragEnabled = MutableStateFlow(false)

    fun toggleRag() {
        ragEnabled.value = !ragEnabled.value
    }

    /** The tools picked for the next answers, with their plugins' names. */
    val selectedTools = MutableStateFlow<List<Pair<String, Tools>>>(emptyList())

    fun selectTool(tool: Pair<String, Tools>) {
        // Tools are unique by toolName: picking a second tool with the same name, even from
        // another plugin, is ignored.
        if (selectedTools.value.none { it.second.toolName == tool.second.toolName }) selectedTools.value = selectedTools.value + tool
    }

    fun removeTool(tool: Tools) {
        // Matches on the whole Tools value, so every picked pair holding an equal tool is removed,
        // whatever its plugin.
        selectedTools.value = selectedTools.value.filterNot { it.second == tool }
    }

    suspend fun refreshModelList() {
        // first() reads the current list once rather than following it, and only TEXT and VLM
        // models are offered for chat.
        models.value = ModelManager.getAllModels().first().filter { it.modelType == ModelType.TEXT || it.modelType == ModelType.VLM }
        currentModel.value = ModelManager.loadedModel
        sttModel.value = ModelManager.getModelByType(ModelType.STT)
        ChatManager.reloadChats()
    }

    fun loadModel(model: ModelData) {
        viewModelScope.launch { load(model) }
    }

    /**
     * Returns true only when OnLoaded was reported before loadGenerationModel returned. Loading
     * and error states go to ProgressSetter, and currentModel changes only on success.
     */
    private suspend fun load(model: ModelData): Boolean {
        var loaded = false
        ModelManager.loadGenerationModel(model) { state ->
            when (state) {
                is LoadState.Loading -> ProgressSetter.showLoading("Loading ${model.modelName}...")
                is LoadState.OnLoaded -> {
                    loaded = true
                    currentModel.value = model
                    ProgressSetter.clear()
                }
                is LoadState.Error -> ProgressSetter.showError("Failed to load ${model.modelName}: ${state.message}")
                LoadState.Idle -> Unit
            }
        }
        return loaded
    }

    /** Sends [text]; false when it was not taken (blank, busy or no model). */
    fun sendMessage(text: String): Boolean {
        // A blank text, or one sent while an answer is streaming, is refused without showing any
        // message.
        if (text.isBlank() || isGenerating.value) return false
        if (ModelManager.loadedModel == null) {
            ProgressSetter.showError("No model loaded. Choose one from the model menu.")
            return false
        }
        // The trimmed text is stored and sent, so "  hi " appears as "hi".
        ChatManager.messages.value = ChatManager.messages.value + Message(Role.User, text.trim())
        if (ragEnabled.value) answerFromDocuments(text.trim()) else respond()
        return true
    }

    // Retrieval unloads the generation model, so it is loaded again before the answer.
    private fun answerFromDocuments(question: String) {
        // The model is captured before retrieval, so that this same model is loaded back after it.
        val model = ModelManager.loadedModel ?: return
        isGenerating.value = true
        viewModelScope.launch {
            // result is null on failure, and error then holds the reason if there is one.
            val (result, error) = RagManager.queryRag(question)
            // The reload runs whether or not retrieval succeeded.
            val loaded = load(model)
            // Here isGenerating covers only retrieval and reload; respond sets it again for the
            // answer itself.
            isGenerating.value = false
            if (result == null) return@launch ProgressSetter.showError(error ?: "RAG failed")
            // A failed reload has already shown its error through load, so nothing more is shown
            // here.
            if (!loaded) return@launch
            val context = RagManager.extractContext(result)
            // The chat keeps the question as typed. Only the prompt carries the RAG prompt, and
            // the context is added as sources when the answer ends.
            respond(RagManager.buildRagPrompt(context, question), context)
        }
    }

    /** Answers the last message again with [model]. */
    fun regenerate(model: ModelData) {
        viewModelScope.launch {
            // If an answer is running or the load fails, the chat is left unchanged.
            if (isGenerating.value || !load(model)) return@launch
            // Only trailing assistant messages are dropped: [User, Tool, Assistant] becomes [User,
            // Tool], so the tool message is sent again as part of the history.
            ChatManager.messages.value = ChatManager.messages.value.dropLastWhile { it.role == Role.Assistant }
            respond()
        }
    }

    /** Answers the last message; [question] replaces its text in the prompt, and [sources] follow the answer. */
    private fun respond(question: String? = null, sources: String? = null) {
        // history is read before the empty assistant message is added, so the prompt ends at the
        // last user message.
        val model = ModelManager.loadedModel ?: return ProgressSetter.showError("No model loaded")
        val history = ChatManager.messages.value
        // With a question, the last message is swapped for it in the prompt only; for example, the
        // typed question is replaced by the RAG prompt.
        val asked = if (question == null) history else history.dropLast(1) + Message(Role.User, question)
        ChatManager.messages.value = history + Message(Role.Assistant, "")
        isGenerating.value = true
        tokenRate.reset()
        // The selected tools are read once here, so changing the selection mid-answer does not
        // reach this generation.
        ModelManager.generate(buildPrompt(model, asked), object : IGenerationCallback.Stub() {
            override fun onToken(token: String) = onMain {
                val current = ChatManager.messages.value
                // Each token is added to the end of the last message, which is the assistant
                // message added above, since tool messages are inserted before it.
                ChatManager.messages.value = current.dropLast(1) + current.last().copy(text = current.last().text + token)
                tokenRate.onTokenReceived()
            }

            // The tool message goes before the answer's bubble, which tokens keep filling.
            override fun onToolCall(name: String, arguments: String) = onMain {
                // The plugin name is looked up among the selected tools by tool name, and is empty
                // when none matches.
                val plugin = selectedTools.value.firstOrNull { it.second.toolName == name }?.first.orEmpty()
                val current = ChatManager.messages.value
                ChatManager.messages.value = current.dropLast(1) + Message(Role.Tool, arguments, RunningTool(name, arguments, ToolOutput(plugin))) + current.last()
            }

            override fun onDone() = onMain {
                isGenerating.value = false
                // With sources the answer always has text, so dropEmptyAnswer keeps it.
                if (sources != null) {
                    val current = ChatManager.messages.value
                    ChatManager.messages.value = current.dropLast(1) + current.last().copy(text = current.last().text + "\n\n**Sources**\n" + sources)
                }
                dropEmptyAnswer()
                ChatManager.saveCurrentChat()
                // A title is generated only while the chat still has none.
                if (ChatManager.titleState.value.isBlank()) TitleStore.generate()
            }

            override fun onError(message: String) = onMain {
                isGenerating.value = false
                // Text already streamed stays in the chat; only an empty assistant message is
                // removed.
                dropEmptyAnswer()
                ProgressSetter.showError(message)
            }
        }, selectedTools.value.map { it.second })
    }

    // An answer that ended with no text (an error, or only a tool call) leaves no bubble.
    private fun dropEmptyAnswer() {
        val current = ChatManager.messages.value
        // Only a last message that is an assistant message with empty text is removed; a tool
        // message before it stays.
        if (current.lastOrNull()?.let { it.role == Role.Assistant && it.text.isEmpty() } == true) {
            ChatManager.messages.value = current.dropLast(1)
        }
    }

    private fun onMain(block: () -> Unit) {
        // Whatever thread a callback comes from, its list update runs on the single main thread,
        // one at a time. Once the ViewModel is cleared, viewModelScope is cancelled and later
        // callbacks no longer run.
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    // The conversation as the model reads it: "Role: text" lines, ending with the assistant's cue.
    private fun buildPrompt(model: ModelData, history: List<Message>): String = buildString {
        // Example: with system prompt "Be brief" and one user message "Hi", three lines result:
        // "System: Be brief", then the user role's string form followed by ": Hi", then the
        // assistant role's string form followed by ":".
        if (model.systemPrompt.isNotBlank()) append("System: ").append(model.systemPrompt).append('\n')
        for (message in history) append(message.role).append(": ").append(message.text).append('\n')
        append(Role.Assistant).append(':')
    }

    /**
     * isGenerating is cleared only when the generation reports onDone or onError, not by this
     * call.
     */
    fun stopGeneration() = ModelManager.stopGeneration()

    fun newChat() {
        ChatManager.clear()
        ProgressSetter.clear()
    }

    fun openChat(chatId: String) {
        // Runs on viewModelScope, so the load is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { ChatLoader(chatId).load() }
    }

    fun deleteChat(chatId: String) {
        try {
            Log.d("ChatManager", "Deleting chat $chatId")
            // Deleting the current chat also clears it.
            ChatManager.deleteChats(listOf(chatId))
            Log.d("ChatManager", "Chat $chatId deleted successfully")
        } catch (e: Exception) {
            Log.e("ChatManager", "Failed to delete chat $chatId", e)
            // A failure is logged and reported instead of thrown, so callers never see it.
            ErrorReporter.report("Failed to delete chat", e, Log.ERROR)
        }
    }
}
