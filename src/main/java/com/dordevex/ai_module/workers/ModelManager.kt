/*
 * Keeps local_models behind a DAO and runs one generation engine that holds at most one loaded
 * model. Loads, unloads and generations are queued on one single-thread executor and run in the
 * order submitted. generate streams either from the local engine or from the OpenRouter chat
 * completions API, and stopGeneration is polled between tokens or stream lines. init must run
 * before any store or remote call, because dao and appContext are lateinit.
 */
package com.dordevex.ai_module.workers

import android.content.Context
import app.database.AppDatabaseProvider
import com.dordevex.ai_module.db.ModelDAO
import com.dordevex.ai_module.model.LoadState
import app.settings.SettingsKeys
import app.settings.dataStore
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.plugins.model.Tools
import com.mp.ai_core.engine.GgufEngine
import com.mp.ai_core.services.IGenerationCallback
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The model store (local_models) and the one loaded generation model. Engine work runs on a
 * single model thread, so loads and generations never overlap.
 */
object ModelManager {
    private lateinit var dao: ModelDAO
    private lateinit var appContext: Context
    /**
     * One engine instance serves loading, embedding and generation.
     */
    private val engine = GgufEngine()
    private val executor = Executors.newSingleThreadExecutor(ModelThreadFactory())
    /**
     * The executor as a coroutine dispatcher, so loadGenerationModel can await engine work with
     * withContext.
     */
    private val dispatcher = executor.asCoroutineDispatcher()

    /** The loaded model, or null. */
    @Volatile
    var loadedModel: ModelData? = null
        private set

    @Volatile
    private var stopRequested = false

    /** The loaded model's metadata as JSON (architecture, n_ctx_train, chat_template). */
    @Volatile
    var modelInfo: String? = null
        private set

    fun init(context: Context) {
        appContext = context.applicationContext
        dao = AppDatabaseProvider.getDatabase(context).modelDao()
    }

    /**
     * Makes the model thread, named "model-worker" and marked as a daemon so it does not keep the
     * JVM alive.
     */
    @JvmStatic
    fun createThread(runnable: Runnable): Thread = Thread(runnable, "model-worker").apply { isDaemon = true }

    fun getAllModels(): Flow<List<ModelData>> = dao.getAllModels()

    suspend fun getModel(name: String): ModelData? = dao.getModelByName(name)

    suspend fun getModelByType(type: ModelType): ModelData? = dao.getModelByType(type)

    suspend fun addModel(model: ModelData) = dao.insertModel(model)

    suspend fun updateModel(model: ModelData) = dao.updateModel(model)

    /**
     * Nothing happens when no model has that name.
     */
    suspend fun removeModel(name: String) {
        dao.getModelByName(name)?.let { dao.deleteModel(it) }
    }

    /** Registers the embedding model, replacing the one registered before. */
    suspend fun addEmbeddingModel(model: ModelData) {
        val existing = dao.getModelByType(ModelType.EMBEDDING)
        // The new model takes over the id of the existing embedding row, and its type is forced to
        // EMBEDDING whatever the caller passed.
        dao.insertModel(model.copy(id = existing?.id ?: model.id, modelType = ModelType.EMBEDDING))
    }

    suspend fun isEmbeddingModelInstalled(): Boolean = dao.getModelByType(ModelType.EMBEDDING) != null

    /** The embedding model's vector for [text]. */
    suspend fun embed(text: String): FloatArray {
        val model = dao.getModelByType(ModelType.EMBEDDING) ?: throw IllegalStateException("No embedding model installed")
        // Both the store row and its file must exist before the engine is asked. If either is
        // missing, this throws IllegalStateException.
        if (!java.io.File(model.modelPath).isFile) throw IllegalStateException("Embedding model file missing: ${model.modelPath}")
        return engine.embed(text)
    }

