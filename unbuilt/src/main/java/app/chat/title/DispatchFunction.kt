/*
 * Maps an input to an output by a fixed integer kind chosen at construction. Each branch casts the
 * input to the type it expects and throws ClassCastException on any other. The branches build and
 * read code canvases, log exceptions, and read or clear the plugins table over a SQLiteConnection.
 * Others update an object's duration-dependent state, or pack two 32-bit values into one Long and
 * unpack them. Kinds without a branch, including negative ones, fall through to the final copy
 * into p_2.
 */
package app.chat.title

import android.util.Log
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dordevex.neuroverse.model.CodeCanvas
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.PluginTypeConverters
import com.dordevex.plugins.model.Tools
import q.m_2
import q.n_2
import q.p_2
import n3.f_2
import n3.g_2
import n3.j_2
import n3.l_2
import y1.b_2
import y1.c_2
import y1.e_2

class DispatchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                return (input as CodeCanvas).code
            }
            1 -> {
                // Group 1 is the language and group 2 the body. An unmatched group yields null, so
                // the language falls back to text and the code to empty. A group that matched only
                // spaces trims to an empty language rather than text. For example, groups "kotlin
                // " and " val x = 1" give CodeCanvas(code = "val x = 1", language = "kotlin").
                val match = input as MatchResult
                val groups = match.groups
                val lang: String? = groups[1]?.value?.trim()
                val code: String = groups[2]?.value?.trim() ?: ""
                return CodeCanvas(code = code, language = lang ?: "text")
            }
            2 -> {
                // Kinds 2 and 3 are identical: both log a fixed message without attaching the
                // exception and return Unit.
                return (input as Exception).let { e ->
                    Log.e("TextGenerationWorker", "Error refreshing chat list")
                    Unit
                }
            }
            3 -> {
                return (input as Exception).let { e ->
                    Log.e("TextGenerationWorker", "Error refreshing chat list")
                    Unit
                }
            }
            4 -> {
                // Kinds 4, 5 and 11 ignore the input and return Unit.
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                // Unlike kinds 2 and 3, this attaches the exception to the log entry.
                return (input as Exception).let { e ->
                    Log.e("UserDataManager", "Error refreshing chat list after save", e)
                    Unit
                }
            }
            7 -> {
                // The hard cast throws if input is not a pa.f_2, while the safe cast returns null
                // when that value is not an od.q_2.
                return (input as pa.f_2) as? od.q_2
            }
            8 -> {
                // Reads every row of plugins into a new list, in whatever order SQLite returns
                // them. Each column index is resolved once before the loop, and
                // getColumnIndexOrThrow fails if a column is missing from the result.
                return (input as SQLiteConnection).let { _db ->
                    val _sql = "SELECT * FROM plugins"
                    val _stmt = _db.prepare(_sql)
                    try {
                        val _cursorIndexOfPluginName = getColumnIndexOrThrow(_stmt, "pluginName")
                        val _cursorIndexOfPluginDescription = getColumnIndexOrThrow(_stmt, "pluginDescription")
                        val _cursorIndexOfManifestCode = getColumnIndexOrThrow(_stmt, "manifestCode")
                        val _cursorIndexOfPluginPath = getColumnIndexOrThrow(_stmt, "pluginPath")
                        val _cursorIndexOfMainClass = getColumnIndexOrThrow(_stmt, "mainClass")
                        val _cursorIndexOfPluginVersion = getColumnIndexOrThrow(_stmt, "pluginVersion")
                        val _cursorIndexOfTools = getColumnIndexOrThrow(_stmt, "tools")
                        val _cursorIndexOfShaCode = getColumnIndexOrThrow(_stmt, "shaCode")
                        val _result = ArrayList<InstalledPlugin>()
                        // step returns false once rows run out, so an empty table yields an empty
                        // list.
                        while (_stmt.step()) {
                            val _tmpPluginName: String
                            _tmpPluginName = _stmt.getText(_cursorIndexOfPluginName)
                            val _tmpPluginDescription: String
                            _tmpPluginDescription = _stmt.getText(_cursorIndexOfPluginDescription)
                            val _tmpManifestCode: String
                            _tmpManifestCode = _stmt.getText(_cursorIndexOfManifestCode)
                            val _tmpPluginPath: String
                            _tmpPluginPath = _stmt.getText(_cursorIndexOfPluginPath)
                            val _tmpMainClass: String
                            _tmpMainClass = _stmt.getText(_cursorIndexOfMainClass)
                            val _tmpPluginVersion: String
                            _tmpPluginVersion = _stmt.getText(_cursorIndexOfPluginVersion)
                            val _tmpTools: List<Tools>
                            val _tmp: String
                            // The tools column is read as text and converted into a List<Tools> by
                            // PluginTypeConverters.
                            _tmp = _stmt.getText(_cursorIndexOfTools)
                            _tmpTools = PluginTypeConverters.jsonToToolsList(_tmp)
                            val _tmpShaCode: String
                            _tmpShaCode = _stmt.getText(_cursorIndexOfShaCode)
                            _result.add(
                                InstalledPlugin(_tmpPluginName,
                                    _tmpPluginDescription, _tmpManifestCode, _tmpPluginPath,
                                    _tmpMainClass, _tmpPluginVersion, _tmpTools, _tmpShaCode))
                        }
                        _result
                    } finally {
                        // Closing in finally releases the statement even when a column lookup or
                        // conversion throws.
                        _stmt.close()
                    }
                }
            }
            9 -> {
                return (input as SQLiteConnection).let { _db ->
                    val _sql = "SELECT * FROM plugins ORDER BY pluginName ASC"
                    val _stmt = _db.prepare(_sql)
                    try {
                        val _cursorIndexOfPluginName = getColumnIndexOrThrow(_stmt, "pluginName")
                        val _cursorIndexOfPluginDescription = getColumnIndexOrThrow(_stmt, "pluginDescription")
                        val _cursorIndexOfManifestCode = getColumnIndexOrThrow(_stmt, "manifestCode")
                        val _cursorIndexOfPluginPath = getColumnIndexOrThrow(_stmt, "pluginPath")
                        val _cursorIndexOfMainClass = getColumnIndexOrThrow(_stmt, "mainClass")
                        val _cursorIndexOfPluginVersion = getColumnIndexOrThrow(_stmt, "pluginVersion")
                        val _cursorIndexOfTools = getColumnIndexOrThrow(_stmt, "tools")
                        val _cursorIndexOfShaCode = getColumnIndexOrThrow(_stmt, "shaCode")
                        val _result = ArrayList<InstalledPlugin>()
                        while (_stmt.step()) {
                            val _tmpPluginName: String
                            _tmpPluginName = _stmt.getText(_cursorIndexOfPluginName)
                            val _tmpPluginDescription: String
                            _tmpPluginDescription = _stmt.getText(_cursorIndexOfPluginDescription)
                            val _tmpManifestCode: String
                            _tmpManifestCode = _stmt.getText(_cursorIndexOfManifestCode)
                            val _tmpPluginPath: String
                            _tmpPluginPath = _stmt.getText(_cursorIndexOfPluginPath)
                            val _tmpMainClass: String
                            _tmpMainClass = _stmt.getText(_cursorIndexOfMainClass)
                            val _tmpPluginVersion: String
                            _tmpPluginVersion = _stmt.getText(_cursorIndexOfPluginVersion)
                            val _tmpTools: List<Tools>
                            val _tmp: String
                            _tmp = _stmt.getText(_cursorIndexOfTools)
                            _tmpTools = PluginTypeConverters.jsonToToolsList(_tmp)
                            val _tmpShaCode: String
                            _tmpShaCode = _stmt.getText(_cursorIndexOfShaCode)
                            _result.add(
                                InstalledPlugin(_tmpPluginName,
                                    _tmpPluginDescription, _tmpManifestCode, _tmpPluginPath,
                                    _tmpMainClass, _tmpPluginVersion, _tmpTools, _tmpShaCode))
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            10 -> {
                return (input as SQLiteConnection).let { _db ->
                    val _sql = "DELETE FROM plugins"
                    // A single step runs the delete, removing every row; only Unit is returned.
                    val _stmt = _db.prepare(_sql)
                    try {
                        _stmt.step()
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            11 -> {
                return Unit
            }
            12 -> {
                // Compares f before and after the d call on the lazily created value; nothing else
                // happens unless f changed.
                val instance = input as q.a1
                val oldChildDuration = instance.f
                ((q.d2_2.b as Lazy<*>).value as r1.s_2).d(instance, q.d2_2.a, instance.g)
                val newChildDuration = instance.f
                if (oldChildDuration != newChildDuration) {
                    val animation = instance.n
                    if (animation != null) {
                        // When n.a exceeds the new value, k() is called. Otherwise the new value
                        // is stored in n.g, and if n.b is null, n.h is recomputed through ab.a_2.R
                        // from (1 - n.e.a(0)) times f.
                        if (animation.a > newChildDuration) {
                            instance.k()
                        } else {
                            animation.g = newChildDuration
                            if (animation.b == null) {
                                animation.h = ab.a_2.R((1.0 - animation.e.a(0)) * instance.f)
                            }
                        }
                    } else if (newChildDuration != 0L) {
                        instance.n()
                    }
                }
                return Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                (input as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                // Kinds 14 through 18 wrap a value in m_2 or f_2 or read it back out; kind 15
                // converts the Int to Float first, e.g. 3 becomes 3.0f.
                return m_2((input as Float))
            }
            15 -> {
                return m_2((input as Int).toFloat())
            }
            16 -> {
                return (input as m_2).a.toInt()
            }
            17 -> {
                return m_2((input as f_2).l)
            }
            18 -> {
                return f_2((input as m_2).a)
            }
            19 -> {
                // Unpack two floats stored as raw bits in the high and low halves of a long
                return (input as g_2).let { _this ->
                    val value = _this.a
                    // For example, 0x3F80000040000000 splits into bits 0x3F800000 and 0x40000000,
                    // which are 1.0f and 2.0f.
                    n_2(Float.fromBits((value shr 32).toInt()),
                            Float.fromBits((value and 0xffffffffL).toInt()))
                }
            }
            20 -> {
                // Pack two floats' raw bits into the high and low halves of a long
                return (input as n_2).let { _this ->
                    val x = _this.a.toRawBits()
                    val y = _this.b.toRawBits()
                    // The low half needs the mask because toLong sign-extends. -1.0f has bits
                    // 0xBF800000, a negative Int, and unmasked its extension would set all 32 high
                    // bits and overwrite x.
                    g_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
                }
            }
            21 -> {
                // Kinds 21 to 24 repeat the packing of kinds 19 and 20 for e_2 and b_2. The pair
                // order, first value high and second low, must match on both sides.
                return (input as e_2).let { _this ->
                    val value = _this.a
                    n_2(Float.fromBits((value shr 32).toInt()),
                            Float.fromBits((value and 0xffffffffL).toInt()))
                }
            }
            22 -> {
                return (input as n_2).let { _this ->
                    val x = _this.a.toRawBits()
                    val y = _this.b.toRawBits()
                    e_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
                }
            }
            23 -> {
                return (input as b_2).let { _this ->
                    val p = _this.a
                    n_2(Float.fromBits((p shr 32).toInt()),
                            Float.fromBits((p and 0xffffffffL).toInt()))
                }
            }
            24 -> {
                return (input as n_2).let { _this ->
                    val x = _this.a.toRawBits()
                    val y = _this.b.toRawBits()
                    b_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
                }
            }
            25 -> {
                // Here the halves are 32-bit integers converted to Float. shr 32 then toInt gives
                // the high Int, and toInt alone keeps the low 32 bits, so (3L shl 32) or 5L gives
                // 3.0f and 5.0f. Negative halves keep their sign, and magnitudes above 2^24 can
                // lose precision as Float.
                return (input as j_2).let { _this ->
                    n_2((_this.a shr 32).toInt().toFloat(),
                            _this.a.toInt().toFloat())
                }
            }
            26 -> {
                return (input as n_2).let { _this ->
                    val x = Math.round(_this.a)
                    val y = Math.round(_this.b)
                    // The low Int is masked to 32 bits so a negative y cannot overwrite x; x = 1,
                    // y = -1 packs to 0x00000001FFFFFFFF.
                    j_2(
                        (x.toLong() shl 32) or (y.toLong() and 4294967295L))
                }
            }
            27 -> {
                // Same integer unpacking as kind 25, for l_2.
                return (input as l_2).let { _this ->
                    n_2((_this.a shr 32).toInt().toFloat(),
                            _this.a.toInt().toFloat())
                }
            }
            28 -> {
                // Negative sizes are clamped to zero
                return (input as n_2).let { _this ->
                    val w = Math.round(_this.a).let { val i = it; if (i < 0) 0 else i }
                    // For (-3.4f, 7.6f), the rounded values -3 and 8 become 0 and 8.
                    val h = Math.round(_this.b).let { val i = it; if (i < 0) 0 else i }
                    l_2((w.toLong() shl 32) or (h.toLong() and 4294967295L))
                }
            }
            else -> {
                // Any kind above 28 or below 0 lands here and copies fields a to d of a c_2 into a
                // new p_2.
                return (input as c_2).let { rect ->
                    p_2(rect.a, rect.b, rect.c, rect.d)
                }
            }
        }
    }

}
