package com.dordevex.neuroverse.model

/**
 * One download's state as its card shows it; progress runs from 0 to 1.
 */
data class DownloadState(
    val isDownloading: Boolean = false,
    val isComplete: Boolean = false,
    val progress: Float = 0f,
    val error: String? = null
)
