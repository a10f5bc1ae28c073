package com.dordevex.neuroverse.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
    // A missing extra or a null intent falls back to "defaultModel".
    val modelName = activity.intent?.getStringExtra("modelName") ?: "defaultModel"
    val model = remember { mutableStateOf(ModelData()) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the lookup runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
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
    // The scope belongs to this composition, so leaving it cancels a save or load still in
    // progress.
    scope.launch {
        ModelManager.updateModel(data)
        // The model is loaded only after updateModel returns, so it uses the saved data.
        ModelManager.loadGenerationModel(data) { state -> handleLoadState(activity, state) }
    }
}

private fun closeActivity(activity: TempActivity) {
    activity.finish()
}

/**
 * The activity finishes on whatever state is reported; the state value is never inspected.
 */
private fun handleLoadState(activity: TempActivity, state: LoadState) {
    Log.d("ModelEditor", "Model updated")
    activity.finish()
}
