/*
 * Lays out the chat home. HomeScreen connects a drawer of saved chats and other screens, a top bar
 * with a model menu, the message list and an input bar to ChatScreenViewModel, with TTSViewModel
 * and STTViewModel for speech. Messages, UI state, title, models, tools and generation flags are
 * collected as state, so each part redraws when the view model changes them, and user actions call
 * straight back into it. Loading and GeneratingTitle states show above the list, an Error state
 * becomes a snackbar, and a plugin set in PluginManager.loadedPlugin opens as a dialog until it is
 * cleared. ChatBubble draws one message by role and tool, with copy, speak, open and regenerate
 * actions.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordevex.neuroverse.activity.DatahubActivity
import com.dordevex.neuroverse.activity.ModelActivity
import com.dordevex.neuroverse.activity.ModelPropEditorActivity
import com.dordevex.neuroverse.activity.PluginHubActivity
import com.dordevex.neuroverse.activity.UserDataActivity
import com.dordevex.plugins.model.Tools
import managers.DataHubManager
import pluginmanager.PluginManager
import com.dordevex.neuroverse.model.ChatUiState
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.model.Role
import com.dordevex.neuroverse.ui.components.DataPackSelectorDialog
import com.dordevex.neuroverse.ui.components.MarkDownText
import com.dordevex.neuroverse.ui.components.RegenerateModelPickerDialog
import com.dordevex.neuroverse.ui.components.TTSPlaybackBar
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel
import com.dordevex.neuroverse.viewModel.stt.STTViewModel
import kotlinx.coroutines.launch

/**
 * The chat home: the drawer of saved chats and screens, the top bar with the model menu, the
 * messages, and the input bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(onOpenSettings: () -> Unit) {
    val viewModel: ChatScreenViewModel = viewModel()
    // This one TTSViewModel is passed down to the bottom bar and to every bubble, so they all read
    // and drive the same playback state.
    val ttsViewModel: TTSViewModel = viewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Material's rememberDrawerState needs a newer saveable runtime than the app's Compose set.
    val drawerState = remember { DrawerState(DrawerValue.Closed) }
    val snackbarHostState = remember { SnackbarHostState() }
    val messages by viewModel.messages.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val title by viewModel.title.collectAsState()
    val listState = rememberLazyListState()

    // Keyed on Unit, so chat and TTS setup runs once on first composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) { initializeChatAndTts(viewModel, ttsViewModel) }
    // Back at the front, the bars follow what other screens loaded, unloaded or installed meanwhile.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { scope.launch { viewModel.refreshModelList() } }
    // Keyed on the message count, so the scroll helper runs when a message is added or removed,
    // but not while streamed text grows inside the last message.
    LaunchedEffect(messages.size) { scrollToLatestMessage(listState, messages) }
    // Reruns whenever uiState changes. Only Error states lead to a snackbar, which gets the
    // error's message, a Dismiss label and the error itself.
    LaunchedEffect(uiState) {
        (uiState as? ChatUiState.Error)?.let { showErrorSnackbar(snackbarHostState, it.message, "Dismiss", it) }
    }

    // Any code that sets PluginManager.loadedPlugin opens this dialog, and both of its dismiss
    // paths set the value back to null to close it.
    val openPlugin by PluginManager.loadedPlugin.collectAsState()
    // The body shows the plugin's own content and, when tool data is attached, the plugin's
    // preview built from that data. A missing manifest falls back to the title Plugin.
    openPlugin?.let { loaded ->
        AlertDialog(
            onDismissRequest = { PluginManager.loadedPlugin.value = null },
            title = { Text(loaded.manifest?.name ?: "Plugin") },
            text = { Column { loaded.plugin.content()(); loaded.toolData?.let { loaded.plugin.toolPreviewContent(it)() } } },
            confirmButton = { TextButton(onClick = { PluginManager.loadedPlugin.value = null }) { closeButtonContent() } }
        )
    }
    // Drawer actions close the drawer through the screen scope because closing suspends; the top
    // bar's menu icon opens it the same way.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ChatDrawer(viewModel, context, onClose = { scope.launch { closeDrawer(drawerState) } }, onOpenSettings = onOpenSettings)
        }
    ) {
        Scaffold(
            topBar = { ChatTopBar(viewModel, title, context) { scope.launch { openDrawer(drawerState) } } },
            bottomBar = { ChatBottomBar(viewModel, ttsViewModel) },
            snackbarHost = { SnackbarHost(snackbarHostState) { ErrorCard(it) } }
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                Column {
                    // Title generation shows an animated indicator, and a Loading state shows its
                    // message as plain text, both above the list.
                    AnimatedVisibility(uiState is ChatUiState.GeneratingTitle) { GeneratingTitleIndicator() }
                    (uiState as? ChatUiState.Loading)?.let { Text(it.message, Modifier.padding(16.dp)) }
                    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp), state = listState) {
                        // Content type follows each message's role, so the lazy list reuses a
                        // bubble's layout only for a message of the same role. No key is given, so
                        // items are tracked by index.
                        items(messages.size, contentType = ItemContentTypeLookup({ it.role }, messages)) { index ->
                            ChatBubbleItem(this, index, messages, viewModel, ttsViewModel)
                        }
                    }
                }
                // derivedStateOf turns the scroll position into a flag that changes only when the
                // list reaches or leaves its end, so scrolling does not recompose this box on
                // every frame.
                val atBottom by remember { derivedStateOf { !listState.canScrollForward } }
                // The jump button shows whenever the list can still scroll forward, for example
                // after the user scrolls up during a long reply, and it runs the same scroll
                // helper as a new message.
                if (!atBottom) {
                    SmallFloatingActionButton(
                        onClick = { scope.launch { scrollToLatestMessage(listState, messages) } },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
                    ) { jumpToBottomIcon() }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatTopBar(viewModel: ChatScreenViewModel, title: String, context: Context, onMenu: () -> Unit) {
    val models by viewModel.models.collectAsState()
    val current by viewModel.currentModel.collectAsState()
    var menuOpen by remember { mutableStateOf(false) }
    // Models installed meanwhile (on the models screen) show when the menu opens.
    LaunchedEffect(menuOpen) { if (menuOpen) viewModel.refreshModelList() }
    TopAppBar(
        title = {
            Column {
                // A blank title shows New Chat, and the subtitle shows the loaded model's name or
                // a placeholder when none is loaded.
                Text(title.ifBlank { "New Chat" }, maxLines = 1)
                Text(current?.modelName ?: "No model loaded", style = MaterialTheme.typography.labelSmall)
            }
        },
        navigationIcon = { IconButton(onClick = onMenu) { menuIcon() } },
        actions = {
            IconButton(onClick = { menuOpen = true }) { modelIcon() }
            IconButton(onClick = { viewModel.newChat() }) { newChatIcon() }
        }
    )
    // menuOpen both shows the dialog and, through the effect keyed on it, refreshes the model list
    // each time it turns true.
    if (menuOpen) {
        // The model menu: the installed models, and the loaded one's chat settings.
        AlertDialog(
            onDismissRequest = { menuOpen = false },
            title = { Text("Models") },
            text = {
                Column {
                    // An empty model list still shows the dialog, and the chat settings entry
                    // still appears below it when a model is loaded.
                    if (models.isEmpty()) Text("No models installed")
                    // Picking a model closes the menu first and then asks the view model to load
                    // it; the dialog does not wait for loading to finish.
                    models.forEach { model ->
                        ListItem(
                            headlineContent = { Text(model.modelName) },
                            modifier = Modifier.clickable { menuOpen = false; viewModel.loadModel(model) }
                        )
                    }
                    // Chat settings appear only while a model is loaded, and the editor activity
                    // gets that model's name under the modelName extra.
                    current?.let { loaded ->
                        HorizontalDivider()
                        ListItem(
                            headlineContent = { Text("Chat Settings") },
                            leadingContent = { Icon(Icons.Filled.Tune, contentDescription = null) },
                            modifier = Modifier.clickable {
                                menuOpen = false
                                context.startActivity(Intent(context, ModelPropEditorActivity::class.java).putExtra("modelName", loaded.modelName))
                            }
                        )
                    }
                }
            },
            confirmButton = { TextButton(onClick = { menuOpen = false }) { closeButtonContent() } }
        )
    }
}

// The installed plugins' tools; picking one adds it to the chat's tools.
@Composable
private fun ToolPickerDialog(viewModel: ChatScreenViewModel, onDismiss: () -> Unit) {
    val installed by viewModel.installedTools.collectAsState()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Tools") },
        text = {
            LazyColumn {
                // Each plugin adds a header item followed by its tools. Keys join the plugin and
                // tool name, such as "A/search", so tools with the same name in different plugins
                // stay distinct.
                installed.forEach { (pluginName, tools) ->
                    item { Text(pluginName, style = MaterialTheme.typography.labelLarge) }
                    items(
                        tools.size,
                        ToolsListKeyLookup({ pluginName + "/" + it.toolName }, tools),
                        ToolsListContentTypeLookup(ToolsListNullContentType, tools)
                    ) { index ->
                        val select = ToolSelectAction({ viewModel.selectTool(it); onDismiss() }, pluginName, tools[index])
                        // Tapping a card runs the ToolSelectAction built for this plugin and tool,
                        // which leads to the lambda that calls selectTool and then closes the
                        // dialog.
                        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { select() }) { ToolCardContent(tools[index]) }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { closeButtonContent() } }
    )
}

/**
 * The whole chip works as its remove button: a click calls onRemove, and the chip always shows as
 * selected.
 */
