/*
 * Reads currentPath's value once and lists that path's filtered children.
 */
package com.dordevex.neuroverse.ui.screens.picker

import androidx.compose.runtime.MutableState

internal suspend fun loadModelPickerChildren(currentPath: MutableState<String>): List<FileItem> =
    listChildrenFiltered(currentPath.value)
