/*
 * Checks that the two model settings screens, TempActivity and ModelPropEditorActivity, write to
 * the values ModelManager stores. saved puts a model named Editable into the store with known
 * values. start and open launch a screen with that name in the modelName extra, and stored rereads
 * the row once the screen has acted. Save must write the edited fields and finish, while Back must
 * finish without writing anything.
 */
package com.dordevex.neuroverse

import android.app.Activity
import android.content.Intent
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.ModelPropEditorActivity
import com.dordevex.neuroverse.activity.TempActivity
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import java.io.File
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    /**
     * The known starting values, temp 0.7 and topK 40, let a test tell an edited value from an
     * untouched one.
     */
    private fun saved(): ModelData {
        val file = Gguf.model(File(app.filesDir, "models/edit.gguf"))
        val model = ModelData(modelName = "Editable", modelPath = file.path, temp = 0.7f, topK = 40, seed = -1)
        runBlocking { ModelManager.addModel(model) }
        return model
    }

    /**
     * Returns the controller, so a test can drive the lifecycle afterwards; open keeps only the
     * activity.
     */
    private fun <T : Activity> start(type: Class<T>, name: String) =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("modelName", name)).setup()

    private fun <T : Activity> open(type: Class<T>, name: String): T = start(type, name).get()

    /**
     * Asserts non-null, since every caller has stored Editable first through saved.
     */
    private fun stored() = runBlocking { ModelManager.getModel("Editable")!! }

    @Test
    fun modelEditorSavesTheChangedValuesAndLoadsTheModel() {
        saved()
        val activity = open(TempActivity::class.java, "Editable")
        Ui.waitForText("Model Settings")
        Ui.type("Temperature", "0.25")
        Ui.type("Top K", "12")
        Ui.click("Save")
        Ui.waitUntil { activity.isFinishing }
        assertEquals(0.25f, stored().temp)
        assertEquals(12, stored().topK)
        // Saving in TempActivity also loads the edited model, so it becomes
        // ModelManager.loadedModel.
        assertEquals("Editable", ModelManager.loadedModel?.modelName)
    }

    @Test
    fun modelEditorBackKeepsTheStoredValuesAndAnUnknownNameShowsNoEditor() {
        saved()
        val editor = start(TempActivity::class.java, "Editable")
        Ui.waitForText("Model Settings")
        Ui.type("Temperature", "1.5")
        Ui.click("Back")
        assertTrue(editor.get().isFinishing)
        // The typed 1.5 is discarded by Back, so the stored temperature is still 0.7.
        assertEquals(0.7f, stored().temp)
        // The first editor is destroyed before a second one is opened for a name the store does
        // not hold.
        editor.pause().stop().destroy()

        open(TempActivity::class.java, "No such model")
        // The check runs after two idle passes; for the unknown name the Model Settings title must
        // never appear.
        Ui.idle()
        Ui.idle()
        assertFalse(Ui.texts().contains("Model Settings"))
    }

    @Test
    fun chatSettingsSaveValuesFromBothTabs() {
        saved()
        val activity = open(ModelPropEditorActivity::class.java, "Editable")
        Ui.waitForText("Chat Settings")
        Ui.type("System prompt", "Answer briefly.")
        // Seed is on the Model tab; the prompt typed on the first tab must survive the tab switch
        // and be saved together with the seed.
        Ui.click("Model")
        Ui.waitForText("Seed")
        Ui.type("Seed", "42")
        Ui.click("Save")
        Ui.waitUntil { activity.isFinishing }
        assertEquals("Answer briefly.", stored().systemPrompt)
        assertEquals(42, stored().seed)
    }

    @Test
    fun chatSettingsBackKeepsTheStoredValues() {
        saved()
        val activity = open(ModelPropEditorActivity::class.java, "Editable")
        Ui.waitForText("Chat Settings")
        Ui.type("System prompt", "Changed")
        Ui.click("Back")
        assertTrue(activity.isFinishing)
        // Back keeps the system prompt as stored, and for the model made in saved that prompt is
        // empty.
        assertEquals("", stored().systemPrompt)
    }
}
