/*
 * queryRagTask reports its outcome through the callback, either as a RagResult or as a message.
 * SafeContinuation lets a suspended caller pass its continuation as that callback.
 */
package app.chat.title

import com.dordevex.ai_module.workers.ModelManager
import com.mp.data_hub_lib.model.Doc
import com.mp.data_hub_lib.model.GenerationStats
import com.mp.data_hub_lib.model.RagResult
import kotlinx.coroutines.CancellableContinuation
import managers.DataHubManager

/**
 * Resumes a waiting queryRag with a result or a message; a callback that arrives after
 * cancellation is dropped.
 */
class SafeContinuation(private val continuation: CancellableContinuation<Pair<RagResult?, String?>>) : (RagResult?, String?) -> Unit {
    /**
     * isActive is false once the waiting coroutine has been cancelled or already resumed, so a
     * late call neither resumes twice nor throws.
     */
    override fun invoke(result: RagResult?, text: String?) {
        if (continuation.isActive) continuation.resumeWith(Result.success(Pair(result, text)))
    }
}

/**
 * The most documents the search returns.
 */
private const val TOP_DOCUMENTS = 3

/**
 * Retrieves the selected pack's documents closest to [query]: its embedding from the embedding
 * model, then the pack's ranking against it.
 */
suspend fun queryRagTask(query: String, callback: (RagResult?, String?) -> Unit) {
    val worker = DataHubManager.worker
    // Returns the callback's Unit result and stops here, before any embedding is made.
    if (worker == null || DataHubManager.selectedDataset.value == null) return callback(null, "No dataset selected")
    val embedding = try {
        ModelManager.embed(query)
    } catch (e: Exception) {
        return callback(null, "Failed to generate embedding: ${e.message}")
    }
    try {
        val start = System.currentTimeMillis()
        // search gives (text, score) pairs. The elapsed time covers only this search, not the
        // embedding.
        val docs = worker.nativeLib.search(embedding, TOP_DOCUMENTS).map { (text, score) -> Doc(text, score) }
        if (docs.isEmpty()) callback(null, "No documents found")
        else callback(RagResult(docs, GenerationStats(System.currentTimeMillis() - start, docs.size)), null)
    } catch (e: Exception) {
        callback(null, "RAG execution failed: ${e.message}")
    }
}
