/*
 * Exercises data packs end to end under Robolectric. pack writes a JSON pack whose documents carry
 * embeddings from GgufEngine. Tests install it through DatahubActivity's picker result or through
 * DataHubManager.worker, then list, uninstall, select and query it. Chat tests load a generation
 * model, pick the pack and turn RAG on before asking. Every test first waits for startup, the data
 * hub worker and the embedding model, because packs are built and queries answered with
 * embeddings.
 */
package com.dordevex.neuroverse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.chat.title.ChatManager
import app.chat.title.RagManager
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.DatahubActivity
import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import com.mp.ai_core.engine.GgufEngine
import java.io.File
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import managers.DataHubManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DataHubTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Three facts on distinct topics, so a query about one should retrieve only that one.
     */
    private val facts = listOf("Owls hunt at night in quiet forests", "Salmon swim upstream to spawn", "Cacti store water in dry deserts")

    @Before
    fun startedWithTheEmbeddingModel() {
        // Waits for the startup flag and for the worker that the data hub init task assigns, then
        // for the embedding model.
        Ui.waitUntil { AppStateManager.startupComplete.value && DataHubManager.worker != null }
        Ui.waitUntil { runBlocking { ModelManager.isEmbeddingModelInstalled() } }
    }

    // A pack in the stand-in store's JSON form, its embeddings from the engine.
    private fun pack(name: String, texts: List<String> = facts, file: File = File(app.cacheDir, "$name.vecx")): File {
        val engine = GgufEngine()
        val documents = JSONArray()
        // Each document stores its text and the engine's embedding of it, with the values
        // converted to doubles for JSONArray.
        texts.forEach { documents.put(JSONObject().put("text", it).put("embedding", JSONArray(engine.embed(it).map { v -> v.toDouble() }))) }
        // The "D" object carries the fields that installPack reads into the row: name,
        // description, author, created and documents.
        val info = JSONObject().put("name", name).put("description", "Animal and plant facts").put("author", "Tester")
            .put("created", "2026-12-01").put("documents", texts.size)
        return file.apply { parentFile!!.mkdirs(); writeText(JSONObject().put("D", info).put("documents", documents).toString()) }
    }

    @Test
    fun startupRegistersTheEmbeddingModelFromItsExtractedFile() {
        // The model found by type must point at the extracted file under filesDir, and that file
        // must exist.
        val model = runBlocking { ModelManager.getModelByType(ModelType.EMBEDDING) }!!
        assertEquals(File(app.filesDir, "models/embedd/embedding.gguf").path, model.modelPath)
        assertTrue(File(model.modelPath).isFile)
    }

    @Test
    fun packsAreInstalledListedAndUninstalled() {
        val file = pack("Nature")
        val activity = Robolectric.buildActivity(DatahubActivity::class.java).setup().get()
        Ui.click("Install Pack")
        // The Install Pack click starts a picker for a result, and the test answers it with the
        // pack file's Uri.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Ui.waitForText("Animal and plant facts")
        assertTrue(Ui.texts().containsAll(listOf("Nature", "By Tester · 3 documents")))
        Ui.waitUntil { ShadowToast.getTextOfLatestToast() == "Pack installed" }

        Ui.click("Uninstall")
        Ui.waitForText("No data packs installed")
        assertTrue(DataHubManager.datasets.value.isEmpty())
        // Uninstall also removes the copied file, leaving filesDir/datapacks empty.
        assertTrue(File(app.filesDir, "datapacks").list()!!.isEmpty())

        Ui.click("Home")
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun packsWhoseFilesShareANameKeepTheirOwnDocuments() {
        val downloads = File(app.cacheDir, "Download")
        // Both files are named pack.vecx but sit in different folders, so only the unique copy
        // names keep them apart.
        val harbour = pack("Harbour Guide", listOf("Ferries leave the harbour at dawn"), File(downloads, "a/pack.vecx"))
        val sourdough = pack("Sourdough Notes", listOf("Sourdough starter needs daily flour"), File(downloads, "b/pack.vecx"))
        // The content is invalid JSON, so the install fails and shows the failure toast.
        val damaged = File(downloads, "c/pack.vecx").apply { parentFile!!.mkdirs(); writeText("{broken") }
        val activity = Robolectric.buildActivity(DatahubActivity::class.java).setup().get()
        fun pick(file: File, toast: String) {
            Ui.click("Install Pack")
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            Ui.waitUntil { ShadowToast.getTextOfLatestToast() == toast }
            ShadowToast.reset()
        }
        pick(harbour, "Pack installed")
        pick(sourdough, "Pack installed")
        pick(damaged, "Failed to install pack")
        Ui.clickNear("Sourdough Notes", "Uninstall")
        Ui.waitUntil { "Sourdough Notes" !in Ui.texts() }
        // Installed again, a pack keeps one copy.
        pick(harbour, "Pack installed")
        // One copy remains: Sourdough was uninstalled, and the reinstalled Harbour replaced its
        // own first copy.
        assertEquals(1, File(app.filesDir, "datapacks").list()!!.size)

        val kept = DataHubManager.datasets.value.single()
        runBlocking { DataHubManager.worker!!.switchDataSet(kept) { loaded, _ -> assertTrue(loaded) } }
        // Retrieval must return the Harbour document, which shows that the kept copy holds its own
        // pack's content and not the same-named file's.
        val (result, _) = runBlocking { RagManager.queryRag("When do ferries leave") }
        assertEquals("Ferries leave the harbour at dawn", result!!.docs.first().text)
    }

    private fun chatWithRag(install: Boolean) {
        if (install) runBlocking { DataHubManager.worker!!.installPack(pack("Nature")) {} }
        val model = ModelData(modelName = "reader", modelPath = Gguf.model(File(app.filesDir, "models/reader.gguf")).path)
        // The generation model is loaded directly, so the chat has a model without going through
        // the picker.
        runBlocking { ModelManager.addModel(model); ModelManager.loadGenerationModel(model) {} }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The dataset control appears once the chat screen is ready, so waiting for it comes
        // before any click.
        Ui.waitForText("Select Dataset")
        if (install) {
            Ui.click("Select Dataset")
            Ui.click("Nature")
            Ui.waitUntil { DataHubManager.selectedDataset.value?.modelName == "Nature" }
            Ui.click("Close")
        }
        Ui.click("Toggle RAG")
        Ui.waitForText("RAG on")
    }

    private fun ask(question: String) {
        Ui.type("Message", question)
        Ui.click("Send")
    }

    @Test
    fun answerIsBuiltFromTheRetrievedDocuments() {
        chatWithRag(install = true)
        ask("Where do owls hunt")
        // Waits until the answer includes a Sources section, which the RAG reply adds.
        Ui.waitUntil { ChatManager.messages.value.size == 2 && ChatManager.messages.value.last().text.contains("Sources") }
        val answer = ChatManager.messages.value.last().text
        // The expected answer begins with the context prompt, so its [Doc 1] line shows which
        // documents were retrieved.
        assertTrue(answer.startsWith("Use the following context to answer the question."))
        assertTrue(answer.contains("[Doc 1] Owls hunt at night in quiet forests"))
        assertTrue(answer.contains("Question: Where do owls hunt"))
        // Salmon is not in the context, so only the owl fact passed retrieval.
        assertFalse(answer.contains("Salmon"))
        assertEquals("reader", ModelManager.loadedModel?.modelName)
    }

    @Test
    fun noPackSaysNoDatasetSelectedAndAnUnrelatedQueryFindsNoDocuments() {
        // Clears any selection left behind, since DataHubManager is a single shared object.
        DataHubManager.selectDataSet(null)
        chatWithRag(install = false)
        ask("Where do owls hunt")
        Ui.waitForText("No dataset selected")

        runBlocking {
            DataHubManager.worker!!.installPack(pack("Nature")) {}
            // Selects the installed pack without the UI, so the next query has a pack to search.
            DataHubManager.worker!!.switchDataSet(DataHubManager.datasets.value.first()) { _, _ -> }
        }
        ask("Quantum zebra xylophone")
        Ui.waitForText("No documents found")
        assertEquals(2, ChatManager.messages.value.size)
    }
}
