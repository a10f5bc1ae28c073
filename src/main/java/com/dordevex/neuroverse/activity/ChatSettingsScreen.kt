package com.dordevex.neuroverse.activity

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import kotlinx.coroutines.launch

/** The tab the chat settings show: 0 Context, 1 Model. */
internal var selectedTab by mutableIntStateOf(0)

/**
 * Chat settings of the model named [modelName]: its context and model values; Save updates the
 * store and reloads the model, Back leaves without saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatSettingsScreen(modelName: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lambdas = ModelPropEditorActivityLambdas
    var model by remember { mutableStateOf<ModelData?>(null) }
    LaunchedEffect(modelName) { model = ModelManager.getModel(modelName) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = lambdas.chatSettingsTitle,
                navigationIcon = { IconButton(onClick = { (context as? android.app.Activity)?.finish() }, content = lambdas.backIcon) },
                actions = {
                    model?.let { edited ->
                        IconButton(onClick = { scope.launch { updateModelAndLoad(edited, context) } }, content = lambdas.saveIcon)
                    }
                }
            )
        }
    ) { padding ->
        val current = model ?: return@Scaffold
        Column(Modifier.padding(padding)) {
            SecondaryTabRow(
                selectedTabIndex = selectedTab,
                indicator = lambdas.tabIndicator,
                divider = lambdas.tabDivider,
                tabs = lambdas.tabs
            )
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row {
                    Text("Temperature: ")
                    AnimatedContent(targetState = "%.2f".format(current.temp), content = lambdas.animatedValue)
                }
                if (selectedTab == 0) {
                    ContextFields(current, { model = it }, lambdas.systemPromptPlaceholder) { Text("{{ messages }}") }
                } else {
                    SamplingFields(current) { model = it }
                    PerformanceFields(current) { model = it }
                }
            }
        }
    }
}
