/*
 * Replaces a stored model. It removes the entry with that name, adds the new data through the view
 * model, shows a toast, unloads the generation model and finishes the given activity, if there is
 * one.
 */
package com.dordevex.neuroverse.activity

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel

suspend fun replaceModel(
    model: ModelData,
    viewModel: ModelScreenViewModel,
    context: Context,
    activity: Activity?
) {
    ModelManager.removeModel(model.modelName)
    viewModel.addModel(model)
    Toast.makeText(context, "Model replaced", Toast.LENGTH_SHORT).show()
    ModelManager.unloadGenerationModel()
    activity?.finish()
}
