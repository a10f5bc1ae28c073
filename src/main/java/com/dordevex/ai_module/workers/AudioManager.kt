package com.dordevex.ai_module.workers

import android.content.Context

/**
 * Text-to-speech and speech-to-text for the app.
 */
object AudioManager {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
