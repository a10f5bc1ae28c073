package app.task

import android.content.Context
import startup.initTaskEmbeddingModel

/**
 * The data hub's side of retrieval: the embedding model that turns texts into vectors.
 */
class RagManager(private val context: Context) {
    /** Registers the extracted embedding model in the model store. */
    suspend fun initializeModel() = initTaskEmbeddingModel(context)
}
