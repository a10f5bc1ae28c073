/*
 * Wraps a string argument and an integer opcode into a single one-argument function, so a caller
 * can pass one object wherever a `Function1` is expected and get different behaviour per opcode.
 * `invoke` casts its parameter to the type the chosen opcode needs and returns a different kind of
 * result per branch. Several branches run SQL against a statement source: they bind `argument`,
 * read a `local_models`, `plugins` or `data_hub_models` row into `ModelData`, `InstalledPlugin` or
 * `DataSetModel`, and always close the statement. Other branches forward `argument` to helper
 * calls, test a node id, merge two strings or clear the loaded plugin in `PluginManager`. Both
 * fields are fixed at construction, so one instance always performs the same action.
 */
package androidx.room.support

import androidx.room.util.SQLiteStatementUtil
import com.dordevex.ai_module.model.ModelData
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.PluginTypeConverters
import com.mp.data_hub_lib.model.DataSetModel
import app.database.ModelDaoImpl
import md.n_2
import n.l_2
import app.norrerel.NeuronNode
import plugins.PluginManager
import v5.a_2
import w5.b_2
import y2.k_2
import y2.t_2
import y2.v_2

// One shared function body; opcode picks the query or semantics action applied with argument.
class e_2(
    @JvmField val argument: String,
    @JvmField val opcode: Int,
) : Function1<Any?, Any?> {

    constructor(argument: String, dao: ModelDaoImpl, opcode: Int) : this(argument, opcode)

    /**
     * The result type depends on the branch: Unit, a nullable `ModelData`, `InstalledPlugin` or
     * `DataSetModel`, a list, a Boolean or a String. Each branch casts `p1` unchecked, so a
     * parameter of the wrong type for the opcode throws ClassCastException before any work is
     * done.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        // Returns whatever `o` returns for this argument and `p1` taken as `b_2`.
        0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(argument, p1 as b_2)
        // Opcodes 1 and 3 run the same call, and so do opcodes 4, 5 and 16.
        1 -> { v_2.f((p1 as k_2), argument); Unit }
        // The order is fixed: `v_2.e` receives `argument` first, then `v_2.i` is called on the
        // same receiver with the literal 5.
        2 -> { val receiver = p1 as k_2; v_2.e(receiver, argument); v_2.i(receiver, 5); Unit }
        3 -> { v_2.f((p1 as k_2), argument); Unit }
        4 -> { v_2.e((p1 as k_2), argument); Unit }
        5 -> { v_2.e((p1 as k_2), argument); Unit }
        // Looks up one model by primary key. The row is returned as a `ModelData`, or null when no
        // row matches.
        6 -> ((p1 as a_2).prepare("SELECT * FROM local_models WHERE id = ? LIMIT 1")).run {
            try {
                bindText(1, argument)
                // Every column index is resolved by name before stepping, so a table without one
                // of these 25 columns throws here, and the statement is still closed by the
                // finally block.
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "id")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelName")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "providerName")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelType")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelPath")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "architecture")
                val getColumnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "threads")
                val getColumnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "gpuLayers")
                val getColumnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "useMMAP")
                val getColumnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "useMLOCK")
                val getColumnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "ctxSize")
                val getColumnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "temp")
                val getColumnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "topK")
                val getColumnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "topP")
                val getColumnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "minP")
                val getColumnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "maxTokens")
                val getColumnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostat")
                val getColumnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostatTau")
                val getColumnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostatEta")
                val getColumnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "seed")
                val getColumnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "isImported")
                val getColumnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelUrl")
                val getColumnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "isToolCalling")
                val getColumnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "systemPrompt")
                val getColumnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "chatTemplate")
                // Only one step is taken. LIMIT 1 also caps the result at one row, so later
                // matches are never read.
                if (step()) {
                    // Integer columns are read as Long and narrowed with `toInt()`, and real
                    // columns are read as Double and narrowed to Float. Flag columns map nonzero
                    // to true, so a stored 2 also becomes true. Only `modelUrl` and `chatTemplate`
                    // are checked with `isNull`; the other text columns are read with `getText`
                    // directly. The `chatTemplate` column fills `chatTemplateName`, and `useMMAP`
                    // and `useMLOCK` fill `useMMap` and `useMLock`.
                    ModelData(
                        id = getText(getColumnIndexOrThrow),
                        modelName = getText(getColumnIndexOrThrow2),
                        providerName = getText(getColumnIndexOrThrow3),
                        modelType = ModelDaoImpl.fromTypeName(getText(getColumnIndexOrThrow4)),
                        modelPath = getText(getColumnIndexOrThrow5),
                        architecture = getText(getColumnIndexOrThrow6),
                        threads = getLong(getColumnIndexOrThrow7).toInt(),
                        gpuLayers = getLong(getColumnIndexOrThrow8).toInt(),
                        useMMap = getLong(getColumnIndexOrThrow9).toInt() != 0,
                        useMLock = getLong(getColumnIndexOrThrow10).toInt() != 0,
                        ctxSize = getLong(getColumnIndexOrThrow11).toInt(),
                        temp = getDouble(getColumnIndexOrThrow12).toFloat(),
                        topK = getLong(getColumnIndexOrThrow13).toInt(),
                        topP = getDouble(getColumnIndexOrThrow14).toFloat(),
                        minP = getDouble(getColumnIndexOrThrow15).toFloat(),
                        maxTokens = getLong(getColumnIndexOrThrow16).toInt(),
                        mirostat = getLong(getColumnIndexOrThrow17).toInt(),
                        mirostatTau = getDouble(getColumnIndexOrThrow18).toFloat(),
                        mirostatEta = getDouble(getColumnIndexOrThrow19).toFloat(),
                        seed = getLong(getColumnIndexOrThrow20).toInt(),
                        isImported = getLong(getColumnIndexOrThrow21).toInt() != 0,
                        modelUrl = if (isNull(getColumnIndexOrThrow22)) null else getText(
                            getColumnIndexOrThrow22
                        ),
                        isToolCalling = getLong(getColumnIndexOrThrow23).toInt() != 0,
                        systemPrompt = getText(getColumnIndexOrThrow24),
                        chatTemplateName = if (isNull(getColumnIndexOrThrow25)) null else getText(
                            getColumnIndexOrThrow25
                        )
                    )
                } else null
            } finally {
                // The close runs on success, on a missing row and on any exception thrown while
                // reading, so the prepared statement is never left open.
                close()
            }
        }
        // Same mapping as opcode 6, but the match is on `modelName`. If several rows share a name,
        // only the first one SQLite returns is used.
        7 -> ((p1 as a_2).prepare("SELECT * FROM local_models WHERE modelName = ? LIMIT 1")).run {
            try {
                bindText(1, argument)
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "id")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelName")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "providerName")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelType")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelPath")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "architecture")
                val getColumnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "threads")
                val getColumnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "gpuLayers")
                val getColumnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "useMMAP")
                val getColumnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "useMLOCK")
                val getColumnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "ctxSize")
                val getColumnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "temp")
                val getColumnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "topK")
                val getColumnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "topP")
                val getColumnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "minP")
                val getColumnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "maxTokens")
                val getColumnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostat")
                val getColumnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostatTau")
                val getColumnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mirostatEta")
                val getColumnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "seed")
                val getColumnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "isImported")
                val getColumnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelUrl")
                val getColumnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "isToolCalling")
                val getColumnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "systemPrompt")
                val getColumnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "chatTemplate")
                if (step()) {
                    ModelData(
                        id = getText(getColumnIndexOrThrow),
                        modelName = getText(getColumnIndexOrThrow2),
                        providerName = getText(getColumnIndexOrThrow3),
                        modelType = ModelDaoImpl.fromTypeName(getText(getColumnIndexOrThrow4)),
                        modelPath = getText(getColumnIndexOrThrow5),
                        architecture = getText(getColumnIndexOrThrow6),
                        threads = getLong(getColumnIndexOrThrow7).toInt(),
                        gpuLayers = getLong(getColumnIndexOrThrow8).toInt(),
                        useMMap = getLong(getColumnIndexOrThrow9).toInt() != 0,
                        useMLock = getLong(getColumnIndexOrThrow10).toInt() != 0,
                        ctxSize = getLong(getColumnIndexOrThrow11).toInt(),
                        temp = getDouble(getColumnIndexOrThrow12).toFloat(),
                        topK = getLong(getColumnIndexOrThrow13).toInt(),
                        topP = getDouble(getColumnIndexOrThrow14).toFloat(),
                        minP = getDouble(getColumnIndexOrThrow15).toFloat(),
                        maxTokens = getLong(getColumnIndexOrThrow16).toInt(),
                        mirostat = getLong(getColumnIndexOrThrow17).toInt(),
                        mirostatTau = getDouble(getColumnIndexOrThrow18).toFloat(),
                        mirostatEta = getDouble(getColumnIndexOrThrow19).toFloat(),
                        seed = getLong(getColumnIndexOrThrow20).toInt(),
                        isImported = getLong(getColumnIndexOrThrow21).toInt() != 0,
                        modelUrl = if (isNull(getColumnIndexOrThrow22)) null else getText(
                            getColumnIndexOrThrow22
                        ),
                        isToolCalling = getLong(getColumnIndexOrThrow23).toInt() != 0,
                        systemPrompt = getText(getColumnIndexOrThrow24),
                        chatTemplateName = if (isNull(getColumnIndexOrThrow25)) null else getText(
                            getColumnIndexOrThrow25
                        )
                    )
                } else null
            } finally {
                close()
            }
        }
        // `t_2.j.a` gets the receiver and a new `y2.e_2(1)` before `v_2.f` is applied, and this
        // order is kept on every call.
        8 -> {
            val receiver = p1 as k_2
            t_2.j.a(receiver, y2.e_2(1))
            v_2.f(receiver, argument)
            Unit
        }
        // The call goes through the receiver's own `m` method with the constant `t_2.K`, not
        // through `v_2`.
        9 -> { (p1 as k_2).m(t_2.K, argument); Unit }
        // Used as a predicate: returns true only when the node's id equals `argument` exactly
        // (case-sensitive).
        10-> (p1 as NeuronNode).id == argument
        // Combines the incoming string with `argument`. When `n_2.w0` holds, the longer of the two
        // is kept, and a tie keeps the incoming string. For example, "abc" against an argument
        // "ab" yields "abc", and "xy" against "ab" yields "xy". Otherwise the result is whatever
        // `l_2.k(argument, it)` returns.
        11->(p1 as String).let {
            if (n_2.w0(it)) {
                if (it.length >= argument.length) it else argument
            } else l_2.k(argument, it)
        }
        // Fetches a single installed plugin by name, or null when none matches.
        12-> ((p1 as a_2).prepare("SELECT * FROM plugins WHERE pluginName = ? LIMIT 1")).run {
            try {
                bindText(1, argument)
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginName")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginDescription")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "manifestCode")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginPath")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mainClass")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginVersion")
                val getColumnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "tools")
                val getColumnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "shaCode")
                if (step()) {
                    // The `tools` column holds text that is turned into the tools list by
                    // `PluginTypeConverters.jsonToToolsList`. All other fields are copied as text.
                    InstalledPlugin(
                        pluginName = getText(getColumnIndexOrThrow),
                        pluginDescription = getText(getColumnIndexOrThrow2),
                        manifestCode = getText(getColumnIndexOrThrow3),
                        pluginPath = getText(getColumnIndexOrThrow4),
                        mainClass = getText(getColumnIndexOrThrow5),
                        pluginVersion = getText(getColumnIndexOrThrow6),
                        tools = (PluginTypeConverters.jsonToToolsList(getText(getColumnIndexOrThrow7))),
                        shaCode = getText(getColumnIndexOrThrow8)
                    )
                } else null
            } finally {
                close()
            }
        }
        // Deletes the plugin rows whose name equals `argument`. The number of affected rows is not
        // reported, so deleting a missing name looks the same as a successful delete.
        13-> ((p1 as a_2).prepare("DELETE FROM plugins WHERE pluginName = ?")).run {
            try {
                bindText(1, argument)
                // One step is enough to run a DELETE. Its Boolean result is discarded and the
                // branch returns Unit.
                step()
                Unit
            } finally {
                close()
            }
        }
        // Finds the plugins whose stored `tools` text contains `argument` anywhere. The match is
        // against the raw serialized text, not the parsed list. The SQL concatenation wraps the
        // bound value in `%`, so no escaping is done in Kotlin. Under SQLite defaults, LIKE
        // ignores case for ASCII letters.
        14-> {
        ((p1 as a_2).prepare("SELECT * FROM plugins WHERE tools LIKE '%' || ? || '%'")).run {
            try {
                bindText(1, argument)
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginName")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginDescription")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "manifestCode")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginPath")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "mainClass")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "pluginVersion")
                val getColumnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "tools")
                val getColumnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "shaCode")
                ArrayList<InstalledPlugin>().apply {
                    // Steps until no rows remain and appends each plugin in the order returned.
                    // With no matches, an empty list is returned, never null.
                    while (step()) {
                        InstalledPlugin(
                            pluginName = getText(getColumnIndexOrThrow),
                            pluginDescription = getText(getColumnIndexOrThrow2),
                            manifestCode = getText(getColumnIndexOrThrow3),
                            pluginPath = getText(getColumnIndexOrThrow4),
                            mainClass = getText(getColumnIndexOrThrow5),
                            pluginVersion = getText(getColumnIndexOrThrow6),
                            tools = (PluginTypeConverters.jsonToToolsList(getText(getColumnIndexOrThrow7))),
                            shaCode = getText(getColumnIndexOrThrow8)
                        ).also { add(it)  }
                    }
                }
            } finally {
                close()
            }
        }
        }

        // Runs no query, and `p1` is ignored. It unloads the current plugin only when its manifest
        // name equals `argument`.
        15 -> {
            with(PluginManager) {
                val value = loadedPlugin.value
                // The name is null when no plugin is loaded, and "" when the manifest or its name
                // is null. Because `argument` is a non-null String, the null case never matches.
                val name = if (value != null) value.manifest?.name ?: "" else null
                // `j(null)` is called on `loadedPlugin` only after the name comparison succeeds. A
                // different loaded plugin stays in place.
                if (name == argument) loadedPlugin.j(null)
            }
            Unit
        }
        16 -> { v_2.e((p1 as k_2), argument); Unit }
        // Searches data-hub models whose name or description contains `argument`. The OR means a
        // row matching either column is returned once, not twice.
        17 ->  ((p1 as a_2).prepare("SELECT * FROM data_hub_models WHERE modelName LIKE '%' || ? || '%' OR modelDescription LIKE '%' || ? || '%'")).run {
            try {
                // Each `?` placeholder needs its own binding, so the same argument is bound to
                // positions 1 and 2. Leaving out the second binding would leave the description
                // test without a value.
                bindText(1, argument)
                bindText(2, argument)
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelName")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelDescription")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelPath")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelAuthor")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelCreated")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "documentCount")
                // Collects every matching row in the order SQLite returns it, narrowing
                // `documentCount` from Long to Int. With no matches, an empty list is returned.
                ArrayList<DataSetModel>().apply {
                    while (step()) {
                        DataSetModel(
                            modelName = getText(getColumnIndexOrThrow),
                            modelDescription = getText(getColumnIndexOrThrow2),
                            modelPath = getText(getColumnIndexOrThrow3),
                            modelAuthor = getText(getColumnIndexOrThrow4),
                            modelCreated = getText(getColumnIndexOrThrow5),
                            documentCount = getLong(getColumnIndexOrThrow6).toInt()
                        ).also { add(it)  }
                    }
                }
            } finally {
                close()
            }
        }
        else -> ((p1 as a_2).prepare("SELECT * FROM data_hub_models WHERE modelName = ? LIMIT 1")).run {
            try {
                // Every opcode not listed above, including negative ones and values above 17,
                // lands in this branch. It performs an exact `modelName` lookup on
                // `data_hub_models`.
                bindText(1, argument)
                val getColumnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelName")
                val getColumnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelDescription")
                val getColumnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelPath")
                val getColumnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelAuthor")
                val getColumnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "modelCreated")
                val getColumnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(this, "documentCount")
                // The single row, if any, becomes a `DataSetModel` with the same column mapping as
                // opcode 17. With no match, the result is null.
                if (step()) {
                    DataSetModel(
                        modelName = getText(getColumnIndexOrThrow),
                        modelDescription = getText(getColumnIndexOrThrow2),
                        modelPath = getText(getColumnIndexOrThrow3),
                        modelAuthor = getText(getColumnIndexOrThrow4),
                        modelCreated = getText(getColumnIndexOrThrow5),
                        documentCount = getLong(getColumnIndexOrThrow6).toInt()
                    )
                } else null
            } finally {
                // As in the other query branches, the statement is closed whether mapping
                // succeeds, finds nothing or throws.
                close()
            }
        }
    }
}
