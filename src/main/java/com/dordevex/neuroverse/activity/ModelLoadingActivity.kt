/*
 * Hosts the model-loading screen. It reads a file path from the launching intent and passes it,
 * possibly null, to ModelLoadingScreen inside the app theme.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

class ModelLoadingActivity : ComponentActivity() {


    companion object {
        /**
         * Intent extra key. A caller that leaves it out makes the screen receive a null path.
         */
        const val EXTRA_RESULT_FILE_PATH = "gguf_file_path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val path = intent.getStringExtra(EXTRA_RESULT_FILE_PATH)

        setContent {
            NeuroVerseTheme {
                ModelLoadingScreen(ggufFilePath = path)
            }
        }

    }
}
