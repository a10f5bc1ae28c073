package pluginstore

import com.dordevex.plugins.db.PluginLocalDBDao

/**
 * Gives the app the plugins table once startup has built the database.
 */
object PluginRepository {
    lateinit var dao: PluginLocalDBDao
        private set

    fun attach(dao: PluginLocalDBDao) {
        this.dao = dao
    }
}
