/*
 * Drives the chat through MainActivity under Robolectric. Each test waits for startup, registers
 * GGUF files written by Gguf.model with ModelManager, picks a model, and sends messages through Ui
 * by their visible labels. Assertions read ChatManager's flows, the toast and clipboard shadows,
 * and the brain JSON file. Several tests expect the answer text to equal the prompt exactly,
 * Markdown markers included.
 */
package com.dordevex.neuroverse

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import startup.initTaskUserData
import app.chat.title.ChatManager
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.activity.ModelLoadingActivity
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.dordevex.neuroverse.testing.Gguf
import com.dordevex.neuroverse.testing.Ui
import java.io.File
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import managers.UserDataManager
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Cast to NVApplication so that initTaskUserData can be called with it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NVApplication

    /**
     * Robolectric creates the application before each test; this waits until its startup has set
     * the flag.
     */
    @Before
    fun started() = Ui.waitUntil { AppStateManager.startupComplete.value }

    private fun installModel(name: String) = runBlocking {
        // The file that Gguf.model writes at filesDir/models/<name>.gguf is registered under that
        // name, for example "tiny" at models/tiny.gguf.
        ModelManager.addModel(ModelData(modelName = name, modelPath = Gguf.model(File(app.filesDir, "models/$name.gguf")).path))
    }

    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // Waiting for "New Chat" makes sure the home screen has drawn before the test clicks
        // anything.
        Ui.waitUntil { Ui.texts().contains("New Chat") }
    }

    private fun chooseModel(name: String) {
        Ui.click("Model")
        Ui.waitForText("Models")
        Ui.click(name)
        Ui.waitForText(name)
        // Waiting on ModelManager, not just the label, makes sure the model is loaded before a
        // message is sent.
        Ui.waitUntil { ModelManager.loadedModel?.modelName == name }
    }

    private fun send(text: String) {
        Ui.type("Message", text)
        Ui.click("Send")
    }

    @Test
    fun answerStreamsIntoTheChatWhichGetsATitleAndIsSaved() {
        installModel("tiny")
        openHome()
        chooseModel("tiny")
        send("Tell me about **owls** please")
        // The rendered text drops the ** markers while the stored message keeps them, as the next
        // assertions check.
        Ui.waitUntil { ChatManager.messages.value.size == 2 && Ui.texts().contains("Tell me about owls please") }
        val answer = ChatManager.messages.value.last()
        assertEquals(Role.Assistant, answer.role)
        assertEquals("Tell me about **owls** please", answer.text)

        // The title arrives after the answer, so the test waits for it to be non-blank before
        // comparing.
        Ui.waitUntil { ChatManager.titleState.value.isNotBlank() }
        assertEquals("Tell me about **owls** please", ChatManager.titleState.value)
        Ui.waitForText("Tell me about **owls** please")

        val id = ChatManager.currentChatId.value!!
        // Walks the brain JSON: the top-level root's children, then the child whose id is "root",
        // then that node's first child, which must be the current chat.
        val chats = JSONObject(UserDataManager.brainFile.readText()).getJSONObject("root").getJSONArray("children")
            .let { root -> (0 until root.length()).map { root.getJSONObject(it) }.first { it.getString("id") == "root" } }
            .getJSONArray("children").getJSONObject(0)
        assertEquals(id, chats.getString("id"))
        // The chat's data.content field is itself a JSON string, so it is parsed a second time.
        val saved = JSONObject(chats.getJSONObject("data").getString("content"))
        assertEquals(2, saved.getJSONArray("conversations").length())
        assertEquals(ChatManager.titleState.value, saved.getString("title"))
    }

    @Test
    fun savedChatReloadsAfterARestartAndCanBeDeleted() {
        installModel("tiny")
        openHome()
        chooseModel("tiny")
        send("Remember this chat")
        Ui.waitUntil { ChatManager.titleState.value.isNotBlank() && ChatManager.messages.value.size == 2 }
        // Waits until the title reaches the file, so that the restart below reads the saved chat.
        Ui.waitUntil { UserDataManager.brainFile.readText().contains(ChatManager.titleState.value) }

        // A restart: the tree is read again from its file, and the app opens on a new chat.
        runBlocking { initTaskUserData(app) }
        // clear drops the chat held in memory, so the reopened chat must come from the reloaded
        // tree.
        ChatManager.clear()
        openHome()
        Ui.click("Menu")
        Ui.click("Remember this chat")
        Ui.waitUntil { ChatManager.messages.value.size == 2 }
        assertEquals("Remember this chat", ChatManager.messages.value.first().text)

        Ui.click("Menu")
        Ui.click("Delete Remember this chat")
        Ui.waitUntil { ChatManager.chatList.value.isEmpty() }
        // After the delete the file holds no conversations, so no chat content remains in it.
        assertFalse(UserDataManager.brainFile.readText().contains("conversations"))
        assertTrue(ChatManager.messages.value.isEmpty())
    }

    @Test
    fun drawerListsSavedChatsNewestFirst() {
        // Chats are saved straight through ChatManager without the UI. The short sleep separates
        // the two saves in time, so newest-first ordering has a difference to sort on.
        for (title in listOf("Older chat", "Newer chat")) {
            ChatManager.clear()
            ChatManager.titleState.value = title
            ChatManager.messages.value = listOf(Message(Role.User, title))
            ChatManager.saveCurrentChat()
            Thread.sleep(5)
        }
        openHome()
        Ui.click("Menu")
        Ui.waitForText("Newer chat")
        // Only the delete labels are kept, and their order follows the drawer's order.
        val titles = Ui.texts().filter { it.startsWith("Delete ") }
        assertEquals(listOf("Delete Newer chat", "Delete Older chat"), titles)
    }

    @Test
    fun sendingWithoutAModelShowsTheErrorCardEachTime() {
        installModel("tiny")
        val home = openHome()
        chooseModel("tiny")
        // An import, while the chat waits behind it, loads the picked file and unloads it.
        home.pause().stop()
        val file = Gguf.model(File(app.filesDir, "imports/picked.gguf"))
        val intent = Intent(app, ModelLoadingActivity::class.java).putExtra(ModelLoadingActivity.EXTRA_RESULT_FILE_PATH, file.path)
        val import = Robolectric.buildActivity(ModelLoadingActivity::class.java, intent).setup()
        Ui.click("Save Model")
        Ui.waitUntil { import.get().isFinishing }
        import.pause().stop().destroy()
        home.restart().resume()
        // After the import no model is loaded, and the home screen shows this when it resumes.
        Ui.waitUntil { Ui.texts().contains("No model loaded") }

        Ui.type("Message", "Anyone there?")
        // Sends twice to check that the error card appears again after being dismissed and that no
        // message is ever added.
        repeat(2) {
            Ui.click("Send")
            Ui.waitForText("No model loaded. Choose one")
            Ui.click("Dismiss")
            Ui.waitUntil { "Error" !in Ui.texts() }
        }
        assertTrue(ChatManager.messages.value.isEmpty())
    }

    @Test
    fun copyPutsTheMessageOnTheClipboardAndRegenerateAnswersWithTheChosenModel() {
        installModel("first")
        installModel("second")
        openHome()
        chooseModel("first")
        send("Copy me")
        Ui.waitUntil { ChatManager.messages.value.size == 2 && ChatManager.titleState.value.isNotBlank() }
        Ui.clickNear("Copy me", "Copy")
        Ui.waitUntil { ShadowToast.getTextOfLatestToast() == "Copied to clipboard!" }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())

        Ui.click("Regenerate")
        Ui.waitForText("Regenerate with")
        // Chooses "second" from the regenerate list; the answer is produced again with that model
        // and still equals the prompt.
        Ui.clickNear("Regenerate with", "second")
        Ui.waitUntil { ModelManager.loadedModel?.modelName == "second" && ChatManager.messages.value.size == 2 && ChatManager.messages.value.last().text == "Copy me" }
    }
}
