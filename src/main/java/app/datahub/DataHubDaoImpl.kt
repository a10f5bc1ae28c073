/*
 * A hand-written Room DAO for data_hub_models. Writes go through the shared adapters with tag 2
 * inside a write transaction. Reads use one private query helper that maps every row to a
 * DataSetModel.
 */
package app.datahub

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.AppEntityInsertAdapter
import app.database.EntityUpdateAdapter
import com.mp.data_hub_lib.db.DataHubDao
import com.mp.data_hub_lib.model.DataSetModel

/**
 * The data_hub_models queries; inserts replace a pack of the same name.
 */
class DataHubDaoImpl(private val db: RoomDatabase) : DataHubDao {
    private val insertAdapter = AppEntityInsertAdapter(2)
    private val deleteAdapter = EntityUpdateAdapter(2)

    /**
     * The performSuspending flags are isReadOnly and then inTransaction, so writes take a writable
     * connection inside a transaction.
     */
    override suspend fun insert(model: DataSetModel) =
        performSuspending(db, false, true) { insertAdapter.insert(it, model) }

    override suspend fun delete(model: DataSetModel) {
        performSuspending(db, false, true) { deleteAdapter.handle(it, model) }
    }

    /**
     * Reads use a read-only connection with no transaction, and rows come back sorted by name.
     */
    override suspend fun getAll(): List<DataSetModel> =
        performSuspending(db, true, false) { query(it, "SELECT * FROM data_hub_models ORDER BY modelName", null) }

    /**
     * LIMIT 1 together with firstOrNull gives null when no pack has that name.
     */
    override suspend fun getByName(name: String): DataSetModel? =
        performSuspending(db, true, false) { query(it, "SELECT * FROM data_hub_models WHERE modelName = ? LIMIT 1", name).firstOrNull() }

    // documentCount is narrowed to Int like the integer columns of local_models.
    private fun query(connection: SQLiteConnection, sql: String, argument: String?): List<DataSetModel> {
        val statement = connection.prepare(sql)
        try {
            // Only the SQL from getByName has a placeholder. getAll passes null, so nothing is
            // bound.
            if (argument != null) statement.bindText(1, argument)
            val result = ArrayList<DataSetModel>()
            while (statement.step()) {
                result.add(
                    DataSetModel(
                        modelName = statement.getText(getColumnIndexOrThrow(statement, "modelName")),
                        modelDescription = statement.getText(getColumnIndexOrThrow(statement, "modelDescription")),
                        modelPath = statement.getText(getColumnIndexOrThrow(statement, "modelPath")),
                        modelAuthor = statement.getText(getColumnIndexOrThrow(statement, "modelAuthor")),
                        modelCreated = statement.getText(getColumnIndexOrThrow(statement, "modelCreated")),
                        documentCount = statement.getLong(getColumnIndexOrThrow(statement, "documentCount")).toInt()
                    )
                )
            }
            return result
        } finally {
            // The statement is closed even when a column lookup or step throws.
            statement.close()
        }
    }
}
