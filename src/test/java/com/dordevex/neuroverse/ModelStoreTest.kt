/*
 * Exercises ModelManager and the database provider without any screen. It covers loading GGUF
 * files and reporting their load states, failing on missing or non-GGUF files, and storing,
 * updating and removing models. It also checks that two threads racing to open the database get
 * one shared instance. load collects every LoadState the loader emits, so a test can check both
 * the first state and the last.
 */
package com.dordevex.neuroverse

import org.robolectric.RuntimeEnvironment
import app.database.AppDatabaseProvider
import com.dordevex.ai_module.db.AppDatabase
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import java.io.File
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelStoreTest {
    private val filesDir: File get() = RuntimeEnvironment.getApplication().filesDir

    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    /**
     * runBlocking returns only after loadGenerationModel completes, so the list holds the whole
     * sequence of states reported through the callback.
     */
    private fun load(model: ModelData): List<LoadState> = runBlocking {
        val states = ArrayList<LoadState>()
        ModelManager.loadGenerationModel(model) { states.add(it) }
        states
    }

    @Test
    fun ggufFileLoadsWithItsMetadata() {
        val file = Gguf.model(File(filesDir, "models/tiny.gguf"), arch = "qwen2", context = 32768, template = "<|im_start|>")
        val states = load(ModelData(modelName = "tiny", modelPath = file.path))

        assertTrue(states.first() is LoadState.Loading)
        assertTrue(states.last() is LoadState.OnLoaded)
        // modelInfo is a JSON string; the values written into the file read back under
        // architecture, n_ctx_train and chat_template.
        val info = JSONObject(ModelManager.modelInfo!!)
        assertEquals("qwen2", info.getString("architecture"))
        assertEquals(32768, info.getInt("n_ctx_train"))
        assertEquals("<|im_start|>", info.getString("chat_template"))
    }

    @Test
    fun missingOrForeignFileGivesError() {
        // A path with no file and a text file with no GGUF header must both end in Error, and
        // after them no model is loaded.
        assertTrue(load(ModelData(modelName = "gone", modelPath = File(filesDir, "none.gguf").path)).last() is LoadState.Error)
        val text = File(filesDir, "notes.gguf").apply { writeText("plain text, no header") }
        assertTrue(load(ModelData(modelName = "text", modelPath = text.path)).last() is LoadState.Error)
        assertNull(ModelManager.loadedModel)
    }

    @Test
    fun firstOpensFromTwoThreadsShareOneDatabase() {
        // Clearing the cached instance makes both threads take the first-open path.
        AppDatabaseProvider.instance = null
        val opened = arrayOfNulls<AppDatabase>(2)
        val threads = (0..1).map { i -> Thread { opened[i] = AppDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()) } }
        // Both find no database and wait for the lock.
        synchronized(AppDatabaseProvider) {
            threads.forEach { it.start() }
            // The lock is held until both threads are blocked on the provider's monitor; leaving
            // the block releases them, and whichever enters second must find the instance the
            // first one built.
            while (threads.any { it.state != Thread.State.BLOCKED }) Thread.sleep(5)
        }
        threads.forEach { it.join() }
        // Identity is compared, not equality, so two separately built databases fail the test.
        assertSame(opened[0], opened[1])
    }

    @Test
    fun storeKeepsModelsAndTheirSettings() = runBlocking {
        val model = ModelData(modelName = "saved", modelPath = "/m/saved.gguf", temp = 0.3f, topK = 12, chatTemplate = "t")
        ModelManager.addModel(model)
        assertEquals(model, ModelManager.getModel("saved"))

        // The copy changes only temp and maxTokens, so topK must read back unchanged at 12.
        ModelManager.updateModel(model.copy(temp = 1.1f, maxTokens = 64))
        val updated = ModelManager.getModel("saved")!!
        assertEquals(1.1f, updated.temp)
        assertEquals(64, updated.maxTokens)
        assertEquals(12, updated.topK)

        // Once the model is removed, getModel returns null for its name.
        ModelManager.removeModel("saved")
        assertNull(ModelManager.getModel("saved"))
    }
}
