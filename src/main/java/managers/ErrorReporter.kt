/*
 * Logs message at the given priority, adding ": " and the stack trace when error is not null.
 */
package managers

import android.util.Log

/**
 * Reports a failure that the app carries on after; priority is an android.util.Log level.
 */
object ErrorReporter {
    fun report(message: String, error: Throwable?, priority: Int) {
        Log.println(priority, "ErrorReporter", message + (error?.let { ": " + Log.getStackTraceString(it) } ?: ""))
    }
}
