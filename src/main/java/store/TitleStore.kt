/*
 * generate launches title generation on the main dispatcher and saves the chat after it; retry
 * starts the same work again.
 */
package store

import android.util.Log
import app.chat.title.ChatManager
import app.chat.title.ChatTitleGenerator
import app.chat.title.ProgressSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the chat's title generation; a failed one is retryable from the error snackbar.
 */
object TitleStore {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun generate() {
        scope.launch {
            try {
                ChatTitleGenerator(true).generate()
                // The save follows generation, so a failed generation skips the save and goes to
                // the retryable error.
                ChatManager.saveCurrentChat()
            } catch (e: Exception) {
                Log.e("ChatManager", "Title generation failed", e)
                ProgressSetter.showError("Title generation failed", e, isRetryable = true)
            }
        }
    }

    fun retry() = generate()
}
