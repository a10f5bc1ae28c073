/*
 * Saves changed model data through ModelManager, then reloads that model.
 */
package com.dordevex.neuroverse.activity

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager

suspend fun updateModelAndLoad(model: ModelData, context: Context) {
    ModelManager.updateModel(model)
    // The callback logs and finishes for any state it receives, not just a loaded one. It finishes
    // only when context is an Activity.
    ModelManager.loadGenerationModel(model) { state ->
        Log.d("ChatSettings", "Model updated")
        (context as? Activity)?.finish()
    }
}
