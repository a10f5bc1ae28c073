/*
 * Runs model setup through RagManager, chosen by provider, and sends the outcome to callbacks as
 * well as returning it. `load` picks one of three RagManager entry points. LocalGGUF and
 * HuggingFace share `prepareModel`, SherpaONNX uses `prepareModelVariant`, and OpenRouter uses
 * `runModelSetup`. A successful Result goes to `onResult`. A thrown exception goes to `onError`
 * and comes back as a failure Result. Cancellation is rethrown instead.
 */
package app.chat.title

import android.content.Context
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import kotlinx.coroutines.CancellationException

class ModelLoader(
    private val provider: ModelProvider,
    private val modelName: String,
    private val modelUrl: String,
    private val token: String,
    private val type: ModelType,
    private val callback: () -> Unit,
    private val context: Context,
    private val onResult: (ModelData) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    /**
     * A failure Result returned by RagManager without throwing is passed back as it is; `onError`
     * is not called for it.
     */
    suspend fun load(): Result<ModelData> {
        return try {
            // Setup path depends on the model provider
            val result: Result<ModelData> = when (provider) {
                // Only name, URL, type and callback are passed here; token and context are not used.
                ModelProvider.OpenRouter -> {
                    RagManager.runModelSetup(
                        finalModelName = modelName,
                        finalModelUrl = modelUrl,
                        type = type,
                        registerVariant = callback
                    )
                }

                ModelProvider.LocalGGUF -> {
                    // Progress is ignored here. Whatever `prepareModel` passes to `onFailure` is
                    // wrapped in an IOException before it reaches `onError`.
                    RagManager.prepareModel(
                        context = context,
                        modelName = modelName,
                        modelUrl = modelUrl,
                        modelToken = token,
                        type = type,
                        onProgress = {},
                        onDone = callback,
                        onFailure = { onError(java.io.IOException(it)) }
                    )
                }

                ModelProvider.HuggingFace -> {
                    // This is the same call and arguments as the LocalGGUF branch, so both
                    // providers share one setup path.
                    RagManager.prepareModel(
                        context = context,
                        modelName = modelName,
                        modelUrl = modelUrl,
                        modelToken = token,
                        type = type,
                        onProgress = {},
                        onDone = callback,
                        onFailure = { onError(java.io.IOException(it)) }
                    )
                }

                ModelProvider.SherpaONNX -> {
                    // Uses the variant entry point; otherwise the callback wiring is the same as
                    // in the two `prepareModel` branches.
                    RagManager.prepareModelVariant(
                        context = context,
                        modelName = modelName,
                        modelUrl = modelUrl,
                        modelToken = token,
                        type = type,
                        onProgress = {},
                        onDone = callback,
                        onFailure = { onError(java.io.IOException(it)) }
                    )
                }
            }

            // `onSuccess` returns the same Result it was called on, so `load` returns it after
            // `onResult` has run.
            result.onSuccess(onResult)
        } catch (e: Exception) {
            // Cancellation of the caller is not a setup failure: it goes on to the caller.
            if (e is CancellationException) throw e
            onError.invoke(e)
            // The error is reported twice: once through the callback and once in the returned
            // value.
            Result.failure(e)
        }
    }
}