@Composable
fun ToolChip(tool: Tools, onRemove: () -> Unit, modifier: Modifier = Modifier) {
    InputChip(
        selected = true, onClick = onRemove, label = { Text(tool.toolName) }, modifier = modifier.padding(horizontal = 4.dp),
        trailingIcon = { Icon(Icons.Filled.Close, contentDescription = "Remove ${tool.toolName}") }
    )
}

@Composable
private fun ChatBottomBar(viewModel: ChatScreenViewModel, ttsViewModel: TTSViewModel) {
    val context = LocalContext.current
    val sttViewModel: STTViewModel = viewModel()
    val generating by viewModel.isGenerating.collectAsState()
    val playing by ttsViewModel.isPlaying.collectAsState()
    val recording by sttViewModel.isRecording.collectAsState()
    var input by remember { mutableStateOf("") }
    val sttModel by viewModel.sttModel.collectAsState()
    // Keyed on input, so collection restarts after each edit. Each restart builds a
    // ChatInputBarCollector with the current text and a setter that writes back into the field.
    LaunchedEffect(input) { sttViewModel.events.collect(ChatInputBarCollector(context, input) { input = it }) }
    val selectedTools by viewModel.selectedTools.collectAsState()
    var pickingTool by remember { mutableStateOf(false) }
    val ragEnabled by viewModel.ragEnabled.collectAsState()
    val dataset by DataHubManager.selectedDataset.collectAsState()
    var pickingDataset by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        if (playing) TTSPlaybackBar(ttsViewModel)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows the selected dataset's name, or the select prompt when none is chosen; tapping
            // opens the data-pack selector until it dismisses itself.
            TextButton(onClick = { pickingDataset = true }) { dataset?.let { Text(it.modelName) } ?: selectDatasetText() }
            // The toggle only calls the view model, and the RAG on label follows ragEnabled as
            // collected.
            IconButton(onClick = { viewModel.toggleRag() }) { toggleRagIcon() }
            if (ragEnabled) Text("RAG on", style = MaterialTheme.typography.labelSmall)
        }
        if (pickingDataset) DataPackSelectorDialog { pickingDataset = false }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = { pickingTool = true }) { toolsButtonContent() }
            // selectedTools holds pairs, and only the second half of each pair, the tool, is shown
            // as a chip.
            val tools = selectedTools.map { it.second }
            LazyRow(Modifier.weight(1f)) {
                // A null key falls back to the index because a lazy list needs a non-null key, so
                // a keyless chip at index 2 gets key 2. Chips that share a tool name would repeat
                // a key, which the lazy list rejects.
                items(
                    tools.size,
                    ToolsAndModelRowKeyLookup({ it.toolName }, tools).let { key -> { index: Int -> key(index) ?: index } },
                    ToolsAndModelRowContentTypeLookup(ToolsAndModelRowNullContentType, tools)
                ) { index -> ToolsAndModelRowItemContent(tools) { viewModel.removeTool(it) }(this, index) }
            }
        }
        if (generating) Text("${viewModel.tokenRate.tokensPerSecond} tok/s", style = MaterialTheme.typography.labelSmall)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            OutlinedTextField(input, { input = it }, placeholder = { Text("Message") }, modifier = Modifier.weight(1f))
            // Voice input appears only when an STT model is set. SttModelInit is called with that
            // model whenever this branch composes, and the button switches between start and stop
            // based on isRecording.
            sttModel?.let { model ->
                SttModelInit(sttViewModel, model)
                IconButton(onClick = { if (recording) sttViewModel.stopRecording() else sttViewModel.startRecording() }) {
                    Icon(if (recording) Icons.Filled.Stop else Icons.Filled.Mic, contentDescription = if (recording) "Stop recording" else "Voice input")
                }
            }
            // Placed inside this row, but as an AlertDialog it opens in its own window and closes
            // through the callback that resets pickingTool.
            if (pickingTool) ToolPickerDialog(viewModel) { pickingTool = false }
            // While a reply is generating, Cancel takes Send's place, so no new message can go out
            // until stopGeneration ends it.
            if (generating) {
                Button(onClick = { viewModel.stopGeneration() }) { cancelButtonContent() }
            } else {
                // The field clears only when sendMessage returns true, so a rejected message stays
                // in place for editing.
                IconButton(onClick = { if (viewModel.sendMessage(input)) input = "" }) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                }
            }
        }
    }
}

