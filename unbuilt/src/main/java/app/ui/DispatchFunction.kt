/*
 * DispatchFunction is one Function1 that runs one of many unrelated small bodies, chosen by the
 * caseIndex fixed at construction. invoke casts its argument to the type the chosen case expects,
 * so each caller must pair an index with a matching argument; a mismatched argument throws
 * ClassCastException on the hard casts. The bodies cover a float threshold, reading every row of
 * local_models into ModelData, registering JSON element descriptors, formatting a map entry,
 * text-field deletion ranges, link styling, process-text activity lookup, context unwrapping and
 * navigation helpers. The only state is caseIndex, so one instance always behaves the same way and
 * keeps nothing between calls.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import androidx.room.util.SQLiteStatementUtil
import app.database.ModelDaoImpl
import app.dispatch2.OrientationState
import app.dispatch2.TextLayoutUtils
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import common.UnitValue
import datapack.SemanticsModifierNode
import gestures.Orientation
import jsonio.JsonStringEscaper
import jsontree.JsonDescriptorBuilder
import jsontree.JsonElement
import navgraph.NavDestination
import navgraph.NavDestinationEntry
import navgraph.NavOptionsBuilder
import navgraph.ViewModel
import nodes.ViewUtil
import properties.AnimationScope
import properties.ConnectionKey
import richtext.AnnotatedSpan
import richtext.LinkAnnotationHolder
import richtext.SpanStyle
import serialdesc.SerialDescriptorBuilder
import sqldriver.RoomLifecycle
import sqldriver.SQLiteStatement
import textedit.TextRange
import textfield.TextFieldValueState

/**
 * caseIndex never changes after construction; indices above 27, and any negative index, reach the
 * else branch.
 */
class DispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {


    /**
     * The modelDao argument is discarded, so an instance built this way always runs case 1, the
     * local_models reader, and touches no DAO state.
     */
    constructor(modelDao: ModelDaoImpl) : this(1) {

    }


