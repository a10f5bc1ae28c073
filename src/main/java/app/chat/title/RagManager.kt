/*
 * Runs RAG retrieval for a user query, turns retrieved documents into a capped,
 * instruction-wrapped prompt, and starts model download or registration work. queryRag frees the
 * generation model, then turns queryRagTask, which reports through a SafeContinuation, into a
 * suspend call. extractContext can flatten a RagResult into numbered text, and buildRagPrompt caps
 * such text and wraps it around the question. The prepare and setup functions move downloading,
 * registration and provider loading onto the IO dispatcher, passing the caller's callbacks on to
 * ModelDownloadJob, ModelManager and ModelLoader.
 */
package app.chat.title

import android.app.Application
import android.content.Context
import android.util.Log
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import com.mp.data_hub_lib.model.RagResult
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import managers.DataHubManager

/**
 * RAG prompt helpers and model setup tasks that run on the IO dispatcher.
 */
class RagManager {
    companion object {
        private const val MAX_RAG_CONTEXT_CHARS = 4096

        /**
         * Both shared instances behave the same, because RagManager declares no instance state and
         * its only instance method depends only on its arguments.
         */
        @JvmField
        val defaultInstance = RagManager()

        @JvmField
        val secondaryInstance = RagManager()

        /**
         * Suspends until it is resumed with a result, an error message or both. The generation
         * model is unloaded first, even when the query turns out to be blank.
         */
        suspend fun queryRag(query: String): Pair<RagResult?, String?> =
            suspendCancellableCoroutine { continuation ->
                try {
                    // Unload the generation model before running RAG.
                    ModelManager.unloadGenerationModel()
                    // The wrapper is created before the blank check, so both the early exit and
                    // queryRagTask report through the same object.
                    val safeContinuation = SafeContinuation(continuation)

                    if (query.isBlank()) {
                        Log.w("DataHubManager", "RAG aborted: Empty query")
                        safeContinuation(null, "Empty query")
                        return@suspendCancellableCoroutine
                    }

                    // The work runs on DataHubManager's scope rather than this coroutine, so the
                    // lambda returns at once and the caller stays suspended until queryRagTask
                    // resumes the wrapper.
                    DataHubManager.scope.launch(Dispatchers.IO) {
                        queryRagTask(query, safeContinuation)
                    }

                } catch (e: Exception) {
                    // An exception thrown while starting, for example from unloading, resumes with
                    // a null result and its message. The isActive check avoids resuming a
                    // continuation that has already completed or been cancelled.
                    if (continuation.isActive) {
                        continuation.resume(Pair(null, e.message))
                    }
                }
            }

        /**
         * Builds the RAG prompt by combining the original question and retrieved context.
         */
        fun buildRagPrompt(ragContext: String, question: String): String {
            // Truncate context to at most MAX_RAG_CONTEXT_CHARS characters
            val safeContext = if (ragContext.length > MAX_RAG_CONTEXT_CHARS) {
                // For example, a 5000-char context keeps its first 4096 chars and gains the
                // 23-char marker, so 4119 chars are inserted. The cap applies before the marker is
                // added.
                Log.w("RAGManager", "Context truncated from ${ragContext.length} to $MAX_RAG_CONTEXT_CHARS chars")
                ragContext.take(MAX_RAG_CONTEXT_CHARS) + "\n[Context truncated...]"
            } else {
                ragContext
            }

            // The context is fenced by --- lines and the prompt ends with "Answer:", so the model
            // continues from there. The question itself is never truncated.
            return buildString {
                append("Use the following context to answer the question. ")
                append("If the context doesn't contain relevant information, say so.\n\n")
                append("Context:\n---\n")
                append(safeContext)
                append("\n---\n\n")
                append("Question: $question")
                append("\n\nAnswer:")
            }
        }

        /**
         * Extracts a combined context string from a RAG query result.
         * Each non-blank document is prefixed with "[Doc N]".
         */
        fun extractContext(result: RagResult): String {
            return try {
                // An empty docs list and any exception both yield an empty string, so the return
                // value does not tell them apart.
                if (result.docs.isEmpty()) {
                    Log.w("RAGManager", "No documents in RAG result")
                    return ""
                }

                // Blank documents are dropped before numbering, so docs "a", " ", "b" give "[Doc
                // 1] a" and "[Doc 2] b", joined by a blank line.
                val context = result.docs
                    .filter { it.text.isNotBlank() }
                    .mapIndexed { index, doc -> "[Doc ${index + 1}] ${doc.text.trim()}" }
                    .joinToString("\n\n")

                // The logged count includes the blank documents skipped above.
                Log.d("RAGManager", "Extracted ${result.docs.size} documents, ${context.length} chars")
                context
            } catch (e: Exception) {
                Log.e("RAGManager", "Error extracting RAG context", e)
                ""
            }
        }

        /**
         * Same inputs as prepareModel, for SherpaONNX models: the file lands in a per-type
         * subdirectory (ModelDownloadJob variant 1).
         */
        suspend fun prepareModelVariant(
            context: Context,
            modelName: String,
            modelUrl: String,
            modelToken: String,
            type: ModelType,
            onProgress: (String) -> Unit,
            onDone: () -> Unit,
            onFailure: (String) -> Unit
        ) = withContext(Dispatchers.IO) {
            // Differs from prepareModel only in the first argument, 1 instead of 0. The file name
            // is the URL's last path segment, so "a/b/model.onnx" gives "model.onnx". Progress
            // values are passed on as strings, and failures report only the URL.
            ModelDownloadJob(
                1,
                context,
                modelUrl.substringAfterLast('/'),
                modelUrl,
                { onProgress(it.toString()) },
                { onDone() },
                modelName,
                type,
                { onFailure("Download failed: $modelUrl") },
            ).run(this)
        }

        /**
         * Registers a model that the OpenRouter API serves at finalModelUrl; nothing is downloaded.
         */
        suspend fun runModelSetup(
            finalModelName: String,
            finalModelUrl: String,
            type: ModelType,
            registerVariant: () -> Unit
        ) = withContext(Dispatchers.IO) {
            // The entry always records OpenRouter as its provider, whatever the URL.
            val model = ModelData(
                modelName = finalModelName,
                providerName = ModelProvider.OpenRouter.toString(),
                modelType = type,
                modelUrl = finalModelUrl
            )
            ModelManager.addModel(model)
            // registerVariant runs only after addModel returns. If addModel throws, the exception
            // leaves withContext and no Result is built.
            registerVariant()
            // Success is the only Result produced here; failures propagate as exceptions instead.
            Result.success(model)
        }


        suspend fun prepareModel(
            context: Context,
            modelName: String,
            modelUrl: String,
            modelToken: String,
            type: ModelType,
            onProgress: (String) -> Unit,
            onDone: () -> Unit,
            onFailure: (String) -> Unit
        ) = withContext(Dispatchers.IO) {
            // Uses variant 0 of ModelDownloadJob. run(this) passes it the IO scope of withContext,
            // and the function yields whatever run returns.
            ModelDownloadJob(
                0,
                context,
                modelUrl.substringAfterLast('/'),
                modelUrl,
                { onProgress(it.toString()) },
                { onDone() },
                modelName,
                type,
                { onFailure("Download failed: $modelUrl") },
            ).run(this)
        }


    }

    /**
     * Sets a model up on the IO dispatcher by its provider, and returns the result.
     */
    suspend fun setupModelFromSettings(
        application: Application,
        finalModelName: String,
        finalModelUrl: String,
        modelApiKey: String,
        provider: ModelProvider,
        type: ModelType,
        viewModel: (ModelData) -> Unit,
        onWarning: () -> Unit,
        onError: (Throwable) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Arguments go to ModelLoader by position, so their order must match its constructor. The
        // function yields whatever load returns.
        ModelLoader(
            provider,
            finalModelName,
            finalModelUrl,
            modelApiKey,
            type,
            onWarning,
            application,
            viewModel,
            onError
        ).load()
    }
}
