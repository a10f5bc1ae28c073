package com.dordevex.ai_module.workers

import android.content.Context
import app.database.AppDatabaseProvider
import com.dordevex.ai_module.db.ModelDAO
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.mp.ai_core.engine.GgufEngine
import com.mp.ai_core.services.IGenerationCallback
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The model store (local_models) and the one loaded generation model. Engine work runs on a
 * single model thread, so loads and generations never overlap.
 */
object ModelManager {
    private lateinit var dao: ModelDAO
    private val engine = GgufEngine()
    private val executor = Executors.newSingleThreadExecutor(ModelThreadFactory())
    private val dispatcher = executor.asCoroutineDispatcher()

    /** The loaded model, or null. */
    @Volatile
    var loadedModel: ModelData? = null
        private set

    /** The loaded model's metadata as JSON (architecture, n_ctx_train, chat_template). */
    @Volatile
    var modelInfo: String? = null
        private set

    fun init(context: Context) {
        dao = AppDatabaseProvider.getDatabase(context).modelDao()
    }

    @JvmStatic
    fun createThread(runnable: Runnable): Thread = Thread(runnable, "model-worker").apply { isDaemon = true }

    fun getAllModels(): Flow<List<ModelData>> = dao.getAllModels()

    suspend fun getModel(name: String): ModelData? = dao.getModelByName(name)

    suspend fun addModel(model: ModelData) = dao.insertModel(model)

    suspend fun updateModel(model: ModelData) = dao.updateModel(model)

    suspend fun removeModel(name: String) {
        dao.getModelByName(name)?.let { dao.deleteModel(it) }
    }

    /** Registers the embedding model, replacing the one registered before. */
    suspend fun addEmbeddingModel(model: ModelData) {
        val existing = dao.getModelByType(ModelType.EMBEDDING)
        dao.insertModel(model.copy(id = existing?.id ?: model.id, modelType = ModelType.EMBEDDING))
    }

    suspend fun isEmbeddingModelInstalled(): Boolean = dao.getModelByType(ModelType.EMBEDDING) != null

    /**
     * Reports Loading, then OnLoaded or Error. The model loaded before is unloaded first.
     */
    suspend fun loadGenerationModel(model: ModelData, onState: (LoadState) -> Unit) {
        onState(LoadState.Loading(0f))
        val state = withContext(dispatcher) {
            try {
                engine.unload()
                loadedModel = null
                modelInfo = engine.load(model.modelPath)
                loadedModel = model
                LoadState.OnLoaded(model)
            } catch (e: Exception) {
                modelInfo = null
                LoadState.Error(e.message ?: "Failed to load model")
            }
        }
        onState(state)
    }

    fun unloadGenerationModel() {
        executor.execute { engine.unload() }
        loadedModel = null
        modelInfo = null
    }

    /**
     * Streams the loaded model's answer to [prompt] through [callback], within its maxTokens.
     */
    fun generate(prompt: String, callback: IGenerationCallback) {
        val model = loadedModel ?: return callback.onError("No model loaded")
        executor.execute {
            try {
                engine.generate(prompt, model.maxTokens) { token ->
                    callback.onToken(token)
                    true
                }
                callback.onDone()
            } catch (e: Exception) {
                callback.onError(e.message ?: "Generation failed")
            }
        }
    }
}
