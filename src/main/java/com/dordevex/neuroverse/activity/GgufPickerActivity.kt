package com.dordevex.neuroverse.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerContent
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

/**
 * Picks a .gguf file from shared storage and returns its path as ModelLoadingActivity's extra.
 */
class GgufPickerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            NeuroVerseTheme {
                ModelPickerContent(Environment.getExternalStorageDirectory(), onPick = { file ->
                    setResult(RESULT_OK, Intent().putExtra(ModelLoadingActivity.EXTRA_RESULT_FILE_PATH, file.absolutePath))
                    finish()
                }, onClose = { finish() })
            }
        }
    }
}
