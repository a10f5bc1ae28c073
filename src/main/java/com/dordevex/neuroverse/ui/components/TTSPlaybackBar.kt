/*
 * Playback bar holding a stop button, a speed slider and a label showing the current speed. The
 * slider state is seeded once from the view model's speed. Every drag writes the new value both to
 * that state and to the view model, so the slider, its custom track and the label all read one
 * value.
 */
package com.dordevex.neuroverse.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.dordevex.neuroverse.ui.theme.rDP
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel

@Composable
private fun stopIcon() {
    Icon(
        imageVector = Icons.Filled.Stop,
        contentDescription = "Stop TTS",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

// Rounded track whose gradient fill covers the slider's current fraction.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun speedSlider(sliderState: SliderState) {
    val gradient = Brush.linearGradient(
        colors = listOf(
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.tertiary
        )
    )
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(rDP(4))
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f)),
        contentAlignment = Alignment.CenterStart
    ) {
        // The fill width is (value - start) / (end - start): 1.25 in 0.5..2 gives 0.75 / 1.5 =
        // 0.5, half the track.
        Box(
            modifier = Modifier
                .fillMaxWidth((sliderState.value - sliderState.valueRange.start) / (sliderState.valueRange.endInclusive - sliderState.valueRange.start))
                .fillMaxHeight()
                .background(gradient)
        )
    }
}

/**
 * Shown while a message is spoken: stop, and the playback speed from 0.5x to 2x.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TTSPlaybackBar(ttsViewModel: TTSViewModel) {
    // remember has no keys, so a later change to the view model's speed made elsewhere does not
    // move the slider.
    val sliderState = remember { SliderState(value = ttsViewModel.speed.value, valueRange = 0.5f..2f) }
    // Setting onValueChange replaces the state's own update, so the value must be assigned here or
    // the thumb would not move. The assignment reruns on each recomposition.
    sliderState.onValueChange = {
        sliderState.value = it
        ttsViewModel.setSpeed(it)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { ttsViewModel.stop() }) { stopIcon() }
        Slider(state = sliderState, modifier = Modifier.weight(1f), track = { speedSlider(it) })
        // Shows one decimal in the default locale, so 1.5 becomes 1.5x.
        Text("%.1fx".format(sliderState.value))
    }
}
