/*
 * Builds the settings screen from two cards: one shows how many chats are saved and offers to
 * clear them, and the other holds a pager of TTS voices. The chat list, loading flag, clearing
 * flag and error text are remembered MutableState holders. SettingsScreen passes them to
 * loadSettingsData once and to clearSettingsData on each clear tap, so those helpers report back
 * by writing into them. The voice card waits for the stored voice from SettingsFlow over the
 * DataStore before it builds TTSVoicePager, which runs a preview-and-save step on each page
 * change.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.title.ChatManager
import app.settings.SettingsFlow
import app.settings.dataStore
import com.dordevex.neuroverse.model.ChatList
import kotlinx.coroutines.launch

/**
 * Settings: the saved chats (cleared here) and the TTS voice, chosen on a pager that plays each
 * voice's sample.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These are passed as holders rather than values, so the load and clear helpers can write
    // results that recompose this screen.
    val chatList = remember { mutableStateOf<List<ChatList>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val clearingData = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // remember keeps one SettingsFlow across recompositions. collectAsState starts at null, and
    // the as? Int check in the voice card keeps the pager out until an Int arrives.
    val savedVoice by remember { SettingsFlow(context.dataStore.data, 2) }.collectAsState(null)
    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loadSettingsData(context, chatList, isLoading, errorMessage) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Chat history", style = MaterialTheme.typography.titleMedium)
                    // The count shows only after isLoading turns false; before that, the empty
                    // starting list would read as 0 saved chats.
                    Text(if (isLoading.value) "Loading…" else "${chatList.value.size} saved chats")
                    // The clear runs in the screen's scope, so it is cancelled if the screen
                    // leaves composition. The button stays disabled while clearingData is true.
                    OutlinedButton(
                        onClick = { scope.launch { clearSettingsData(context, clearingData, chatList, errorMessage) } },
                        enabled = !clearingData.value
                    ) { Text("Clear chat history") }
                    errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            ElevatedCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("TTS voice", style = MaterialTheme.typography.titleMedium)
                    (savedVoice as? Int)?.let { TTSVoicePager(context, it) }
                }
            }
        }
    }
}

// Opens on the saved voice; each swipe plays the new page's sample and saves it as the voice.
@Composable
private fun TTSVoicePager(context: Context, savedVoice: Int) {
    val scope = rememberCoroutineScope()
    val voices = TTSVoiceOption.entries
    // indexOfFirst gives -1 when no entry has the saved id, for example a stored 9, and
    // coerceAtLeast(0) turns that into the first page.
    val pagerState = rememberPagerState(initialPage = voices.indexOfFirst { it.id == savedVoice }.coerceAtLeast(0)) { voices.size }
    val isInitialLoad = remember { mutableStateOf(true) }
    val currentMediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    // Reruns on every page change, including the opening page. Saves launch in the composable's
    // scope, not in this effect's, so a swipe that restarts the effect does not cancel a save
    // already started.
    LaunchedEffect(pagerState.currentPage) {
        playTtsVoicePreview(voices, pagerState, context, isInitialLoad, { id -> scope.launch { saveSelectedVoice(context, id) } }, currentMediaPlayer)
    }
    // Keyed on Unit, so its disposal runs once, when the pager leaves composition, with the same
    // player holder the previews use.
    DisposableEffect(Unit) { TTSVoiceDisposableEffect(currentMediaPlayer) }
    HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            Text(voices[page].label, style = MaterialTheme.typography.headlineSmall)
            // Plays the shown page's sample on tap, without the preview's player holder and
            // without saving the voice.
            Button(onClick = { scope.launch { playVoiceSample(context, voices[page].id) } }) { Text("Play sample") }
        }
    }
}

/** The saved chats, newest first. */
internal fun loadChatHistory(context: Context): List<ChatList> {
    // Reloads before reading, so the returned list comes from the stored chats rather than
    // whatever ChatManager last held.
    ChatManager.reloadChats()
    return ChatManager.chatList.value
}

/** Removes [chats] from the user-data tree and its file; an open one among them is closed. */
internal fun clearChatHistory(context: Context, chats: List<ChatList>) = ChatManager.deleteChats(chats.map { it.id })
