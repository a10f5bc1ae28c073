package managers

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The data hub's state: started once, its work runs on [scope].
 */
object DataHubManager {
    val initialized = AtomicBoolean(false)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/**
 * The data hub's start, launched once by the startup steps.
 */
@Suppress("FunctionName")
suspend fun DataHubInitTask(context: Context) {
    Log.d("DataHubManager", "Starting data hub for ${context.packageName}")
}
