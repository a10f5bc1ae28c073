/*
 * Covers the models screen under Robolectric: its category rail, the installed list, downloads
 * from a local FileServer, search, and models served by a local OpenRouterServer. open waits until
 * the default catalog and the rail are both shown. catalogOf swaps the view model's marketplace
 * list for test entries, and stored reads a row back from ModelManager. After each action, the
 * assertions compare what the screen shows with what the store and the file system hold.
 */
package com.dordevex.neuroverse

import androidx.lifecycle.ViewModelProvider
import app.chat.title.DownloadProgressListener
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.ModelActivity
import com.dordevex.neuroverse.testing.FileServer
import com.dordevex.neuroverse.testing.Ui
import com.dordevex.neuroverse.testing.swipe
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel
import com.mp.ai_core.services.IGenerationCallback
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import openrouter.OpenRouterServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsScreenTest {
    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    /**
     * Waits for both a default catalog entry and the INM rail label, so the screen has composed
     * its list and its rail before a test acts.
     */
    private fun open(): ModelActivity {
        val activity = Robolectric.buildActivity(ModelActivity::class.java).setup().get()
        Ui.waitUntil { Ui.texts().containsAll(listOf("Qwen2.5 0.5B Instruct", "INM")) }
        return activity
    }

    private fun catalogOf(activity: ModelActivity, vararg models: ModelData) {
        // Setting marketplaceModels directly leaves only the given entries in the catalog; waiting
        // for the first entry's name shows the list was redrawn.
        ViewModelProvider(activity)[ModelScreenViewModel::class.java].marketplaceModels.value = models.toList()
        Ui.waitForText(models.first().modelName)
    }

    private fun stored(name: String) = runBlocking { ModelManager.getModel(name) }

    @Test
    fun railListsTheCategoriesShowsTheChosenOneAndHidesOnSwipe() {
        val activity = open()
        // Choosing VLM swaps the list to vision models, and the Qwen2.5 entries of the default
        // list disappear.
        Ui.waitUntil { Ui.texts().containsAll(listOf("TXT", "VLM", "OPR", "STT", "TTS", "INM")) }
        Ui.click("VLM")
        Ui.waitForText("SmolVLM 256M Instruct")
        assertTrue(Ui.texts().contains("Vision Models"))
        assertFalse(Ui.texts().any { it.contains("Qwen2.5") })

        val content = activity.window.decorView
        // A drag from x 300 to x 100 at height 300 hides the rail; the reverse drag shows it
        // again.
        swipe(content, 300f, 100f, 300f)
        Ui.waitUntil { "VLM" !in Ui.texts() }
        swipe(content, 100f, 300f, 300f)
        Ui.waitUntil { "VLM" in Ui.texts() }
        // A slow swipe moves a few pixels per event: the whole drag counts.
        swipe(content, 300f, 100f, 300f, step = 8f)
        Ui.waitUntil { "VLM" !in Ui.texts() }
    }

    @Test
    fun installedListsTheStoreAndRemoveTakesOneOut() {
        runBlocking {
            ModelManager.addModel(ModelData(modelName = "Kept model", modelPath = "/m/a.gguf"))
            ModelManager.addModel(ModelData(modelName = "Removed model", modelPath = "/m/b.gguf"))
        }
        open()
        Ui.click("INM")
        Ui.waitForText("Removed model")
        // clickNear presses the Remove button of the named row, so only that model leaves the list
        // and the store.
        Ui.clickNear("Removed model", "Remove")
        Ui.waitUntil { "Removed model" !in Ui.texts() }
        assertTrue(Ui.texts().contains("Kept model"))
        assertNull(stored("Removed model"))
    }

    @Test
    fun downloadFetchesTheFileAndAddsTheModelAgainAfterItIsRemoved() {
        // A 300,000-byte body is served, so the file written to disk can be compared byte for
        // byte.
        val bytes = ByteArray(300_000) { (it % 251).toByte() }
        FileServer(mapOf("/files/tiny.gguf" to bytes)).use { server ->
            val url = server.url("/files/tiny.gguf")
            val activity = open()
            catalogOf(activity, ModelData(modelName = "Tiny download", modelType = ModelType.TEXT, modelUrl = url))
            Ui.click("Add Model")
            Ui.waitUntil { Ui.texts().contains("Installed") }

            val model = stored("Tiny download")!!
            assertEquals(url, model.modelUrl)
            assertArrayEquals(bytes, File(model.modelPath).readBytes())
            // The download is saved under models/ in the app's files directory, with the file name
            // taken from the URL path.
            assertEquals(File(activity.filesDir, "models/tiny.gguf").path, model.modelPath)
            // Progress tracked for the URL reads exactly 1 once the download is done.
            assertEquals(1f, DownloadProgressListener.states.value[url]!!.progress)

            // After the model is removed, adding the same catalog entry again must download and
            // store it a second time.
            Ui.click("INM")
            Ui.clickNear("Tiny download", "Remove")
            Ui.waitUntil { stored("Tiny download") == null }
            Ui.click("TXT")
            Ui.click("Add Model")
            Ui.waitUntil { Ui.texts().contains("Installed") && stored("Tiny download") != null }
        }
    }

    @Test
    fun downloadAnswered404EndsInAnErrorAndNoModel() {
        FileServer(emptyMap()).use { server ->
            val activity = open()
            catalogOf(activity, ModelData(modelName = "Missing download", modelType = ModelType.TEXT, modelUrl = server.url("/gone.gguf")))
            Ui.click("Add Model")
            // The empty server answers 404; the error text is shown, and neither a stored row nor
            // a file is left behind.
            Ui.waitUntil { Ui.texts().any { it.contains("HTTP 404") } }
            assertNull(stored("Missing download"))
            assertFalse(File(activity.filesDir, "models/gone.gguf").exists())
        }
    }

    @Test
    fun searchFiltersTheShownModelsByName() {
        open()
        Ui.click("Search")
        // Typing lowercase llama hides every Qwen2.5 entry but keeps Llama 3.2 1B Instruct, so the
        // name match ignores case.
        Ui.type("Search models...", "llama")
        Ui.waitUntil { Ui.texts().none { it.contains("Qwen2.5") } }
        assertTrue(Ui.texts().contains("Llama 3.2 1B Instruct"))
    }

    @Test
    fun openRouterListsTheServedModelsRegistersThePickedOneAndChatsThroughTheApi() {
        // Each Triple gives a model id, a display name and a flag; the picked model is stored
        // under its id with OpenRouter as its provider.
        val server = OpenRouterServer("sk-test", listOf(Triple("acme/small", "Acme Small", true), Triple("acme/big", "Acme Big", false))).start()
        try {
            open()
            Ui.click("OPR")
            // The typed key and base URL point the screen at the local server, which was started
            // with that same key.
            Ui.type("API Key", "sk-test")
            Ui.type("Base URL", server.baseUrl)
            Ui.click("Select Model")
            Ui.waitForText("Acme Big")
            assertTrue(Ui.texts().contains("Supports Tools"))
            Ui.click("Acme Small")
            Ui.waitUntil { stored("acme/small") != null }
            val model = stored("acme/small")!!
            assertEquals("OpenRouter", model.providerName)

            val states = ArrayList<LoadState>()
            // An OpenRouter model has no local file, yet its load must still end in OnLoaded.
            runBlocking { ModelManager.loadGenerationModel(model) { states.add(it) } }
            assertTrue(states.last() is LoadState.OnLoaded)
            val reply = StringBuilder()
            val done = CountDownLatch(1)
            // Tokens are collected until onDone or onError; an error is appended to the reply, so
            // a failure shows up in the equality check.
            ModelManager.generate("How are you today", object : IGenerationCallback.Stub() {
                override fun onToken(token: String) { reply.append(token) }
                override fun onToolCall(name: String, arguments: String) {}
                override fun onDone() = done.countDown()
                override fun onError(message: String) { reply.append("error: $message"); done.countDown() }
            })
            // The expected reply is the prompt itself coming back through the server, and the last
            // request body must name the model id acme/small.
            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals("How are you today", reply.toString())
            assertEquals("acme/small", server.requests.last().getString("model"))
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running for
            // later tests.
            server.stop()
        }
    }
}
