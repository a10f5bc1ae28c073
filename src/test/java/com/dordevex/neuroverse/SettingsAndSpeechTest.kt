/*
 * Tests the settings screen and the speech features: clearing saved chats, choosing a TTS voice
 * with a pager, speaking an assistant message, drawing the playback speed bar, and voice input.
 * Audio written to ShadowAudioTrack is decoded into float arrays in played, so a test can compare
 * what was played with what AudioManager.synthesize produces. The listener is added before each
 * test and removed after it. openSettings, saveChats and chatWith build the screen or chat state
 * that each test starts from.
 */
package com.dordevex.neuroverse

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.chat.title.ChatManager
import app.settings.SettingsKeys
import app.settings.dataStore
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.AudioManager
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.dordevex.neuroverse.testing.Ui
import com.dordevex.neuroverse.testing.swipe
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import managers.AppStateManager
import managers.UserDataManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsAndSpeechTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One FloatArray for each AudioTrack write, kept in write order.
     */
    private val played = ArrayList<FloatArray>()
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ ->
        val floats = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).asFloatBuffer()
        played.add(FloatArray(floats.remaining()).also { floats.get(it) })
    }

    @Before
    fun started() {
        Ui.waitUntil { AppStateManager.startupComplete.value }
        ShadowAudioTrack.addAudioDataListener(listener)
    }

    @After
    fun stopListening() = ShadowAudioTrack.removeAudioDataListener(listener)

    private fun openSettings() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // New Chat shows that the main screen is ready, and TTS voice shows that the settings page
        // is open.
        Ui.waitUntil { Ui.texts().contains("New Chat") }
        Ui.click("Settings")
        Ui.waitForText("TTS voice")
    }

    /**
     * Each text becomes one saved chat, used as the title and as both the user and the assistant
     * message; clear runs before each one, so every text gives its own chat.
     */
    private fun saveChats(vararg texts: String) = texts.forEach {
        ChatManager.clear()
        ChatManager.titleState.value = it
        ChatManager.messages.value = listOf(Message(Role.User, it), Message(Role.Assistant, it))
        ChatManager.saveCurrentChat()
    }

    private fun chatWith(answer: String) {
        // A TTS model is stored before the chat opens, and the chat then ends with the given
        // assistant answer to speak.
        runBlocking { ModelManager.addModel(ModelData(modelName = "voice", modelType = ModelType.TTS, modelPath = File(app.filesDir, "models/tts").path)) }
        ChatManager.messages.value = listOf(Message(Role.User, "Say it"), Message(Role.Assistant, answer))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.waitForText("Say it")
    }

    @Test
    fun clearChatHistoryEmptiesTheSavedChats() {
        saveChats("First chat", "Second chat")
        openSettings()
        Ui.waitForText("2 saved chats")
        Ui.click("Clear chat history")
        Ui.waitForText("0 saved chats")
        assertEquals("Chat history cleared", ShadowToast.getTextOfLatestToast())
        assertTrue(ChatManager.chatList.value.isEmpty())
        // The brain file must no longer contain the first chat's text.
        assertTrue(!UserDataManager.brainFile.readText().contains("First chat"))
    }

    @Test
    fun clearChatHistoryReportsAFailure() {
        saveChats("Kept chat")
        // Pointing brainFile at a directory makes writing to it fail, so clearing must show its
        // failure text.
        UserDataManager.brainFile = File(app.filesDir, "unwritable").apply { mkdirs() }
        openSettings()
        Ui.waitForText("1 saved chats")
        Ui.click("Clear chat history")
        Ui.waitUntil { Ui.texts().any { it.startsWith("Failed to clear data: ") } }
    }

    @Test
    fun swipingTheVoicePagerPlaysItsSampleAndTheVoiceIsKept() {
        var previews = 0
        // previews counts media info requests, which are made when a voice sample is loaded;
        // opening settings must cause none.
        ShadowMediaPlayer.setMediaInfoProvider { previews++; ShadowMediaPlayer.MediaInfo(300, 0) }
        openSettings()
        Ui.waitForText("Voice 1")
        assertEquals(0, previews)
        val pager = Ui.nodes().first { Ui.label(it) == "Voice 1" }.boundsInWindow
        // Drags from 100 px right of the pager's centre to 150 px left of it, enough to turn to
        // the next page.
        swipe(Ui.rootView(), pager.center.x + 100, pager.center.x - 150, pager.center.y)
        Ui.waitForText("Voice 2")
        // Voice 2 is saved as ttsVoiceId 1, counting from zero, and exactly one sample has been
        // prepared.
        Ui.waitUntil { runBlocking { app.dataStore.data.first()[SettingsKeys.ttsVoiceId] } == 1 }
        assertEquals(1, previews)

        // Opening settings again must show the voice that was kept.
        openSettings()
        Ui.waitForText("Voice 2")
    }

    @Test
    fun speakPlaysTheEngineSpeechOfTheTextInTheSavedVoice() {
        // Voice id 3 is saved first, so the audio played must equal the engine's output for that
        // id.
        runBlocking { app.dataStore.updateData { it.toMutablePreferences().apply { set(SettingsKeys.ttsVoiceId, 3) } } }
        // The bold marks are stripped before speaking, so the expected speech is of Hello there.
        chatWith("**Hello** there")
        Ui.click("Speak")
        Ui.waitUntil { played.isNotEmpty() }
        val expected = runBlocking { AudioManager.synthesize("Hello there", 3).first }
        // single() also requires the whole text to be played in one write, and the delta of 0
        // demands identical samples.
        assertArrayEquals(expected, played.single(), 0f)
        Ui.waitForText("Stop TTS")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun playbackBarFillsTheSpeedTrackUpToTheChosenSpeed() {
        chatWith("Hello there")
        Ui.click("Speak")
        Ui.waitForText("Stop TTS")
        // The first node with a SetProgress action is the speed slider; its bounds locate the
        // track in the drawn bitmap.
        val track = Ui.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.boundsInWindow
        val view = Ui.rootView()
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode makes the view draw real pixels into the bitmap, so colours can be
        // compared.
        view.draw(Canvas(screen))
        // Reads the pixel on the track's centre line at the given fraction of its width, measured
        // from the left edge.
        fun colourAt(fraction: Float) = screen.getPixel((track.left + track.width * fraction).toInt(), track.center.y.toInt())
        // 1x on the 0.5x to 2x scale fills the first third; beyond it the bare track shows.
        assertEquals(colourAt(0.6f), colourAt(0.9f))
        assertNotEquals(colourAt(0.15f), colourAt(0.9f))
    }

    @Test
    fun speakingAnEmptyTextPlaysNothing() {
        // The text holds only markdown marks, so nothing is left to speak once they are stripped.
        chatWith("**")
        Ui.click("Speak")
        // After two idle passes, nothing must have been played.
        Ui.idle()
        Ui.idle()
        assertTrue(played.isEmpty())
    }

    @Test
    fun voiceInputPutsTheTranscriptionInTheMessageField() {
        runBlocking { ModelManager.addModel(ModelData(modelName = "voice", modelType = ModelType.TTS, modelPath = File(app.filesDir, "models/tts").path)) }
        // Synthesized speech is fed in as microphone input, so the transcript can be checked
        // against known words.
        val speech = runBlocking { AudioManager.initTts(); AudioManager.synthesize("hello there", 0).first }
        var offset = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Hands out the speech in chunks of at most the requested size, advancing offset, and
            // returns 0 once it is all used up.
            override fun readInFloatArray(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
                val count = minOf(sizeInFloats, speech.size - offset)
                if (count <= 0) return 0
                speech.copyInto(audioData, offsetInFloats, offset, offset + count)
                offset += count
                return count
            }
        })
        // The STT model is installed while the chat is open, from another screen.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.waitForText("New Chat")
        // With no STT model stored, the voice input button is absent.
        assertFalse(Ui.texts().contains("Voice input"))
        home.pause().stop()
        runBlocking { ModelManager.addModel(ModelData(modelName = "ears", modelType = ModelType.STT, modelPath = File(app.filesDir, "models/stt").path)) }
        // Restarting the same activity must pick up the new STT model and show the button.
        home.restart().resume()
        Ui.click("Voice input")
        // Recording runs until the whole speech has been read; stopping must then put the
        // transcript in the message field.
        Ui.waitUntil { offset == speech.size }
        Ui.click("Stop recording")
        Ui.waitUntil { Ui.texts().any { it.contains("hello there") } }
    }
}
