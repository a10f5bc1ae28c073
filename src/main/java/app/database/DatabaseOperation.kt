/*
 * Runs one write of a ModelData on a given connection as a function object: tag 0 updates through
 * the DAO's update adapter, 1 inserts, and any other value deletes.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import com.dordevex.ai_module.model.ModelData

class DatabaseOperation(
    val modelDao: ModelDaoImpl,
    val modelData: ModelData,
    val tag: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when(tag){
            0->modelDao.modelDataUpdateAdapter.handle(connection, modelData)
            1->modelDao.modelDataInsertAdapter.insert(connection, modelData)
            else-> modelDao.modelDataDeleteAdapter.handle(connection, modelData)
        }
    }
}
