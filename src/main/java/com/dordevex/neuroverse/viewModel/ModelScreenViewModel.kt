/*
 * Backs the models screen with installed models from ModelManager, a bundled download catalog,
 * shared download progress and the OpenRouter connection. The catalog is read from assets while
 * the view model is being constructed. Both downloads and OpenRouter selections go through
 * RagManager.setupModelFromSettings. connectOpenRouter saves the credentials first, then fetches
 * the model list into openRouterModels or an error text into openRouterError. All work is launched
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.dordevex.neuroverse.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat.title.DownloadProgressListener
import app.chat.title.RagManager
import app.settings.SettingsFlow
import app.settings.SettingsKeys
import app.settings.dataStore
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.model.OpenRouterModel
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.model.DownloadState
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The models screen's state: installed models, the download catalog, downloads and OpenRouter.
 */
class ModelScreenViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The Application is kept for DataStore access and for RagManager, which both run after
     * construction.
     */
    private val app = application

    /**
     * Eagerly starts collecting at construction and keeps collecting until viewModelScope ends;
     * emptyList is the value until the first emission.
     */
    val installedModels: StateFlow<List<ModelData>> =
        ModelManager.getAllModels().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The downloadable models of assets/models.json. */
    val marketplaceModels = MutableStateFlow(loadCatalog(application))

    /**
     * Exposes DownloadProgressListener.states directly, so every download's progress appears here,
     * including downloads this view model did not start.
     */
    val downloadStates: StateFlow<Map<String?, DownloadState?>> = DownloadProgressListener.states

    /**
     * The cast assumes SettingsFlow emits a String here, and any other value throws inside the
     * flow; "" is shown until the first emission.
     */
    val apiKey: StateFlow<String> = SettingsFlow(app.dataStore.data, 0).map { it as String }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val baseUrl: StateFlow<String> = SettingsFlow(app.dataStore.data, 1).map { it as String }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val openRouterModels = MutableStateFlow<List<OpenRouterModel>>(emptyList())
    val openRouterError = MutableStateFlow<String?>(null)

    /**
     * Suspends, so the caller must supply a coroutine; unlike the methods below, it launches none
     * itself.
     */
    suspend fun addModel(model: ModelData) = ModelManager.addModel(model)

    /**
     * Returns at once; the lookup and the removal finish later in viewModelScope.
     */
    fun removeModel(name: String) {
        viewModelScope.launch {
            // A removed model's finished download no longer counts: its card offers Add Model again.
            ModelManager.getModel(name)?.let { DownloadProgressListener.clear(it.modelUrl) }
            // The lookup above has to come first, while the model is still stored, so that its URL
            // can be read.
            ModelManager.removeModel(name)
        }
    }

    /**
     * The answer arrives through onResult after the lookup rather than as a return value, and it
     * is false for an unknown name.
     */
    fun checkIfInstalled(name: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { onResult(ModelManager.getModel(name) != null) }
    }

    /**
     * Uses the application context, so the download is not tied to the calling Activity.
     * providerName must match a ModelProvider constant exactly, or valueOf throws. Failures are
     * only logged, and warnings are ignored.
     */
    fun startDownload(model: ModelData, context: Context) {
        viewModelScope.launch {
            RagManager().setupModelFromSettings(
                context.applicationContext as Application, model.modelName, model.modelUrl.orEmpty(), "",
                ModelProvider.valueOf(model.providerName), model.modelType,
                viewModel = {}, onWarning = {}, onError = { Log.e("ModelScreen", "Download failed", it) }
            )
        }
    }

    /** Keeps the key and base URL in the settings, then lists the models the base URL serves. */
    fun connectOpenRouter(key: String, url: String) {
        // The IO dispatcher is used because both the DataStore write and the blocking
        // HttpURLConnection run here.
        viewModelScope.launch(Dispatchers.IO) {
            // The settings are saved before the request, so they persist even when loading the
            // models fails.
            app.dataStore.edit {
                it[SettingsKeys.openRouterApiKey] = key
                it[SettingsKeys.openRouterBaseUrl] = url
            }
            try {
                // trimEnd strips every trailing slash, so base/ and base// both become
                // base/models.
                val connection = URL(url.trimEnd('/') + "/models").openConnection() as HttpURLConnection
                connection.setRequestProperty("Authorization", "Bearer $key")
                // inputStream throws for HTTP error codes, which sends control to the catch below
                // with that message.
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val data = JSONObject(body).getJSONArray("data")
                // Expects a JSON object with a data array of model objects; a missing data array
                // or id throws, and the catch leaves the previous list in place.
                openRouterModels.value = List(data.length()) { i ->
                    val item = data.getJSONObject(i)
                    // supported_parameters is optional, and without it supportsTools is false;
                    // name falls back to the id.
                    val parameters = item.optJSONArray("supported_parameters") ?: JSONArray()
                    OpenRouterModel(
                        id = item.getString("id"),
                        name = item.optString("name", item.getString("id")),
                        supportsTools = (0 until parameters.length()).any { parameters.getString(it) == "tools" }
                    )
                }
                // Clears any error left by an earlier attempt once a list has loaded.
                openRouterError.value = null
            } catch (e: Exception) {
                // e.message can be null, and then the text reads "Failed to load models: null".
                openRouterError.value = "Failed to load models: ${e.message}"
            }
        }
    }

    /** Registers the chosen OpenRouter model in the store, served at the saved base URL. */
    fun selectOpenRouterModel(model: OpenRouterModel) {
        viewModelScope.launch {
            // Reads the settings once, so the model gets the key and URL saved at this moment;
            // missing values become empty strings.
            val prefs = app.dataStore.data.first()
            // The model is always registered as TEXT under its OpenRouter id, and any error goes
            // to openRouterError.
            RagManager().setupModelFromSettings(
                app, model.id, prefs[SettingsKeys.openRouterBaseUrl].orEmpty(), prefs[SettingsKeys.openRouterApiKey].orEmpty(),
                ModelProvider.OpenRouter, ModelType.TEXT,
                viewModel = {}, onWarning = {}, onError = { openRouterError.value = it.message }
            )
        }
    }

    private companion object {
        /**
         * Runs synchronously on the constructing thread. models.json must be a top-level JSON
         * array whose entries all carry these four string fields, and a missing field or an
         * unknown modelType throws, which makes constructing the view model fail.
         */
        fun loadCatalog(context: Context): List<ModelData> {
            val items = JSONArray(context.assets.open("models.json").bufferedReader().use { it.readText() })
            return List(items.length()) { i ->
                val item = items.getJSONObject(i)
                ModelData(
                    modelName = item.getString("modelName"),
                    providerName = item.getString("providerName"),
                    modelType = ModelType.valueOf(item.getString("modelType")),
                    modelUrl = item.getString("modelUrl")
                )
            }
        }
    }
}
