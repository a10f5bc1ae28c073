/*
 * Holds the composable pieces for the data hub screen: a title row, a home icon and a content
 * lambda that takes PaddingValues. Each is a val in a singleton object, so the same lambda
 * instance is passed on every recomposition instead of a new one being built. The content lambda
 * hands the padding it receives to DataHubScreen unchanged.
 */
package com.dordevex.neuroverse.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.dordevex.neurov.R
import com.dordevex.neuroverse.ui.screens.hub.DataHubScreen
import com.dordevex.neuroverse.ui.theme.rDP

/** Shared composable lambdas used by the data hub activity. */
internal object DatahubActivityLambdas {

    // Top bar title: database icon followed by the "Data Packs" label.
    val dataPacksTitle: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(rDP(10)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null, so accessibility services skip this decorative icon and the
            // "Data Packs" text beside it labels the row.
            Icon(
                painter = painterResource(R.drawable.database_zap),
                contentDescription = null
            )
            Text("Data Packs")
        }
    }

    /**
     * This icon has no visible text next to it, so it carries its own "Home" description for
     * screen readers.
     */
    val homeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Home, contentDescription = "Home")
    }

    // Scaffold content.
    val dataHubContent: @Composable (PaddingValues) -> Unit = {
        DataHubScreen(innerPadding = it)
    }
}
