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
internal var _selectedTab by mutableIntStateOf(0)

/**
 * Chat settings of the model named [modelData]: its context and model values; Save updates the
 * store and reloads the model, Back leaves without saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatSettingsScreen(modelData: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lambdas = ModelPropEditorActivityLambdas
    var model by remember { mutableStateOf<ModelData?>(null) }
    LaunchedEffect(modelData) { model = ModelManager.getModel(modelData) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = lambdas.`lambda$_834326376`,
                navigationIcon = { IconButton(onClick = { (context as? android.app.Activity)?.finish() }, content = lambdas.`lambda$_251139080`) },
                actions = {
                    model?.let { edited ->
                        IconButton(onClick = { scope.launch { updateModelAndLoad(edited, context) } }, content = lambdas.`lambda$1375789355`)
                    }
                }
            )
        }
    ) { padding ->
        val current = model ?: return@Scaffold
        Column(Modifier.padding(padding)) {
            SecondaryTabRow(
                selectedTabIndex = _selectedTab,
                indicator = lambdas.`lambda$_1759651750`,
                divider = lambdas.`lambda$_131339675`,
                tabs = lambdas.`lambda$_367957500`
            )
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row {
                    Text("Temperature: ")
                    AnimatedContent(targetState = "%.2f".format(current.temp), content = lambdas.`lambda$_226462097`)
                }
                if (_selectedTab == 0) {
                    ContextFields(current, { model = it }, lambdas.`lambda$_2050513350`) { Text("{{ messages }}") }
                } else {
                    SamplingFields(current) { model = it }
                    PerformanceFields(current) { model = it }
                }
            }
        }
    }
}
