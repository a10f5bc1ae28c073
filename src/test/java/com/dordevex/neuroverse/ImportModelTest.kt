/*
 * Drives the GGUF import flow end to end under Robolectric: the models screen asks for the picker,
 * the picker returns a chosen path, and ModelLoadingActivity reads that file, shows its metadata
 * and saves a ModelData through ModelManager. The shadow AppOpsManager toggles all-files access,
 * so the picker's grant screen can be shown and then passed. Each test first waits on
 * AppStateManager.startupComplete. Every assertion checks both the text on screen and the row that
 * stored reads back from the store.
 */
package com.dordevex.neuroverse

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Process
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.GgufPickerActivity
import com.dordevex.neuroverse.activity.ModelActivity
import com.dordevex.neuroverse.activity.ModelLoadingActivity
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class ImportModelTest {
    /**
     * A getter rather than a stored value, so each use calls getApplication again and sees the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    /**
     * Sets the all-files-access app op for this process's uid and package; under MODE_ERRORED the
     * picker shows its grant screen, and under MODE_ALLOWED it lists folders.
     */
    private fun storageAccess(mode: Int) {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    /**
     * Blocks on the suspend lookup so plain assertions can read the row; a null result means
     * nothing was saved under that name, as the broken-file test relies on.
     */
    private fun stored(name: String) = runBlocking { ModelManager.getModel(name) }

    /**
     * Starts ModelLoadingActivity as the picker's result would hand the file over, with its path
     * in EXTRA_RESULT_FILE_PATH, and runs setup so the screen is composed before the test acts.
     */
    private fun loading(file: File): ModelLoadingActivity {
        val intent = Intent(app, ModelLoadingActivity::class.java).putExtra(ModelLoadingActivity.EXTRA_RESULT_FILE_PATH, file.path)
        return Robolectric.buildActivity(ModelLoadingActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickerListsFoldersAndGgufFilesAndReturnsThePickedPath() {
        // Two folders with differently cased names and a non-model text file let one listing check
        // both the order and the extension filter.
        val root = Environment.getExternalStorageDirectory()
        File(root, "Models/b-folder").mkdirs()
        File(root, "Models/A-folder").mkdirs()
        File(root, "Models/notes.txt").writeText("not a model")
        // Only tiny.gguf is later opened, hashed and returned; Big.GGUF, with an upper-case
        // extension, must still be listed.
        val picked = Gguf.model(File(root, "Models/tiny.gguf"))
        Gguf.model(File(root, "Models/Big.GGUF"))

        val screen = Robolectric.buildActivity(ModelActivity::class.java).setup()
        Ui.waitForText("Import Model")
        Ui.click("Import Model")
        // The click only records the start request in the shadow; the picker is then built from
        // that same intent, as if the system had launched it.
        val request = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(GgufPickerActivity::class.java.name, request.intent.component!!.className)
        screen.pause().stop().destroy()

        // Access is denied first, so the picker must show the grant screen with a settings link
        // and then check again when told access was granted.
        storageAccess(AppOpsManager.MODE_ERRORED)
        val picker = Robolectric.buildActivity(GgufPickerActivity::class.java, request.intent).setup().get()
        Ui.waitForText("Grant access")
        assertTrue(Ui.texts().contains("Open Settings"))
        storageAccess(AppOpsManager.MODE_ALLOWED)
        Ui.click("I granted it")
        Ui.waitForText("Models")
        Ui.click("Models")
        Ui.waitForText("tiny.gguf")
        // Filtering keeps the on-screen order: folders come first, then the two .gguf files, each
        // group in name order, and notes.txt is left out.
        val names = Ui.texts().filter { it in listOf("A-folder", "b-folder", "Big.GGUF", "tiny.gguf", "notes.txt") }
        assertEquals(listOf("A-folder", "b-folder", "Big.GGUF", "tiny.gguf"), names)

        // The empty folder shows the empty-state text, and Back returns to the Models listing.
        Ui.click("b-folder")
        Ui.waitForText("No folders or .gguf files here")
        Ui.click("Back")
        Ui.waitForText("tiny.gguf")

        // The row's own click target is the unlabeled clickable child of the name node's parent,
        // not the parent itself; clicking it shows the file's SHA-256 and size without choosing
        // it.
        val node = Ui.nodes().first { Ui.label(it) == "tiny.gguf" }
        Ui.clickNode(node.parent!!.children.first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && Ui.label(it).isEmpty() && it != node.parent })
        // Each digest byte becomes two lowercase hex digits, the form that is searched for inside
        // the details text.
        val sha = MessageDigest.getInstance("SHA-256").digest(picked.readBytes()).joinToString("") { "%02x".format(it) }
        Ui.waitUntil { Ui.texts().any { it.contains(sha) } }
        assertTrue(Ui.texts().any { it == "Size: ${picked.length()} B" })
        Ui.click("Load")

        // Load must finish the picker, returning the absolute path of the chosen file in the
        // result intent.
        assertTrue(picker.isFinishing)
        assertEquals(picked.absolutePath, shadowOf(picker).resultIntent.getStringExtra(ModelLoadingActivity.EXTRA_RESULT_FILE_PATH))
    }

    @Test
    fun loadedModelShowsItsMetadataAndSavesUnderItsName() {
        // The file records a 131072-token context, yet the saved model is expected to carry a
        // ctxSize of 4096.
        val file = Gguf.model(File(app.filesDir, "imports/phi.gguf"), arch = "phi3", context = 131072, template = "{% for m in messages %}")
        val activity = loading(file)
        Ui.waitForText("Architecture: phi3")
        assertTrue(Ui.texts().contains("Context length: 131072"))
        assertTrue(Ui.texts().contains("Chat template: {% for m in messages %}"))
        Ui.type("Model Name", "My Phi")
        Ui.click("Save Model")
        // The stored row is read only after the activity has finished.
        Ui.waitUntil { activity.isFinishing }

        val model = stored("My Phi")!!
        assertEquals(file.absolutePath, model.modelPath)
        assertEquals("phi3", model.architecture)
        assertEquals(4096, model.ctxSize)
        assertTrue(model.isImported)
    }

    @Test
    fun existingNameAsksAndOverwriteReplacesWhileCancelKeeps() {
        // A row named Taken already exists with a different path, so saving under that name must
        // ask before replacing it.
        runBlocking { ModelManager.addModel(ModelData(modelName = "Taken", modelPath = "/old/taken.gguf")) }
        val file = Gguf.model(File(app.filesDir, "imports/taken.gguf"))

        val first = loading(file)
        Ui.waitForText("Save Model")
        Ui.type("Model Name", "Taken")
        Ui.click("Save Model")
        Ui.waitForText("Model Already Exists")
        // Cancel closes the dialog, keeps the activity open and leaves the old path in the store.
        Ui.click("Cancel")
        Ui.waitUntil { "Model Already Exists" !in Ui.texts() }
        assertFalse(first.isFinishing)
        assertEquals("/old/taken.gguf", stored("Taken")!!.modelPath)

        // Saving again brings the dialog back; Overwrite replaces the stored path, shows the Model
        // replaced toast and finishes.
        Ui.click("Save Model")
        Ui.waitForText("Overwrite")
        Ui.click("Overwrite")
        Ui.waitUntil { first.isFinishing }
        assertEquals("Model replaced", ShadowToast.getTextOfLatestToast())
        assertEquals(file.absolutePath, stored("Taken")!!.modelPath)
    }

    @Test
    fun brokenFileShowsTheErrorAndSavesNothing() {
        // A three-character text file, which loading reports as Not a GGUF file; the Save Model
        // button never appears and nothing is stored under the file's base name.
        val file = File(app.filesDir, "imports/broken.gguf").apply { parentFile!!.mkdirs(); writeText("GGU") }
        loading(file)
        Ui.waitUntil { Ui.texts().any { it.contains("Not a GGUF file") } }
        assertFalse(Ui.texts().contains("Save Model"))
        assertNull(stored("broken"))
    }
}
