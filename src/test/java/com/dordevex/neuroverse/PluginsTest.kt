/*
 * Tests plugins from install to use. Rows are written straight into PluginRepository's dao, and
 * the hub lists and uninstalls them. Chat screens let the user pick a plugin's tool, send it with
 * requests to a local OpenRouterServer, and turn a model's tool call into a Tool message that
 * opens the plugin's content. install writes a plugin file under plugins/<name> and a matching row
 * whose tool list holds weather. toolMessage seeds the chat with a finished tool result before
 * opening MainActivity.
 */
package com.dordevex.neuroverse

import androidx.datastore.preferences.core.edit
import app.chat.title.ChatManager
import app.settings.SettingsKeys
import app.settings.dataStore
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.activity.PluginHubActivity
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.dordevex.neuroverse.model.RunningTool
import com.dordevex.neuroverse.model.ToolOutput
import com.dordevex.neuroverse.model.ToolOutputType
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.Tools
import java.io.File
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import managers.UserDataManager
import openrouter.OpenRouterServer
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import pluginstore.PluginRepository

@RunWith(RobolectricTestRunner::class)
class PluginsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The one tool every installed plugin declares, with a single argument, city; the tests pick
     * it from the Tools menu by its name.
     */
    private val weather = Tools("weather_lookup", "Looks up the weather", mapOf("city" to "City name"))

    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    /**
     * The manifest JSON and the row's tool list describe the same tool; mainClass picks the class
     * the plugin opens, so a class name with no matching class gives the load-failure case.
     */
    private fun install(name: String, mainClass: String): File {
        // The parent folder belongs to this plugin alone, and uninstalling is expected to delete
        // it as a whole.
        val file = File(app.filesDir, "plugins/$name/plugin.apk").apply { parentFile!!.mkdirs(); writeText("plugin code") }
        val manifest = """{"name": "$name", "description": "Weather lookups", "mainClass": "$mainClass", "version": "1.2",
            "tools": [{"toolName": "weather_lookup", "description": "Looks up the weather", "args": {"city": "City name"}}]}"""
        runBlocking {
            PluginRepository.dao.insertPlugin(InstalledPlugin(name, "Weather lookups", manifest, file.path, mainClass, "1.2", listOf(weather), "sha"))
        }
        return file
    }

    @Test
    fun hubListsInstalledPluginsAndUninstallRemovesRowAndFiles() {
        val file = install("Weather", "com.dordevex.neuroverse.testing.WeatherPlugin")
        Robolectric.buildActivity(PluginHubActivity::class.java).setup()
        Ui.waitForText("Weather lookups")
        assertTrue(Ui.texts().containsAll(listOf("Weather", "Version 1.2", "Tool: weather_lookup")))
        // Uninstall must delete both the database row and the plugin's folder, and the hub falls
        // back to its empty text.
        Ui.click("Uninstall")
        Ui.waitForText("No plugins installed")
        assertEquals("Plugin uninstalled!", ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { PluginRepository.dao.getByName("Weather") })
        assertFalse(file.parentFile!!.exists())
    }

    @Test
    fun chatToolsArePickedRemovedAndSentWithTheRequest() {
        install("Weather", "com.dordevex.neuroverse.testing.WeatherPlugin")
        val server = OpenRouterServer("key", listOf(Triple("acme/tools", "Acme Tools", true))).start()
        try {
            runBlocking {
                // The key and base URL are saved in settings before the screen opens, so chat
                // requests go to the local server.
                app.dataStore.edit { it[SettingsKeys.openRouterApiKey] = "key"; it[SettingsKeys.openRouterBaseUrl] = server.baseUrl }
                val model = ModelData(modelName = "acme/tools", providerName = ModelProvider.OpenRouter.toString(), modelUrl = server.baseUrl)
                ModelManager.addModel(model)
                // The model is loaded directly, so the chat screen opens with it already active.
                ModelManager.loadGenerationModel(model) {}
            }
            Robolectric.buildActivity(MainActivity::class.java).setup()
            Ui.click("Tools")
            // Picking a tool shows a Remove entry for it; removing it must make that entry vanish
            // before the tool is picked again for sending.
            Ui.click("weather_lookup")
            Ui.waitForText("Remove weather_lookup")
            Ui.click("Remove weather_lookup")
            Ui.waitUntil { "Remove weather_lookup" !in Ui.texts() }

            Ui.click("Tools")
            Ui.click("weather_lookup")
            Ui.waitForText("Remove weather_lookup")
            Ui.type("Message", "Weather in Oslo")
            Ui.click("Send")
            // The chat must hold exactly two messages, the last one's text equal to what was sent.
            Ui.waitUntil { ChatManager.messages.value.lastOrNull()?.text == "Weather in Oslo" && ChatManager.messages.value.size == 2 }
            // The first request must carry the picked tool as a function entry whose parameters
            // list city among their properties.
            val function = server.requests.first().getJSONArray("tools").getJSONObject(0).getJSONObject("function")
            assertEquals("weather_lookup", function.getString("name"))
            assertTrue(function.getJSONObject("parameters").getJSONObject("properties").has("city"))

            // The model's call of the tool streams its arguments in pieces.
            Ui.type("Message", "weather_lookup city: Bergen")
            Ui.click("Send")
            Ui.waitUntil { ChatManager.messages.value.lastOrNull()?.role == Role.Tool }
            // The streamed pieces must be joined into one JSON argument string, and the tool
            // result names the plugin Weather as its output.
            assertEquals(RunningTool("weather_lookup", """{"city":"Bergen"}""", ToolOutput("Weather")), ChatManager.messages.value.last().tool)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }

    @Test
    fun toolCalledByTheLocalModelBecomesAToolMessageThatOpensItsPlugin() {
        install("Weather", "com.dordevex.neuroverse.testing.WeatherPlugin")
        // Here a local GGUF model is loaded instead of a served one, so the tool call comes from
        // the local generation path.
        runBlocking { ModelManager.loadGenerationModel(ModelData(modelName = "tiny", modelPath = Gguf.model(File(app.filesDir, "models/tiny.gguf")).path)) {} }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.click("Tools")
        Ui.click("weather_lookup")
        Ui.type("Message", "Ask weather_lookup about Oslo, please")
        Ui.click("Send")
        Ui.waitForText("Tool: weather_lookup")
        // Only the user message and the Tool message remain, with no separate assistant message.
        assertEquals(listOf(Role.User, Role.Tool), ChatManager.messages.value.map { it.role })
        // The tool call must also be written to UserDataManager.brainFile.
        Ui.waitUntil { UserDataManager.brainFile.readText().contains("weather_lookup") }
        Ui.click("Open")
        Ui.waitForText("Weather plugin says hello")
        // The words between weather_lookup and the comma in the message, about Oslo, become the
        // city argument shown in the preview.
        assertTrue(Ui.texts().contains("""Weather preview: {"city":"about Oslo"}"""))
    }

    /**
     * Replaces the chat with a finished exchange whose Tool message names plugin in its output,
     * then opens MainActivity; that plugin name decides which installed row Open tries to launch.
     */
    private fun toolMessage(plugin: String) {
        ChatManager.messages.value = listOf(
            Message(Role.User, "Weather?"),
            Message(Role.Tool, "Sunny", RunningTool("weather_lookup", "Sunny in Oslo", ToolOutput(plugin, ToolOutputType.Text, "21 C")))
        )
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.waitForText("Tool: weather_lookup")
    }

    @Test
    fun toolMessageOpensItsPluginContent() {
        install("Weather", "com.dordevex.neuroverse.testing.WeatherPlugin")
        toolMessage("Weather")
        assertTrue(Ui.texts().containsAll(listOf("Sunny in Oslo", "21 C")))
        Ui.click("Open")
        Ui.waitForText("Weather plugin says hello")
    }

    @Test
    fun pluginThatFailsToLoadIsLogged() {
        install("Broken", "com.example.Missing")
        toolMessage("Broken")
        Ui.click("Open")
        // The failure is detected only through the ToolOutput log tag, and no plugin content
        // appears.
        Ui.waitUntil { ShadowLog.getLogsForTag("ToolOutput").any { it.msg == "Plugin launch failed" } }
        assertFalse(Ui.texts().contains("Weather plugin says hello"))
    }
}
