package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf

/**
 * Holds all token rate tracking state as Compose snapshot state.
 *
 * IMPORTANT: onTokenReceived() is always safe to call — computation is
 * throttled internally. reset() is a no-op when no tokens were counted.
 */
class TokenRateState {

    private val tokenCountState          = mutableIntStateOf(0)
    private val lastTokenUpdateState     = mutableLongStateOf(0L)
    private val tokensPerSecondState     = mutableIntStateOf(0)
    private val lastDisplayUpdateState   = mutableLongStateOf(0L)

    var tokenCount: Int
        get()         = tokenCountState.intValue
        private set(value)    { tokenCountState.intValue = value }

    var lastTokenUpdate: Long
        get()         = lastTokenUpdateState.longValue
        private set(value)    { lastTokenUpdateState.longValue = value }

    var tokensPerSecond: Int
        get()         = tokensPerSecondState.intValue
        private set(value)    { tokensPerSecondState.intValue = value }

    var lastDisplayUpdate: Long
        get()         = lastDisplayUpdateState.longValue
        private set(value)    { lastDisplayUpdateState.longValue = value }

    fun onTokenReceived() {
        tokenCount++
        val now = System.currentTimeMillis()
        // The first token fixes the start time and stays until reset().
        if (lastTokenUpdate == 0L) lastTokenUpdate = now
        // Recalculate tokens per second at most once per 100 ms,
        // while the token count is updated on every call.
        if (now - lastDisplayUpdate > 100) {
            // Because lastDisplayUpdate starts at 0, the first call always reaches this point, but
            // its elapsed is 0.
            val elapsed = now - lastTokenUpdate
            // Average over all tokens since the first one, using Long math so tokenCount * 1000
            // cannot overflow Int. For example, 50 tokens over 2000 ms gives 25. When elapsed is
            // 0, the previous rate is kept.
            if (elapsed > 0) tokensPerSecond = ((tokenCount * 1000L) / elapsed).toInt()
            lastDisplayUpdate = now
        }
    }

    fun reset() {
        // Skip if no tokens were counted since the last reset.
        if (tokenCount > 0) {
            tokenCount           = 0
            // Clearing the start time makes the next token begin a fresh measurement.
            lastTokenUpdate      = 0L
            tokensPerSecond      = 0
            lastDisplayUpdate    = 0L
        }
    }
}