/**
 * One message: the user's on the right, the model's (markdown) and tools' on the left, with copy,
 * speak and regenerate actions.
 */
@Composable
fun ChatBubble(messageItem: Message, viewModel: ChatScreenViewModel, ttsViewModel: TTSViewModel) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    val messages by viewModel.messages.collectAsState()
    val generating by viewModel.isGenerating.collectAsState()
    // Compares by identity rather than equality, so an earlier message with equal content never
    // counts as the last one.
    val isLast = messages.lastOrNull() === messageItem
    // Waiting means the last message is still empty during generation, which shows an ellipsis.
    // Streaming, which applies only to an assistant reply, hides the action row until generation
    // ends.
    val display = MessageDisplayState(
        isUser = messageItem.role == Role.User,
        isWaitingForFirstToken = isLast && generating && messageItem.text.isEmpty(),
        isCurrentlyStreaming = isLast && generating && messageItem.role == Role.Assistant,
        hasThought = messageItem.text.contains("<think>")
    )
    var picking by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (display.isUser) Alignment.End else Alignment.Start) {
        Card(
            Modifier.widthIn(max = 300.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (display.isUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
            )
        ) {
            Box(Modifier.padding(12.dp)) {
                // The order of cases matters: waiting comes before role, user text is plain, and a
                // tool message shows its name, preview and output. Only the remaining messages go
                // through markdown, with each <think>…</think> block removed by a shortest,
                // multi-line match before trimming, so "<think>x</think> Hi" renders "Hi" while an
                // unclosed <think> stays visible.
                when {
                    display.isWaitingForFirstToken -> Text("…")
                    display.isUser -> Text(messageItem.text)
                    messageItem.tool != null -> Column {
                        Text("Tool: ${messageItem.tool.toolName}", style = MaterialTheme.typography.labelLarge)
                        Text(messageItem.tool.toolPreview)
                        Text(messageItem.tool.toolOutput.output, style = MaterialTheme.typography.bodySmall)
                    }
                    else -> MarkDownText(messageItem.text.replace(Regex("<think>[\\s\\S]*?</think>"), "").trim())
                }
            }
        }
        if (!display.isCurrentlyStreaming) {
            Row {
                // Copy runs in a coroutine with a helper picked by role, and all three roles are
                // covered by the when.
                IconButton(onClick = {
                    scope.launch {
                        when (messageItem.role) {
                            Role.User -> userMessageCopy(clipboard, messageItem, context)
                            Role.Assistant -> assistantMessageCopy(clipboard, messageItem, context)
                            Role.Tool -> toolMessageCopy(clipboard, messageItem, context)
                        }
                    }
                }) { Icon(Icons.Filled.ContentCopy, contentDescription = "Copy") }
                // Only non-user messages can be spoken, and tool messages use their own speak
                // helper.
                if (!display.isUser) {
                    IconButton(onClick = {
                        if (messageItem.role == Role.Tool) toolMessageSpeak(ttsViewModel, messageItem, context)
                        else assistantMessageSpeak(ttsViewModel, messageItem, context)
                    }) { Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = "Speak") }
                }
                // Any message that carries a tool gets an open action, which launches pluginLaunch
                // with that message.
                if (messageItem.tool != null) {
                    IconButton(onClick = { scope.launch { pluginLaunch(context, messageItem) } }) {
                        Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = "Open")
                    }
                }
                // Regenerate is offered only when this message is the last one and comes from the
                // assistant.
                if (messageItem.role == Role.Assistant && isLast) {
                    IconButton(onClick = { picking = true }) { Icon(Icons.Filled.Refresh, contentDescription = "Regenerate") }
                }
            }
        }
    }
    // The picker lists the same collected models. Choosing one closes it and regenerates with that
    // model, while dismissing only closes it.
    if (picking) {
        val models by viewModel.models.collectAsState()
        RegenerateModelPickerDialog(models, { picking = false; viewModel.regenerate(it) }, { picking = false })
    }
}

