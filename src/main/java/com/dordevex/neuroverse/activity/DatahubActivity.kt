/*
 * Shows a data hub screen inside the app theme, with a centred top bar whose home button starts
 * MainActivity. onCreate turns on edge-to-edge drawing and sets Compose content that passes
 * through themeContent and then scaffoldContent, which builds the top bar and the body. The title
 * and the body come from DatahubActivityLambdas, and the body gets the scaffold's inner padding.
 * The activity passed down the chain is used only to start the home intent.
 */
package com.dordevex.neuroverse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

class DatahubActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is laid out behind the status and navigation bars; the Scaffold's inner padding
        // is what keeps the body clear of them and of the top bar.
        enableEdgeToEdge()

        setContent {
            themeContent(this)
        }
    }

    @Composable
    private fun themeContent(activity: Activity) {
        NeuroVerseTheme {
            scaffoldContent(activity)
        }
    }

    @Composable
    private fun scaffoldContent(activity: Activity) {
        Scaffold(
            topBar = { topAppBarContent(activity) },
        ) { innerPadding ->
            DataHubScreenContent(innerPadding)
        }
    }
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun topAppBarContent(activity: Activity) {
        CenterAlignedTopAppBar(
            title = { DataPacksTitleRow() },
            actions = {
                IconButton(onClick = { openMainActivity(activity) }) {
                    homeIcon()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        )
    }

    @Composable
    private fun homeIcon() {
        DatahubActivityLambdas.homeIcon()
    }

    private fun openMainActivity(activity: Activity) {
        // An explicit intent with no flags, so MainActivity is started on top and this activity is
        // not finished here.
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
    }

    @Composable
    private fun DataHubScreenContent(innerPadding: PaddingValues) = DatahubActivityLambdas.dataHubContent(innerPadding)

    @Composable
    private fun DataPacksTitleRow() = DatahubActivityLambdas.dataPacksTitle()
}
