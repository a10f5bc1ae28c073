/*
 * Downloads a model file into app-private storage and describes it as ModelData. `run` first picks
 * a target directory and a progress listener by `variant`, then hands both to `downloadFile` along
 * with the caller's progress and result callbacks. Last, it builds ModelData whose provider is
 * chosen by the same `variant`, so the recorded provider matches the directory layout used. Any
 * `variant` other than 0 takes the per-type path.
 */
package app.chat.title

import android.content.Context
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.downloadFile
import com.dordevex.neuroverse.ui.screens.home.ModelDirDownloadListener
import kotlinx.coroutines.CoroutineScope
import java.io.File

class ModelDownloadJob(
    private val variant: Int, // 0 = flat "models" directory, LocalGGUF provider; 1 = per-type subdirectory, SherpaONNX provider
    private val context: Context,
    private val fileName: String,
    private val url: String,
    private val onProgress: (Any?) -> Unit,
    private val onResult: (Any?) -> Unit,
    private val modelName: String,
    private val modelType: ModelType,
    private val onFailure: () -> Unit
) {
    /**
     * The returned Result is built from the computed path once `downloadFile` returns, so it is
     * success whenever no exception is thrown; download failures reach the caller only through
     * `onFailure`, which is passed to the listener.
     */
    suspend fun run(scope: CoroutineScope): Result<ModelData> {

        val modelsDir: File
        val outputFile: File

        // Build the target file per variant
        if (variant == 0) {
            modelsDir = File(context.filesDir, "models")
            // `mkdirs` also creates the parent "models" directory when it is missing; the
            // existence check skips it when the directory is already there.
            if (!modelsDir.exists()) modelsDir.mkdirs()
            outputFile = File(modelsDir, fileName)
        } else {
            // The subdirectory is the lowercased enum name, so a type named EMBEDDING gives
            // filesDir/models/embedding.
            modelsDir = File(context.filesDir, "models/${modelType.name.lowercase()}")
            if (!modelsDir.exists()) modelsDir.mkdirs()
            outputFile = File(modelsDir, fileName)
        }

        // Build the progress listener per variant
        val progressListener: DownloadProgressListener = if (variant == 0) {
            DownloadProgressListener(
                outputFile = outputFile,
                name = modelName,
                type = modelType,
                url = url,
                scope = scope,
                onFailure = onFailure
            )
        } else {
            // This listener is assigned to a DownloadProgressListener, so it must be a subtype of
            // it; unlike the variant 0 listener, it also receives the directory.
            ModelDirDownloadListener(
                modelsDir = modelsDir,
                modelName = modelName,
                outputFile = outputFile,
                type = modelType,
                url = url,
                scope = scope,
                onFailure = onFailure
            )
        }

        // Common download call
        downloadFile(
            url = url,
            outputFile = outputFile,
            onProgress = onProgress,
            progressListener = progressListener,
            onResult = onResult
        )


        // Final ModelData (same shape in both)
        return Result.success(
            ModelData(
                modelName = modelName,
                providerName = if (variant == 0) ModelProvider.LocalGGUF.toString()
                else ModelProvider.SherpaONNX.toString(),
                modelType = modelType,
                modelPath = outputFile.absolutePath,
                modelUrl = url
            )
        )
    }
}