@Composable
private fun ChatDrawer(viewModel: ChatScreenViewModel, context: Context, onClose: () -> Unit, onOpenSettings: () -> Unit) {
    val chats by viewModel.chatList.collectAsState()
    ModalDrawerSheet {
        Text("Chats", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        NavigationDrawerItem(label = { Text("New Chat") }, selected = false, onClick = { viewModel.newChat(); onClose() })
        LazyColumn(Modifier.weight(1f)) {
            // Chats are keyed by id, so deleting one does not hand its item state to the chat that
            // moves into its index.
            items(chats.size, key = ItemKeyLookup({ it.id }, chats)) { index ->
                val chat = chats[index]
                // selected is always false, so no chat is highlighted. Opening a chat closes the
                // drawer, while the delete badge leaves it open.
                NavigationDrawerItem(
                    label = { Text(chat.name, maxLines = 1) },
                    selected = false,
                    onClick = { viewModel.openChat(chat.id); onClose() },
                    badge = {
                        IconButton(onClick = { viewModel.deleteChat(chat.id) }) {
                            Icon(Icons.Filled.Delete, contentDescription = "Delete ${chat.name}")
                        }
                    }
                )
            }
        }
        HorizontalDivider()
        // Every destination closes the drawer before it starts its activity, and Settings calls
        // onOpenSettings instead of starting one.
        NavigationDrawerItem(label = { Text("Models") }, selected = false, onClick = {
            onClose()
            context.startActivity(Intent(context, ModelActivity::class.java))
        })
        NavigationDrawerItem(label = { Text("Settings") }, selected = false, onClick = { onClose(); onOpenSettings() })
        NavigationDrawerItem(label = { Text("Plugins") }, selected = false, onClick = {
            onClose()
            context.startActivity(Intent(context, PluginHubActivity::class.java))
        })
        NavigationDrawerItem(label = { Text("Data Hub") }, selected = false, onClick = {
            onClose()
            context.startActivity(Intent(context, DatahubActivity::class.java))
        })
        NavigationDrawerItem(label = { Text("User Data") }, selected = false, onClick = {
            onClose()
            context.startActivity(Intent(context, UserDataActivity::class.java))
        })
    }
}
