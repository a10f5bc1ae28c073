/*
 * Serves four statements from one adapter class, picked by tag: 0 deletes and 1 updates a
 * ModelData row in local_models, while 2 deletes and any other tag updates a DataSetModel row in
 * data_hub_models. createQuery supplies the SQL, and bind fills its placeholders from the entity,
 * cast to the type the tag implies. The tag fixed at construction must therefore match the entity
 * passed in, since a mismatched entity fails the cast.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.dordevex.ai_module.model.ModelData
import com.mp.data_hub_lib.model.DataSetModel

class EntityUpdateAdapter (val tag:Int): EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Builds the tag-1 adapter, the local_models update.
     */
    constructor(modelDao: ModelDaoImpl) : this(1)

    override fun createQuery(): String {
        return when(tag){
            0 -> "DELETE FROM `local_models` WHERE `id` = ?"
            // With UPDATE OR REPLACE, a unique-key conflict deletes the conflicting row instead of
            // aborting the statement.
            1 -> "UPDATE OR REPLACE `local_models` SET `id` = ?,`modelName` = ?,`providerName` = ?,`modelType` = ?,`modelPath` = ?,`architecture` = ?,`threads` = ?,`gpuLayers` = ?,`useMMAP` = ?,`useMLOCK` = ?,`ctxSize` = ?,`temp` = ?,`topK` = ?,`topP` = ?,`minP` = ?,`maxTokens` = ?,`mirostat` = ?,`mirostatTau` = ?,`mirostatEta` = ?,`seed` = ?,`isImported` = ?,`modelUrl` = ?,`isToolCalling` = ?,`systemPrompt` = ?,`chatTemplate` = ? WHERE `id` = ?"
            2->"DELETE FROM `data_hub_models` WHERE `modelName` = ?"
            else->"UPDATE OR ABORT `data_hub_models` SET `modelName` = ?,`modelDescription` = ?,`modelPath` = ?,`modelAuthor` = ?,`modelCreated` = ?,`documentCount` = ? WHERE `modelName` = ?"
        }
    }

    /**
     * Placeholder indexes start at 1 and follow the column order of the matching query in
     * createQuery.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when(tag){
            0 ->{
                entity as ModelData
                statement.bindText(1, entity.id)
            }
            1 ->{
                entity as ModelData
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.modelName)
                statement.bindText(3, entity.providerName)
                // modelType goes through ModelDaoImpl.modelTypeToString, so the column holds its
                // string form.
                statement.bindText(4,
                    ModelDaoImpl.modelTypeToString(entity.modelType))
                statement.bindText(5, entity.modelPath)
                statement.bindText(6, entity.architecture)
                statement.bindLong(7, entity.threads.toLong())
                statement.bindLong(8, entity.gpuLayers.toLong())
                // Booleans are written as 1 or 0 to match the INTEGER columns.
                statement.bindLong(9, if (entity.useMMAP) 1L else 0L)
                statement.bindLong(10, if (entity.useMLOCK) 1L else 0L)
                statement.bindLong(11, entity.ctxSize.toLong())
                statement.bindDouble(12, entity.temp.toDouble())
                statement.bindLong(13, entity.topK.toLong())
                statement.bindDouble(14, entity.topP.toDouble())
                statement.bindDouble(15, entity.minP.toDouble())
                statement.bindLong(16, entity.maxTokens.toLong())
                statement.bindLong(17, entity.mirostat.toLong())
                statement.bindDouble(18, entity.mirostatTau.toDouble())
                statement.bindDouble(19, entity.mirostatEta.toDouble())
                statement.bindLong(20, entity.seed.toLong())
                statement.bindLong(21, if (entity.isImported) 1L else 0L)
                val _tmpModelUrl = entity.modelUrl
                // The two nullable columns bind SQL NULL explicitly, because bindText takes a
                // non-null String.
                if (_tmpModelUrl == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpModelUrl)
                }
                statement.bindLong(23, if (entity.isToolCalling) 1L else 0L)
                statement.bindText(24, entity.systemPrompt)
                val _tmpChatTemplate = entity.chatTemplate
                if (_tmpChatTemplate == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpChatTemplate)
                }
                // Index 26 fills the WHERE clause with the same id as index 1, so the matched row
                // keeps its key.
                statement.bindText(26, entity.id)
            }
            2 ->{
                entity as DataSetModel
                statement.bindText(1, entity.modelName)
            }
            else ->{
                entity as DataSetModel
                statement.bindText(1, entity.modelName)
                statement.bindText(2, entity.modelDescription)
                statement.bindText(3, entity.modelPath)
                statement.bindText(4, entity.modelAuthor)
                statement.bindText(5, entity.modelCreated)
                statement.bindLong(6, entity.documentCount.toLong())
                // Index 7 fills the WHERE clause with the same modelName as index 1.
                statement.bindText(7, entity.modelName)
            }
        }
    }
}
