package com.dordevex.neuroverse.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.dordevex.neuroverse.ui.theme.rDP
import com.google.common.util.concurrent.a_2

@Composable
private fun stopIcon() {
    Icon(
        imageVector = a_2.t(),
        contentDescription = "Stop TTS",
        tint = MaterialTheme.colorScheme.s
    )
}

// Rounded track whose gradient fill covers the slider's current fraction.
@Composable
private fun speedSlider(sliderState: SliderState) {
    // The gradient is built from theme colours on each recomposition, so it follows theme changes.
    val gradient = Brush.linearGradient(
        colors = listOf(
            MaterialTheme.colorScheme.a,
            MaterialTheme.colorScheme.j
        )
    )
    // RoundedCornerShape(50) is a percentage, so on a 4-high track the corner radius is 2 and the
    // ends are semicircles.
    Box(
        modifier = a_2.j(
            Modifier
                .fillMaxWidth(1f)
                .height(rDP(4)),
            RoundedCornerShape(50)
        ).background(MaterialTheme.colorScheme.q.copy(alpha = 0.15f)),
        contentAlignment = Alignment.l
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(sliderState.d.e())
                .matchParentSize()
                .background(gradient)
        )
    }
}
