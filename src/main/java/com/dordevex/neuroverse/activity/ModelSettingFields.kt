package com.dordevex.neuroverse.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dordevex.ai_module.model.ModelData

// The fields of a model's settings that the store keeps, shared by both settings editors.

/** System prompt, chat template, context size and answer length. */
@Composable
internal fun ContextFields(model: ModelData, onChange: (ModelData) -> Unit, promptPlaceholder: @Composable () -> Unit, templatePlaceholder: @Composable () -> Unit) {
    OutlinedTextField(
        model.systemPrompt, { onChange(model.copy(systemPrompt = it)) }, label = { Text("System prompt") },
        placeholder = promptPlaceholder, modifier = Modifier.fillMaxWidth()
    )
    OutlinedTextField(
        model.chatTemplate.orEmpty(), { onChange(model.copy(chatTemplate = it.ifBlank { null })) }, label = { Text("Chat template") },
        placeholder = templatePlaceholder, modifier = Modifier.fillMaxWidth()
    )
    NumberField("Context size", model.ctxSize) { onChange(model.copy(ctxSize = it.toInt())) }
    NumberField("Max tokens", model.maxTokens) { onChange(model.copy(maxTokens = it.toInt())) }
}

/** The sampling values. */
@Composable
internal fun SamplingFields(model: ModelData, onChange: (ModelData) -> Unit) {
    NumberField("Temperature", model.temp) { onChange(model.copy(temp = it.toFloat())) }
    NumberField("Top K", model.topK) { onChange(model.copy(topK = it.toInt())) }
    NumberField("Top P", model.topP) { onChange(model.copy(topP = it.toFloat())) }
    NumberField("Min P", model.minP) { onChange(model.copy(minP = it.toFloat())) }
    NumberField("Mirostat", model.mirostat) { onChange(model.copy(mirostat = it.toInt())) }
    NumberField("Mirostat tau", model.mirostatTau) { onChange(model.copy(mirostatTau = it.toFloat())) }
    NumberField("Mirostat eta", model.mirostatEta) { onChange(model.copy(mirostatEta = it.toFloat())) }
    NumberField("Seed", model.seed) { onChange(model.copy(seed = it.toInt())) }
}

/** Threads, GPU layers and memory mapping. */
@Composable
internal fun PerformanceFields(model: ModelData, onChange: (ModelData) -> Unit) {
    NumberField("Threads", model.threads) { onChange(model.copy(threads = it.toInt())) }
    NumberField("GPU layers", model.gpuLayers) { onChange(model.copy(gpuLayers = it.toInt())) }
    SwitchField("Use mmap", model.useMMAP) { onChange(model.copy(useMMAP = it)) }
    SwitchField("Use mlock", model.useMLOCK) { onChange(model.copy(useMLOCK = it)) }
}

// A number typed as text; the model changes only when the text parses.
@Composable
private fun NumberField(label: String, value: Number, onValue: (Double) -> Unit) {
    var text by remember(label) { mutableStateOf(value.toString()) }
    OutlinedTextField(
        text, { text = it; it.toDoubleOrNull()?.let(onValue) }, label = { Text(label) },
        singleLine = true, modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun SwitchField(label: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChecked)
    }
}
