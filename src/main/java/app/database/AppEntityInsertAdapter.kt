/*
 * A Room insert adapter shared by three DAOs. The tag chosen at construction picks both the INSERT
 * statement and how bind maps an entity onto its placeholders. Room prepares the SQL from
 * createQuery and then calls bind for each entity, so the column list in one must match the index
 * order in the other.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dordevex.ai_module.model.ModelData
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.PluginTypeConverters
import com.mp.data_hub_lib.model.DataSetModel

/**
 * tag selects the table: 0 is local_models, 1 is plugins, any other value is data_hub_models. The
 * entity must be the matching type, or the cast in bind throws ClassCastException.
 */
class AppEntityInsertAdapter (val tag: Int): EntityInsertAdapter<Any>() {

    /**
     * modelDao is ignored; this always builds the local_models adapter, tag 0.
     */
    constructor(modelDao: ModelDaoImpl) : this(0)

    /**
     * The query is built from the fixed tag on every call. The number of ? marks equals the number
     * of columns listed: 25, 8 and 6.
     */
    override fun createQuery(): String {
        return when(tag){
            // OR REPLACE deletes any existing row with the same id before inserting, so a repeated
            // insert overwrites instead of failing.
            0-> "INSERT OR REPLACE INTO `local_models` (`id`,`modelName`,`providerName`,`modelType`,`modelPath`,`architecture`,`threads`,`gpuLayers`,`useMMAP`,`useMLOCK`,`ctxSize`,`temp`,`topK`,`topP`,`minP`,`maxTokens`,`mirostat`,`mirostatTau`,`mirostatEta`,`seed`,`isImported`,`modelUrl`,`isToolCalling`,`systemPrompt`,`chatTemplate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Plugins use the same OR REPLACE rule, with eight columns bound at indices 1 to 8
            // below.
            1->"INSERT OR REPLACE INTO `plugins` (`pluginName`,`pluginDescription`,`manifestCode`,`pluginPath`,`mainClass`,`pluginVersion`,`tools`,`shaCode`) VALUES (?,?,?,?,?,?,?,?)"
            else ->"INSERT OR REPLACE INTO `data_hub_models` (`modelName`,`modelDescription`,`modelPath`,`modelAuthor`,`modelCreated`,`documentCount`) VALUES (?,?,?,?,?,?)"
        }
    }

    /**
     * Indices are 1-based and must follow the column order in createQuery exactly. A shifted index
     * writes values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The same tag as in createQuery, so this branch always matches the SQL that was prepared
        // for it.
        when(tag){
            0->{
                // The cast also smart-casts entity for the rest of the branch, so a wrong type
                // fails here before anything is bound.
                entity as ModelData
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.modelName)
                statement.bindText(3, entity.providerName)
                // modelType is stored as TEXT through the converter, not as an ordinal.
                statement.bindText(4, ModelDaoImpl.modelTypeToString(entity.modelType))
                statement.bindText(5, entity.modelPath)
                statement.bindText(6, entity.architecture)
                // Int values widen to Long without loss, because bindLong is the only integer
                // binder.
                statement.bindLong(7, entity.threads.toLong())
                statement.bindLong(8, entity.gpuLayers.toLong())
                // Booleans are stored as INTEGER 1 or 0.
                statement.bindLong(9, if (entity.useMMAP) 1L else 0L)
                statement.bindLong(10, if (entity.useMLOCK) 1L else 0L)
                statement.bindLong(11, entity.ctxSize.toLong())
                // Float is widened to double for the REAL column; 0.7f binds as 0.699999988079071.
                statement.bindDouble(12, entity.temp.toDouble())
                statement.bindLong(13, entity.topK.toLong())
                statement.bindDouble(14, entity.topP.toDouble())
                statement.bindDouble(15, entity.minP.toDouble())
                statement.bindLong(16, entity.maxTokens.toLong())
                statement.bindLong(17, entity.mirostat.toLong())
                statement.bindDouble(18, entity.mirostatTau.toDouble())
                statement.bindDouble(19, entity.mirostatEta.toDouble())
                // A seed of -1 is stored as -1, not as NULL.
                statement.bindLong(20, entity.seed.toLong())
                statement.bindLong(21, if (entity.isImported) 1L else 0L)
                val _tmpModelUrl = entity.modelUrl
                // Nullable columns need an explicit bindNull; bindText takes no null.
                if (_tmpModelUrl == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpModelUrl)
                }
                statement.bindLong(23, if (entity.isToolCalling) 1L else 0L)
                // systemPrompt is non-null in ModelData, so unlike modelUrl it needs no null
                // check.
                statement.bindText(24, entity.systemPrompt)
                // chatTemplate is read into a local once, so the null check and the bind see the
                // same value.
                val _tmpChatTemplate = entity.chatTemplate
                if (_tmpChatTemplate == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpChatTemplate)
                }
            }
            1->{
                // Plugin rows have no id column, so pluginName comes first.
                entity as InstalledPlugin
                statement.bindText(1, entity.pluginName)
                statement.bindText(2, entity.pluginDescription)
                statement.bindText(3, entity.manifestCode)
                statement.bindText(4, entity.pluginPath)
                statement.bindText(5, entity.mainClass)
                statement.bindText(6, entity.pluginVersion)
                // The tools list is stored as one JSON text value.
                statement.bindText(7, PluginTypeConverters.toolsListToJson(entity.tools))
                statement.bindText(8, entity.shaCode)
            }
            else->{
                // Every other tag, including the 2 used by DataHubDaoImpl, lands here.
                entity as DataSetModel
                statement.bindText(1, entity.modelName)
                statement.bindText(2, entity.modelDescription)
                statement.bindText(3, entity.modelPath)
                statement.bindText(4, entity.modelAuthor)
                // modelCreated is stored as the text it holds, and no parsing happens here.
                statement.bindText(5, entity.modelCreated)
                // documentCount widens to Long, and DataHubDaoImpl narrows it back with toInt.
                statement.bindLong(6, entity.documentCount.toLong())
            }
        }
    }
}
