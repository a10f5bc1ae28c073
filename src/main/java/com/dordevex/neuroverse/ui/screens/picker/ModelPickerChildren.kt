package com.dordevex.neuroverse.ui.screens.picker

import androidx.compose.runtime.MutableState

/**
 * Reads the path once per call, so a change to the state during the load is not seen.
 */
internal suspend fun loadModelPickerChildren(currentPathDelegate: MutableState<String>): List<FileItem> {
    val currentPath = currentPathDelegate.value
    val children = listChildrenFiltered(currentPath)
    return children
}