    /**
     * Reports Loading, then OnLoaded or Error. The model loaded before is unloaded first.
     */
    suspend fun loadGenerationModel(model: ModelData, onState: (LoadState) -> Unit) {
        // Loading(0f) is sent on the caller's thread before the model thread is reached, so it
        // shows even while a queued generation runs ahead of the load.
        onState(LoadState.Loading(0f))
        val state = withContext(dispatcher) {
            try {
                // The previous model is unloaded and loadedModel cleared first, so a failed load
                // leaves no model loaded rather than the old one.
                engine.unload()
                loadedModel = null
                // An OpenRouter model runs on the API: there is no file to open.
                modelInfo = if (model.providerName == ModelProvider.OpenRouter.toString()) null else engine.load(model.modelPath)
                loadedModel = model
                LoadState.OnLoaded(model)
            } catch (e: Exception) {
                // On failure modelInfo is cleared as well, and the exception text becomes the
                // Error state.
                modelInfo = null
                LoadState.Error(e.message ?: "Failed to load model")
            }
        }
        onState(state)
    }

    fun unloadGenerationModel() {
        // The unload is queued behind any running generation, but loadedModel and modelInfo are
        // cleared at once. New generate calls therefore fail with "No model loaded" immediately.
        executor.execute { engine.unload() }
        loadedModel = null
        modelInfo = null
    }

    /**
     * Streams the loaded model's answer to [prompt] through [callback], within its maxTokens; the
     * [tools] the model may call go with the request.
     */
    fun generate(prompt: String, callback: IGenerationCallback, tools: List<Tools> = emptyList()) {
        // With no model loaded, onError runs right away on the caller's thread and nothing is
        // queued.
        val model = loadedModel ?: return callback.onError("No model loaded")
        stopRequested = false
        executor.execute {
            try {
                if (model.providerName == ModelProvider.OpenRouter.toString()) {
                    generateRemote(model, prompt, callback, tools)
                } else {
                    // Local models get their tools as prompt lines. For example, a tool search
                    // with args query and limit and the description "Web search" becomes "Tool
                    // search(query, limit): Web search\n".
                    val toolLines = tools.joinToString("") { "Tool ${it.toolName}(${it.args.keys.joinToString()}): ${it.description}\n" }
                    engine.generate(toolLines + prompt, model.maxTokens, callback::onToolCall) { token ->
                        callback.onToken(token)
                        // Returning false asks the engine to stop, which is how stopGeneration
                        // takes effect locally.
                        !stopRequested
                    }
                }
                // onDone runs after either path returns, and an exception anywhere in them goes to
                // onError.
                callback.onDone()
            } catch (e: Exception) {
                callback.onError(e.message ?: "Generation failed")
            }
        }
    }

    /** Ends the running generation after its current token. */
    fun stopGeneration() {
        stopRequested = true
    }

