/*
 * Edits and saves one model's settings. renderModelEditor takes the model name from the launching
 * intent and loads that model from ModelManager once. The editor screen works on a local copy of
 * the model. Save hands that copy to saveModel, which updates the model and then loads it for
 * generation in a coroutine, and the load callback closes the activity. Back closes it at once.
 * The remaining small composables supply the editor's fixed labels and icons.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TempActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            renderContent(this)
        }
    }
}

@Composable
private fun renderContent(activity: TempActivity) {
    NeuroVerseTheme {
        renderModelEditor(activity)
    }
}

@Composable
private fun renderModelEditor(activity: TempActivity) {
    // With no intent or no "modelName" extra, the lookup uses the name "defaultModel".
    val modelName = activity.intent?.getStringExtra("modelName") ?: "defaultModel"
    // Starts from a default ModelData so the first frame has a value to test; remember keeps the
    // loaded value across recompositions.
    val model = remember { mutableStateOf(ModelData()) }
    // This scope is bound to the composition, so a save still running when the composition leaves
    // is cancelled.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the lookup runs once when the editor enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // A null result falls back to a default ModelData, the same as the starting value.
        model.value = ModelManager.getModel(modelName) ?: ModelData()
    }

    // The editor is shown only once a model with a name has been loaded
    if (model.value.modelName.isNotBlank()) {
        ModelEditorScreen(
            model.value,
            { data -> saveModel(scope, activity, data) },
            { closeActivity(activity) }
        )
    }
}

private fun saveModel(scope: CoroutineScope, activity: TempActivity, data: ModelData) {
    // Both steps run in order in one coroutine: the stored model is updated before the generation
    // model is loaded from the same data.
    scope.launch {
        ModelManager.updateModel(data)
        ModelManager.loadGenerationModel(data) { state -> handleLoadState(activity, state) }
    }
}

private fun closeActivity(activity: TempActivity) {
    activity.finish()
}

/**
 * This is the callback passed to loadGenerationModel; each call logs and finishes the activity,
 * which closes the editor.
 */
private fun handleLoadState(activity: TempActivity, state: LoadState) {
    Log.d("ModelEditor", "Model updated")
    activity.finish()
}

@Composable
private fun trailingIcon() {
    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
}

@Composable
private fun basicLabel() {
    Text("Basic")
}

@Composable
private fun performanceLabel() {
    Text("Performance")
}

@Composable
private fun jinja2TemplateLabel() {
    Text("Jinja2 template...")
}

@Composable
private fun samplingLabel() {
    Text("Sampling")
}

@Composable
private fun modelSettingsLabel() {
    Text("Model Settings", fontWeight = FontWeight.Bold)
}

@Composable
private fun backIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

@Composable
private fun saveIcon() {
    Icon(Icons.Filled.Save, contentDescription = "Save", tint = MaterialTheme.colorScheme.primary)
}

@Composable
private fun systemPromptLabel() {
    Text("You are a helpful assistant.")
}

@Composable
private fun promptsLabel() {
    Text("Prompts")
}

@Composable
private fun homeIcon() {
    Icon(Icons.Filled.Home, contentDescription = null)
}

@Composable
private fun chatBubbleIcon() {
    Icon(Icons.Filled.ChatBubble, contentDescription = null)
}

@Composable
private fun settingsIcon() {
    Icon(Icons.Filled.Settings, contentDescription = null)
}

/**
 * The model's settings in four sections; Save hands the edited model on, Back closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModelEditorScreen(model: ModelData, onSave: (ModelData) -> Unit, onClose: () -> Unit) {
    // Keyed on model, so the edited copy is reset whenever a different model instance arrives,
    // such as when the loaded model replaces the default.
    var edited by remember(model) { mutableStateOf(model) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { modelSettingsLabel() },
                navigationIcon = { IconButton(onClick = onClose) { backIcon() } },
                actions = { IconButton(onClick = { onSave(edited) }) { saveIcon() } }
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            basicLabel()
            Text(edited.modelName + " · " + edited.providerName)
            Text(edited.modelPath)
            performanceLabel()
            // Each field group gets the current copy and replaces edited with the value it hands
            // back, which recomposes the screen.
            PerformanceFields(edited) { edited = it }
            samplingLabel()
            SamplingFields(edited) { edited = it }
            promptsLabel()
            // The last two lambdas are composable slots that show the fixed prompt text and the
            // template label.
            ContextFields(edited, { edited = it }, { systemPromptLabel() }) { jinja2TemplateLabel() }
        }
    }
}