    /**
     * Cases that exist only for their side effects, or that do nothing, return unit; the rest
     * return a value, or null when no result applies.
     */
    override fun invoke(p1: Any?): Any? {

        // The unit value is read once here and returned by every side-effect or no-op case.
        val unit = UnitValue.unit

        when (caseIndex) {
            0 -> {
                // Case 0 maps a Float to 0 at or outside the band's edges and to 1 inside it: 0.5
                // gives 1f, while 0.1, 0.97 and 0.95 each give 0f.
                val it = p1 as Float
                return if (it <= 0.1f || it >= 0.95f) 0f else 1f
            }

            1 -> {
                // Case 1 needs an open connection. It prepares the query against that connection,
                // and the statement is closed in the finally block whether reading succeeds or
                // throws.
                val connection = p1 as RoomLifecycle
                val sql = "SELECT * FROM local_models"
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    // All column indices are looked up by name once, before any row is read, so a
                    // missing column throws before the loop starts.
                    val _columnIndexOfId: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfModelName: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelName")
                    val _columnIndexOfProviderName: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "providerName")
                    val _columnIndexOfModelType: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelType")
                    val _columnIndexOfModelPath: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelPath")
                    val _columnIndexOfArchitecture: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "architecture")
                    val _columnIndexOfThreads: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threads")
                    val _columnIndexOfGpuLayers: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpuLayers")
                    val _columnIndexOfUseMMAP: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMMAP")
                    val _columnIndexOfUseMLOCK: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMLOCK")
                    val _columnIndexOfCtxSize: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ctxSize")
                    val _columnIndexOfTemp: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "temp")
                    val _columnIndexOfTopK: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topK")
                    val _columnIndexOfTopP: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topP")
                    val _columnIndexOfMinP: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minP")
                    val _columnIndexOfMaxTokens: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxTokens")
                    val _columnIndexOfMirostat: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mirostat")
                    val _columnIndexOfMirostatTau: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mirostatTau")
                    val _columnIndexOfMirostatEta: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mirostatEta")
                    val _columnIndexOfSeed: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seed")
                    val _columnIndexOfIsImported: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isImported")
                    val _columnIndexOfModelUrl: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelUrl")
                    val _columnIndexOfIsToolCalling: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isToolCalling")
                    val _columnIndexOfSystemPrompt: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "systemPrompt")
                    val _columnIndexOfChatTemplate: Int = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatTemplate")
                    val _result: MutableList<ModelData> = mutableListOf()
                    // Each step moves to the next row and returns false when rows run out, so an
                    // empty table gives an empty list.
                    while (_stmt.step()) {
                        val _item: ModelData
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpModelName: String
                        _tmpModelName = _stmt.getText(_columnIndexOfModelName)
                        val _tmpProviderName: String
                        _tmpProviderName = _stmt.getText(_columnIndexOfProviderName)
                        val _tmpModelType: ModelType
                        // The stored text is turned into a ModelType by a helper on ModelDaoImpl
                        // rather than read as a plain string.
                        _tmpModelType = ModelDaoImpl.__ModelType_stringToEnum(_stmt.getText(_columnIndexOfModelType))
                        val _tmpModelPath: String
                        _tmpModelPath = _stmt.getText(_columnIndexOfModelPath)
                        val _tmpArchitecture: String
                        _tmpArchitecture = _stmt.getText(_columnIndexOfArchitecture)
                        val _tmpThreads: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits; 4294967297 becomes 1.
                        _tmpThreads = _stmt.getLong(_columnIndexOfThreads).toInt()
                        val _tmpGpuLayers: Int
                        _tmpGpuLayers = _stmt.getLong(_columnIndexOfGpuLayers).toInt()
                        val _tmpUseMMAP: Boolean
                        // Flags are stored as integers, and a nonzero value reads as true.
                        _tmpUseMMAP = _stmt.getLong(_columnIndexOfUseMMAP).toInt() != 0
                        val _tmpUseMLOCK: Boolean
                        _tmpUseMLOCK = _stmt.getLong(_columnIndexOfUseMLOCK).toInt() != 0
                        val _tmpCtxSize: Int
                        _tmpCtxSize = _stmt.getLong(_columnIndexOfCtxSize).toInt()
                        val _tmpTemp: Float
                        // REAL columns come back as Double and are narrowed to Float, which can
                        // drop precision.
                        _tmpTemp = _stmt.getDouble(_columnIndexOfTemp).toFloat()
                        val _tmpTopK: Int
                        _tmpTopK = _stmt.getLong(_columnIndexOfTopK).toInt()
                        val _tmpTopP: Float
                        _tmpTopP = _stmt.getDouble(_columnIndexOfTopP).toFloat()
                        val _tmpMinP: Float
                        _tmpMinP = _stmt.getDouble(_columnIndexOfMinP).toFloat()
                        val _tmpMaxTokens: Int
                        _tmpMaxTokens = _stmt.getLong(_columnIndexOfMaxTokens).toInt()
                        val _tmpMirostat: Int
                        _tmpMirostat = _stmt.getLong(_columnIndexOfMirostat).toInt()
                        val _tmpMirostatTau: Float
                        _tmpMirostatTau = _stmt.getDouble(_columnIndexOfMirostatTau).toFloat()
                        val _tmpMirostatEta: Float
                        _tmpMirostatEta = _stmt.getDouble(_columnIndexOfMirostatEta).toFloat()
                        val _tmpSeed: Int
                        _tmpSeed = _stmt.getLong(_columnIndexOfSeed).toInt()
                        val _tmpIsImported: Boolean
                        _tmpIsImported = _stmt.getLong(_columnIndexOfIsImported).toInt() != 0
                        // modelUrl may be null in the table, so isNull is checked before getText.
                        val _tmpModelUrl: String?
                        if (_stmt.isNull(_columnIndexOfModelUrl)) {
                            _tmpModelUrl = null
                        } else {
                            _tmpModelUrl = _stmt.getText(_columnIndexOfModelUrl)
                        }
                        val _tmpIsToolCalling: Boolean
                        _tmpIsToolCalling = _stmt.getLong(_columnIndexOfIsToolCalling).toInt() != 0
                        val _tmpSystemPrompt: String
                        _tmpSystemPrompt = _stmt.getText(_columnIndexOfSystemPrompt)
                        // chatTemplate is nullable like modelUrl and is read the same way.
                        val _tmpChatTemplate: String?
                        if (_stmt.isNull(_columnIndexOfChatTemplate)) {
                            _tmpChatTemplate = null
                        } else {
                            _tmpChatTemplate = _stmt.getText(_columnIndexOfChatTemplate)
                        }
                        // ModelData is built by position, so this argument order must match its
                        // parameter order exactly.
                        _item =
                            ModelData(
                                _tmpId,
                                _tmpModelName,
                                _tmpProviderName,
                                _tmpModelType,
                                _tmpModelPath,
                                _tmpArchitecture,
                                _tmpThreads,
                                _tmpGpuLayers,
                                _tmpUseMMAP,
                                _tmpUseMLOCK,
                                _tmpCtxSize,
                                _tmpTemp,
                                _tmpTopK,
                                _tmpTopP,
                                _tmpMinP,
                                _tmpMaxTokens,
                                _tmpMirostat,
                                _tmpMirostatTau,
                                _tmpMirostatEta,
                                _tmpSeed,
                                _tmpIsImported,
                                _tmpModelUrl,
                                _tmpIsToolCalling,
                                _tmpSystemPrompt,
                                _tmpChatTemplate,
                            )
                        _result.add(_item)
                    }
                    // The return happens inside try, so the finally block still closes the
                    // statement before the list is handed back.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                // Case 2 registers five named elements on the builder, in this order. Each element
                // gets its own JsonDescriptorBuilder wrapping a DescriptorBuilderFunction with
                // indices 18 to 22.
                val builder = p1 as SerialDescriptorBuilder
                SerialDescriptorBuilder.element(
                    builder,
                    "JsonPrimitive",
                    JsonDescriptorBuilder(DescriptorBuilderFunction(18))
                )
                SerialDescriptorBuilder.element(
                    builder,
                    "JsonNull",
                    JsonDescriptorBuilder(DescriptorBuilderFunction(19))
                )
                SerialDescriptorBuilder.element(
                    builder,
                    "JsonLiteral",
                    JsonDescriptorBuilder(DescriptorBuilderFunction(20))
                )
                SerialDescriptorBuilder.element(
                    builder,
                    "JsonObject",
                    JsonDescriptorBuilder(DescriptorBuilderFunction(21))
                )
                SerialDescriptorBuilder.element(
                    builder,
                    "JsonArray",
                    JsonDescriptorBuilder(DescriptorBuilderFunction(22))
                )
                // Only the calls on builder matter here; the returned unit carries no data.
                return unit
            }

            3 -> {
                // Case 3 requires a String key and a JsonElement value; any other types throw at
                // the casts.
                val entry = p1 as Map.Entry<*, *>
                val (key, value) = entry
                key as String
                value as JsonElement
                val buffer = StringBuilder()
                // The escaper writes the escaped key into buffer. The ':' and the value's toString
                // text are then appended, giving the key and value joined by a colon.
                JsonStringEscaper.escape(key, buffer)
                return buffer.append(':').append(value)
                    .toString()
            }
            4 -> {
                // Case 4 ignores its argument and does nothing.
                return unit

            }

            5 -> {
                // Case 5 is a no-op like case 4.
                return unit
            }
            6 -> {
                // Case 6 is a no-op.
                return unit
            }
            7 -> {
                // Case 7 marks the node inactive, then asks ViewUtil to invalidate its semantics,
                // and always returns false.
                val node = p1 as SemanticsModifierNode
                node.isActive = false
                ViewUtil.invalidateSemantics(node)

                return false
            }

            8 -> {
                // Case 8 is a no-op.
                return unit
            }

            9 -> {
                // Case 9 passes a Long through unchanged and throws for any other type.
                val it = p1 as Long
                return (it)
            }

            10 -> {
                // Case 10 is a no-op.
                return unit
            }

            11 -> {
                // Case 11 is a no-op.
                return unit
            }

            12 -> {
                // Case 12 finds how far back from the cursor a backward delete reaches, using the
                // previous grapheme boundary.
                val value = p1 as TextFieldValueState
                val text = value.annotatedString.text
                // The selection end is packed into the low 32 bits.
                val cursor = (value.selection and 0xffffffffL).toInt()


                // At cursor 0 there is nothing before the cursor, so start is -1 and the result is
                // null.
                val start = if (cursor > 0) {
                    val breakIterator = TextLayoutUtils.breakIterator()
                    // Without a break iterator, the code steps back one code point instead. For
                    // "ab" with the cursor at 2, start is 1.
                    if (breakIterator == null) {
                        if (cursor > 0) text.offsetByCodePoints(cursor, -1) else -1
                    } else {
                        // A negative result from preceding means no boundary was found, and the
                        // code then falls back to one code point back.
                        breakIterator.preceding(text, cursor)
                            .takeIf { it >= 0 }
                            ?: if (cursor > 0) text.offsetByCodePoints(
                                cursor,
                                -1
                            ) else -1
                    }
                } else {
                    -1
                }
                // The first value is the distance back to the boundary and the second is 0. In the
                // "ab" example this gives TextRange(1, 0).
                val result = if (start == -1) null else TextRange(cursor - start, 0)
                return result
            }

            13 -> {
                // Case 13 is the forward counterpart of case 12. It measures from the cursor to
                // the next boundary.
                val value = p1 as TextFieldValueState
                val text = value.annotatedString.text
                val cursor = (value.selection and 0xffffffffL).toInt()
                val end = TextLayoutUtils.followingBoundary(cursor, text)
                // followingBoundary returns -1 when no boundary follows, and then the result is
                // null. With the cursor at 3 and the boundary at 5, the result is TextRange(0, 2).
                val result = if (end != -1) TextRange(0, end - cursor) else null
                return result
            }

            14 -> {
                // Case 14 measures back to the previous word boundary. A null boundary gives null.
                val value = p1 as TextFieldValueState

                val start = value.previousWordBoundary()
                val result = start?.let {
                    val startOffset = start.toInt()
                    // With the cursor at 10 and a word boundary at 4, this gives TextRange(6, 0).
                    TextRange((value.selection and 0xffffffffL).toInt() - startOffset, 0)
                }
                return result
            }

            15 -> {
                // Case 15 is the forward word case. It returns the distance from the cursor to the
                // next word boundary in the second value.
                val value = p1 as TextFieldValueState
                val end = value.nextWordBoundary()
                val result = end?.let {
                    val endOffset = end.toInt()
                    TextRange(0, endOffset - (value.selection and 0xffffffffL).toInt())
                }
                return result
            }

            16 -> {
                // Case 16 repeats case 14 but uses the previous character boundary.
                val value = p1 as TextFieldValueState
                val start = value.previousCharBoundary()
                val result = start?.let {
                    val startOffset = start.toInt()
                    TextRange((value.selection and 0xffffffffL).toInt() - startOffset, 0)
                }
                return result
            }

            17 -> {
                // Case 17 repeats case 15 but uses the next character boundary.
                val value = p1 as TextFieldValueState
                val end = value.nextCharBoundary()
                val result = end?.let {
                    val endOffset = end.toInt()
                    TextRange(0, endOffset - (value.selection and 0xffffffffL).toInt())
                }
                return result
            }

            18 -> {
                // Case 18 expects a list whose element 0 is a Float and element 1 is a Boolean. A
                // shorter list throws IndexOutOfBoundsException.
                val it = p1 as List<*>
                // Element 1 set to true selects Vertical; false selects Horizontal.
                val orientation = if (it[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val scrollableState: OrientationState = OrientationState(orientation, it[0] as Float)
                return scrollableState
            }

            19 -> {
                // Case 19 expands one annotated span into the list of spans to apply.
                val value = p1 as AnnotatedSpan

                val item = value.item
                if (item is LinkAnnotationHolder) {
                    val style = item.style()
                    // Extra styling is added only when the item is a link annotation whose style
                    // sets at least one of focused, hovered, pressed or visited.
                    if (style != null && (style.focused != null || style.hovered != null || style.pressed != null || style.visited != null)) {
                        // Only the focused style is copied. If just another state is set, the
                        // added span uses a default SpanStyle.
                        val spanStyle = (value.item as LinkAnnotationHolder).style()?.focused ?: SpanStyle()

                        // The original span comes first, followed by a styled span over the same
                        // start and end.
                        return listOf(
                            value,
                            AnnotatedSpan(value.start, value.end, spanStyle),
                        )
                    }
                }
                // Any span without link interaction styles comes back alone in a one-element list.
                return listOf(value)

            }

            // Case 20 stores unit under ConnectionKey.primary in the given scope and returns unit.
            20 -> {
                (p1 as AnimationScope).put(ConnectionKey.primary, unit)
                return unit
            }

            21 -> {
                // Case 21 lists activities that accept ACTION_PROCESS_TEXT for plain text, queried
                // with flags 0, and returns them after filtering; the list can be empty.
                val context = p1 as Context
                return context.packageManager.queryIntentActivities(
                    Intent().setAction(
                        Intent.ACTION_PROCESS_TEXT
                    ).setType("text/plain"), 0
                ).filter {
                    // Activities of this app are always kept; others must be exported and permitted.
                    context.packageName == it.activityInfo.packageName
                            || (it.activityInfo.exported
                            && (it.activityInfo.permission == null || context.checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
                }
            }

            22 -> {
                // Case 22 unwraps a ContextWrapper by one level. Any other argument, null
                // included, gives null instead of throwing.
                return (p1 as? ContextWrapper)?.baseContext
            }

            23 -> {
                // Case 23 is identical to case 22.
                return (p1 as? ContextWrapper)?.baseContext
            }

            24 -> {
                // Case 24 ignores its argument and returns a new ViewModel on every call.
                return ViewModel()
            }

            25 -> {
                // Case 25 returns the destination's parent and throws if the argument is not a
                // NavDestination.
                return (p1 as NavDestination).parent
            }

            26 -> {
                // Case 26 gives null for anything but a NavDestinationEntry. Otherwise it looks up
                // startDestinationId with findDestination in the scope of the entry's
                // fragmentManager.
                return (p1 as? NavDestinationEntry)?.let { navEntry ->
                    with(navEntry.fragmentManager) { findDestination(startDestinationId) }
                }
            }

            // Case 27 turns on restoreState in the given options builder and returns unit.
            27 -> {
                (p1 as NavOptionsBuilder).restoreState = true
                return unit
            }

            28 -> {
                // Case 28 is true only for the '-' character, and the else branch repeats the same
                // test. So every index above 27, and any negative index, also checks for '-' and
                // throws for non-Char input.
                return (p1 as Char) == '-'
            }

            else -> return (p1 as Char) == '-'
        }

    }

}
