package com.dordevex.neuroverse.activity

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the picked .gguf file, shows its metadata and saves it to the store under a name; a name
 * that exists asks before it is overwritten.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModelLoadingScreen(ggufFilePath: String?) {
    val context = LocalContext.current
    val activity = context as? Activity
    val viewModel: ModelScreenViewModel = viewModel()
    val scope = rememberCoroutineScope()
    val loadState = remember { mutableStateOf<LoadState?>(null) }
    val modelData = remember { mutableStateOf<ModelData?>(null) }
    val modelInfo = remember { mutableStateOf<JSONObject?>(null) }
    var name by remember { mutableStateOf("") }
    var overwrite by remember { mutableStateOf<ModelData?>(null) }
    val lambdas = ModelLoadingActivityLambdas

    LaunchedEffect(ggufFilePath) {
        if (ggufFilePath == null) {
            loadState.value = LoadState.Error("No file was picked")
        } else {
            loadModelData(File(ggufFilePath), loadState, modelData, modelInfo)
            name = modelData.value?.modelName.orEmpty()
        }
    }

    fun save(model: ModelData) {
        scope.launch {
            if (ModelManager.getModel(model.modelName) != null) {
                overwrite = model
            } else {
                viewModel.addModel(model)
                Toast.makeText(context, "Model saved", Toast.LENGTH_SHORT).show()
                ModelManager.unloadGenerationModel()
                activity?.finish()
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = lambdas.importModelTitle,
                navigationIcon = { IconButton(onClick = { activity?.finish() }) { lambdas.closeIcon() } }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (val state = loadState.value) {
                is LoadState.Error -> {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    Button(onClick = { activity?.finish() }, content = lambdas.closeLabel)
                }
                is LoadState.OnLoaded -> {
                    val data = modelData.value ?: state.model
                    val info = modelInfo.value
                    Text("Architecture: " + data.architecture)
                    Text("Context length: " + (info?.optInt("n_ctx_train") ?: data.ctxSize))
                    Text("Chat template: " + (data.chatTemplate ?: "none"))
                    OutlinedTextField(name, { name = it }, label = lambdas.modelNameLabel, singleLine = true, modifier = Modifier.fillMaxWidth())
                    Button(
                        onClick = { save(data.copy(modelName = name.trim(), isImported = true)) },
                        enabled = name.isNotBlank(),
                        content = lambdas.saveModelButtonContent
                    )
                }
                else -> {
                    CircularProgressIndicator()
                    Text("Loading model...")
                }
            }
        }
    }

    overwrite?.let { model ->
        AlertDialog(
            onDismissRequest = { overwrite = null },
            icon = lambdas.warningIcon,
            title = lambdas.modelExistsTitle,
            text = lambdas.modelExistsText,
            confirmButton = {
                Button(onClick = { scope.launch { replaceModel(model, viewModel, context, activity) } }, content = lambdas.overwriteLabel)
            },
            dismissButton = { TextButton(onClick = { overwrite = null }, content = lambdas.cancelLabel) }
        )
    }
}