    /**
     * Streams a completion from the OpenRouter API at the base URL of the settings, with the key.
     */
    private fun generateRemote(model: ModelData, prompt: String, callback: IGenerationCallback, tools: List<Tools>) {
        // The settings are read blocking on the model thread, once per request.
        val settings = runBlocking { appContext.dataStore.data.first() }
        val baseUrl = settings[SettingsKeys.openRouterBaseUrl] ?: "https://openrouter.ai/api/v1"
        // trimEnd keeps a base URL that ends in "/" from producing a double slash.
        val connection = URL(baseUrl.trimEnd('/') + "/chat/completions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer " + (settings[SettingsKeys.openRouterApiKey] ?: ""))
        // The sampling settings come from the model's row, with temp and topP widened to double
        // for JSON.
        val request = JSONObject()
            .put("model", model.modelName)
            .put("messages", messagesOf(prompt))
            .put("stream", true)
            .put("max_tokens", model.maxTokens)
            .put("temperature", model.temp.toDouble())
            .put("top_p", model.topP.toDouble())
            .put("top_k", model.topK)
        // Each tool becomes a function schema whose arguments are all string properties, described
        // by the tool's args map.
        if (tools.isNotEmpty()) {
            request.put("tools", JSONArray(tools.map { tool ->
                val properties = JSONObject()
                tool.args.forEach { (name, description) -> properties.put(name, JSONObject().put("type", "string").put("description", description)) }
                JSONObject().put("type", "function").put(
                    "function",
                    JSONObject().put("name", tool.toolName).put("description", tool.description)
                        .put("parameters", JSONObject().put("type", "object").put("properties", properties))
                )
            }))
        }
        connection.outputStream.use { it.write(request.toString().toByteArray()) }
        // On an HTTP error, the error body, if any, goes into the exception message, which
        // generate passes to onError.
        if (connection.responseCode !in 200..299) {
            val body = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
            throw IOException("OpenRouter HTTP ${connection.responseCode}: $body")
        }
        // Server-sent events: one "data: {json}" line per chunk, "data: [DONE]" at the end. A tool
        // call's name comes in its first piece and its arguments in pieces, by the call's index.
        val calls = sortedMapOf<Int, Pair<StringBuilder, StringBuilder>>()
        connection.inputStream.bufferedReader().useLines { lines ->
            for (line in lines) {
                val data = line.removePrefix("data:").trim()
                // Lines without the data: prefix are skipped, as are data lines with nothing after
                // the prefix.
                if (!line.startsWith("data:") || data.isEmpty()) continue
                if (data == "[DONE]") break
                // Only the first choice is read, and a chunk without a delta adds nothing.
                val delta = JSONObject(data).getJSONArray("choices").getJSONObject(0).optJSONObject("delta")
                delta?.optString("content")?.takeIf { it.isNotEmpty() }?.let(callback::onToken)
                val pieces = delta?.optJSONArray("tool_calls") ?: JSONArray()
                for (i in 0 until pieces.length()) {
                    val piece = pieces.getJSONObject(i)
                    val function = piece.optJSONObject("function") ?: continue
                    // Example: pieces with index 0 carrying the name "search", then arguments
                    // "{"q":" and "1}", build one call search({"q":1}). An absent field appends
                    // nothing.
                    val call = calls.getOrPut(piece.optInt("index")) { StringBuilder() to StringBuilder() }
                    call.first.append(function.optString("name"))
                    call.second.append(function.optString("arguments"))
                }
                // Stop is checked once per line, so a stopped stream still delivers the tool calls
                // gathered so far.
                if (stopRequested) break
            }
        }
        // Tool calls go out only after the stream ends, in index order because calls is a sorted
        // map.
        calls.values.forEach { (name, arguments) -> callback.onToolCall(name.toString(), arguments.toString()) }
    }

    // The prompt's "Role: text" turns as API messages; the closing "Assistant:" cue is dropped and
    // text before the first turn counts as the user's.
    private fun messagesOf(prompt: String): JSONArray {
        val messages = JSONArray()
        var role: String? = null
        val text = StringBuilder()
        fun flush() {
            if (role != null && text.isNotBlank()) messages.put(JSONObject().put("role", role).put("content", text.toString().trim()))
            text.clear()
        }
        for (line in prompt.lines()) {
            // A line opens a turn only when it starts with a known role and a colon. Tool turns
            // are sent as user messages.
            val turn = Regex("^(System|User|Assistant|Tool): ?(.*)$").find(line)
            if (turn != null) {
                flush()
                role = when (turn.groupValues[1]) { "System" -> "system"; "Assistant" -> "assistant"; else -> "user" }
                text.append(turn.groupValues[2])
            } else {
                if (role == null) role = "user"
                // A continuation line joins the current turn after a newline. The trim at flush
                // removes the leading newline of text started this way.
                text.append('\n').append(line)
            }
        }
        // Example: "System: Be brief\nUser: Hi\nthere\nAssistant:" gives a system message "Be
        // brief" and a user message "Hi\nthere". The empty Assistant turn is blank and is dropped.
        flush()
        return messages
    }
}
