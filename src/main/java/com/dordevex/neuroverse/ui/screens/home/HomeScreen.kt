/*
 * Builds home screen overlays: a progress bar with a caption shown while a title is generated, a
 * card that renders a snackbar's message as an error, and a jump-to-bottom arrow icon. The error
 * card reads only the SnackbarData it is given and hands dismissal back to it, so the card's
 * lifetime stays with whatever snackbar host produced that data. No function here holds state of
 * its own.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordevex.neuroverse.ui.theme.rDP

@Composable
fun AnimatedVisibilityScope.GeneratingTitleIndicator() {
    Column {
        // No progress value is passed, so this is the indeterminate variant that animates
        // continuously.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary
        )
        Text(
            text = "Generating title…",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}

/**
 * Renders only the message in data.visuals; any action label on the visuals is not shown, and the
 * only interaction offered is dismissal.
 */
@Composable
fun ErrorCard(
    data: SnackbarData
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = rDP(12.dp)),
        shape = RoundedCornerShape(rDP(6.dp)),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = rDP(4.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = rDP(8.dp), vertical = rDP(12.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon and text all the width left after the 32 dp close button,
            // passed through rDP, so a long message wraps instead of pushing the button off the
            // card.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(rDP(12.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Rounded.ErrorOutline,
                    contentDescription = "Error",
                    modifier = Modifier.size(rDP(24.dp)),
                    tint = MaterialTheme.colorScheme.error
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(rDP(4.dp)),
                ) {
                    Text(
                        text = "Error",
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = data.visuals.message,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // Dismissal goes through data.dismiss(), which completes the pending showSnackbar call
            // that produced this data, rather than through any local state.
            IconButton(
                onClick = { data.dismiss() },
                modifier = Modifier.size(rDP(32.dp))
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Dismiss",
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
            }
        }
    }
}

/**
 * Expression-bodied, so it returns the Unit result of Icon; the second positional argument is the
 * contentDescription.
 */
@Composable fun jumpToBottomIcon() = Icon(Icons.Rounded.ArrowDownward, "Jump to bottom")
