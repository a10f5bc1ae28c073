/*
 * Holds the DAO that startup sets once through attach. dao is lateinit with a private setter, so
 * reading it before attach throws.
 */
package pluginstore

import com.dordevex.plugins.db.PluginLocalDBDao
import kotlinx.coroutines.sync.Mutex

/**
 * Gives the app the plugins table once startup has built the database.
 */
object PluginRepository {
    lateinit var dao: PluginLocalDBDao
        private set

    /** Held while plugins are installed or removed. */
    val mutex = Mutex()

    fun attach(dao: PluginLocalDBDao) {
        this.dao = dao
    }
}
