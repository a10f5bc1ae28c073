/*
 * Runs one of many unrelated function bodies, chosen by the integer l fixed at construction, on
 * the captured value m and the call argument. Each branch casts m and the argument to the types it
 * expects, so a mismatched pairing throws ClassCastException. The branches cover Compose runtime
 * shutdown, scroll and offset updates, draw-cache setup, Room helpers, serializer descriptor
 * building, and a one-row query for a stored model. Some branches create further instances, such
 * as branch 20 building one with code 21, so a value made under one code is later invoked under
 * another. Any code outside 0..28 falls to the else branch.
 */
package androidx.compose.foundation.layout

import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.SQLiteStatementUtil
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import app.database.ModelDaoImpl
import app.ui.c4_2
import app.ui.ed_2
import app.ui.f6
import app.ui.ih
import app.ui.mb_2
import app.ui.nb_2
import app.ui.pb_2
import app.ui.t3_2
import app.ui.t4_2
import app.ui.th
import app.ui.x3_2
import java.util.Locale
import java.util.concurrent.Callable

/** Runs the function body selected by [l] on the captured value [m]. */
class o0_2(
	@JvmField val l: Int,
	@JvmField val m: Any?
	) : (Any?) -> Any? {
	/**
	 * The second parameter is discarded, and only m is captured under code 14.
	 */
	constructor(m: c0.u0_2, unused: w.a2_2) : this(14, m)
	
	/**
	 * The dao is not stored; branch 26 reaches ModelDaoImpl only through its static type-name
	 * converters.
	 */
	constructor(dao: ModelDaoImpl, m: ModelType) : this(26, m)
	
	/**
	 * Side-effect branches return Unit, and the others return the value they build; branches 0, 1,
	 * 2 and the else branch ignore param1.
	 */
	override fun invoke(param1: Any?): Any? {
		when (l) {
			0 -> {
				val vector = m as j1.e_2
				val objects = vector.l
				val size = vector.n
				// Only the first n slots of the backing array l are visited, so entries past n are
				// left untouched.
				for (i in 0..<size) {
					val obj = objects[i] as o2.r0_2
					obj.b()
				}
				return Unit
			}

			1 -> {
				return androidx.compose.foundation.lazy.layout.i0_2(
					0, m as androidx.compose.foundation.lazy.layout.k0_2
				)
			}

			2 -> {
				return androidx.compose.foundation.lazy.layout.i0_2(
					2,
					m as androidx.compose.foundation.lazy.layout.b1
				)
			}

			3 -> {
				// A null filter accepts every argument.
				val filter = m as q1.g_2?
				return if (filter != null) filter.a(param1) else true
			}

			4 -> {
				(m as androidx.compose.runtime.c0_2).A(param1)
				return Unit
			}

			5 -> {
				val recomposer = m as androidx.compose.runtime.r2_2
				val cause = param1 as Throwable?
				val killedException = od.w_2.a("Recomposer effect job completed", cause)
				// Everything runs under the lock on recomposer.b, so the state change and the
				// field updates happen as one step for any other code holding that lock.
				synchronized(recomposer.b) {
					val job = recomposer.c
					// When a job is present, the state moves to ShuttingDown, the job is cancelled
					// with the exception, q is cleared and a completion handler is registered.
					// With no job, the exception is kept in d and the state goes straight to
					// ShutDown.
					if (job != null) {
						recomposer.t.k(null, androidx.compose.runtime.m2_2.ShuttingDown)
						job.b(killedException)
						recomposer.q = null
						job.i(p1_2(7, recomposer, cause))
					} else {
						recomposer.d = killedException
						recomposer.t.k(null, androidx.compose.runtime.m2_2.ShutDown)
					}
				}
				return Unit
			}

			6 -> {
				val set = m as n.o0_2
				val node = param1
				if (node is r1.v_2) {
					node.d(4)
				}
				set.a(node)
				return Unit
			}

			7 -> {
				return CoroutinesRoom.Companion.a(m as Callable<*>, param1 as v5.a_2)
			}

			8 -> {
				return RoomConnectionManager.a(
					m as RoomConnectionManager, param1 as w5.b_2
				)
			}

			9 -> {
				return RoomDatabase.c(
					m as RoomDatabase, param1 as DatabaseConfiguration
				)
			}

			10 -> {
				return RoomSQLiteQuery.a(
					m as RoomSQLiteQuery, param1 as v5.c_2
				)
			}

			11 -> {
				return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(
					m as Locale, param1 as w5.b_2
				)
			}

			12 -> {
				val state = m as b0.k0_2
				val target = state.q_3
				val listener = state.a
				val hasListener = state.j
				// The incoming delta is negated here and negated again on return, so the caller
				// gets the amount consumed in its own sign.
				var delta = -(param1 as Float)

				// If scrolling is not allowed in the requested direction, nothing is consumed:
				// delta becomes 0 and the result is -0.
				if (delta < 0.0f && !state.c() || delta > 0.0f && !state.a()) {
					delta = 0.0f
				} else {
					if (!(Math.abs(state.h) <= 0.5f)) {
						z.a_2.c("entered drag with non-zero pending scroll")
					}
					state.d = true
					// h collects fractional scroll, and a whole-pixel move is tried only once its
					// size passes 0.5. For example, h = 0.3 plus delta 0.4 gives 0.7, which rounds
					// to 1.
					state.h += delta
					if (Math.abs(state.h) > 0.5f) {
						val pending = state.h
						val rounded = Math.round(pending)
						// A null from this call, or from shifting state.c, sends control to the
						// fallback path below.
						var result = (state.f.value as b0.b0_2).f(
							rounded,
							!state.b
						)
						if (result != null) {
							val current = state.c
							if (current != null) {
								val shifted = current.f(rounded, true)
								if (shifted != null) {
									state.c = shifted
								} else {
									// When c exists but cannot be shifted, the shifted result is
									// dropped even though it was non-null.
									result = null
								}
							}
						}

						if (result != null) {
							state.f(result, state.b, true)
							state.v.value = Unit
							// consumed is measured after the update, so it reflects whatever that
							// call took out of h.
							val consumed = pending - state.h
							if (hasListener) {
								listener.a(target, consumed, result)
							}
						} else {
							// On the fallback path, l() is called on k if k is present, and the
							// listener gets g() instead of a shifted result.
							val remeasurement = state.k
							remeasurement?.l()
							val consumed = pending - state.h
							val measured = state.g()
							if (hasListener) {
								listener.a(target, consumed, measured)
							}
						}
					}

					// Any leftover above half a pixel is taken out of delta and h is reset, so
					// that leftover is reported as not consumed. For example, delta 3 with 0.8
					// left gives delta 2.2 and a result of -2.2.
					if (!(Math.abs(state.h) <= 0.5f)) {
						delta -= state.h
						state.h = 0.0f
					}
				}

				return -delta
			}

			13 -> {
				val listener = m as b0.e0_2
				val list = param1 as List<*>
				// The list must hold at least two numeric entries; only the first two are read.
				return b0.k0_2(
					(list[0] as Number).toInt(), (list[1] as Number).toInt(), listener
				)
			}

			14 -> {
				val owner = m as c0.u0_2
				val value = param1 as Float
				val scrollState = owner.b

				// When o() is 0 the ratio is 0, rather than the infinity or NaN that float
				// division by zero would give.
				val direction =
					if (scrollState.o() != 0) value / scrollState.o() else 0.0f

				val roundToInt = ab.a_2.Q(direction)

				// The new position is k() plus the converted step, passed through j before it is
				// stored.
				val position =
					scrollState.j(scrollState.k() + roundToInt)
				scrollState.s_3.f(position)

				return Unit
			}

			15 -> {
				val serializer = m as de.o1_2
				val builder = param1 as be.a_2

				// The elements are added in the order first, second, third, and that order fixes
				// their element indices.
				be.a_2.a(builder, "first", serializer.a.descriptor)
				be.a_2.a(builder, "second", serializer.b.descriptor)
				be.a_2.a(builder, "third", serializer.c.descriptor)

				return Unit
			}

			16 -> {
				val owner = m as e1.x0
				val value = param1 as Float
				val offsetState = (owner as c4_2).a as e1.a1
				// The new offset is the current one minus value, passed to H together with b.e()
				// and 0.0f before it is stored.
				val offset = offsetState.d.e() - value
				offsetState.d.f(
					ke.d_2.H(
						offset,
						offsetState.b.e(),
						0.0f
					)
				)

				return Unit
			}

			17 -> {
				val offsetState = m as e1.a1
				val value = ((param1 as q.j_2).e.value as Number).toFloat()
				offsetState.d.f(
					ke.d_2.H(
						value,
						offsetState.b.e(),
						0.0f
					)
				)

				return Unit
			}

			18 -> {
				val node = m as pb_2
				val value = param1 as Float
				val state = node.m.state
				state.c(state.c.e() + value)

				return Unit
			}

			19 -> {
				val node = m as th
				val value = param1 as Float
				val state = node.r.state
				state.c(state.c.e() + value)

				return Unit
			}

			20 -> {
				val colorProducer = m as z1.p_2?
				val cacheScope = param1 as w1.e_2
				// Both o and n must be set on the cache scope, or the !! operator throws a
				// NullPointerException.
				val graphicsContext = cacheScope.o!!
				val layer = (graphicsContext.invoke() as z1.s_2).a()
				val drawScopeHolder = e1.r0_2(20)
				val layoutDirection = cacheScope.l.layoutDirection
				val size = cacheScope.l.e()
				// The high and low 32 bits each hold a Float, and each is truncated to an Int and
				// repacked. For example, 100.7f by 50.2f becomes 100 in the high half and 50 in
				// the low half.
				val intSize = (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
						(Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
				val node = cacheScope.n!!
				val drawContext = node.l
				val density = drawContext.m.t()
				val contextDirection = drawContext.m.x()
				val drawScope = w1.d_2(
					drawScopeHolder,
					node,
					cacheScope,
					layoutDirection,
					density,
					contextDirection
				)
				val delegate = node.m
				layer.f(node, node.layoutDirection, intSize, p.g_2(node, delegate, drawScope, 3))
				// The producer's color is applied to the layer only when a producer was captured.
				if (colorProducer != null) {
					val color = colorProducer.a()
					layer.h(z1.i_2(5, color))
				}
				// The returned draw result invokes branch 21 with the recorded layer.
				return cacheScope.a(o0_2(21, layer))
			}

			21 -> {
				val layer = m as c2.b_2
				i2.c_2.m(param1 as b2.c_2, layer)

				return Unit
			}

			22 -> {
				val indicator = m as f6
				val cacheScope = param1 as w1.e_2
				val height = (indicator.L.d() as n3.f_2).l
				val heightPx = cacheScope.b() * height
				val shapePath = z1.h.a()
				val shape = indicator.K
				// When K is null, the shape comes from the nb_2.a lookup instead.
				val outline = (shape ?: nb_2.a(
					q2.f_2.i(indicator, nb_2.a) as mb_2,
					h1.n0_2.d
				)).a(cacheScope.l.e(), cacheScope.l.layoutDirection, cacheScope)

				// Each of the three outline kinds is added to the path in its own way, and any
				// other subtype throws.
				when (outline) {
					is z1.c0_2 -> z1.f0_2.c(shapePath, outline.b)
					is z1.d0_2 -> z1.f0_2.a(shapePath, outline.b)
					is z1.b0_2 -> z1.f0_2.b(shapePath, outline.b)
					else -> throw NoWhenBranchMatchedException()
				}

				val bottomPath = z1.h.a()
				// The rectangle spans the full width, from heightPx above the bottom edge down to
				// the bottom. For example, height 48 with heightPx 3 gives y from 45 to 48.
				z1.f0_2.c(
					bottomPath,
					y1.c_2(
						0.0f,
						Float.fromBits((cacheScope.l.e() and 0xffffffffL).toInt()) - heightPx,
						Float.fromBits((cacheScope.l.e() shr 32).toInt()),
						Float.fromBits((cacheScope.l.e() and 0xffffffffL).toInt())
					)
				)
				val clipped = z1.h.a()
				// The strip and the outline path are combined into clipped, which p1_2 code 17
				// then uses together with the indicator.
				clipped.g(bottomPath, shapePath, 1)
				return cacheScope.a(p1_2(17, clipped, indicator))
			}

			23 -> {
				val state = m as androidx.compose.runtime.m1_2
				// Only the high 32 bits of a are taken as an Int and written into the state.
				val i = ((param1 as n3.l_2).a shr 32).toInt()
				(state as androidx.compose.runtime.u1_2).f(i)

				return Unit
			}

			24 -> {
				val appBarState = m as x3_2
				val density = param1 as n3.c_2
				val offset = appBarState.b.j.e()

				// A NaN offset gives 0 when c() is true, and otherwise the negated b0 of t3_2.e.
				val height = if (!offset.isNaN()) {
					ab.a_2.Q(offset)
				} else if (appBarState.c()) {
					0
				} else {
					-density.b0(t3_2.e)
				}

				// The value sits in the high 32 bits and the low half is always 0.
				return n3.j_2((height.toLong() shl 32) or (0L and 0xffffffffL))
			}

			25 -> {
				val host = m as ed_2
				return (param1 as t4_2).a == host
			}

			26 -> {
				val modelType = m as ModelType
				val connection = param1 as v5.a_2
				val sql =
					"SELECT * FROM local_models WHERE modelType = ? LIMIT 1"
				// The statement is closed in the finally block, including when a column lookup or
				// a read throws.
				val statement = connection.prepare(sql)
				try {

					val paramIndex = 1
					// The type is converted to its stored text form and bound to the only
					// placeholder.
					val value = ModelDaoImpl.toTypeName(modelType)

					statement.bindText(paramIndex, value)
					// Every column index is resolved before stepping, and a missing column throws
					// here rather than during the read.
					val _columnIndexOfId =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")
					val _columnIndexOfModelName =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modelName")
					val _columnIndexOfProviderName =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "providerName")
					val _columnIndexOfModelType =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modelType")
					val _columnIndexOfModelPath =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modelPath")
					val _columnIndexOfArchitecture =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "architecture")
					val _columnIndexOfThreads =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "threads")
					val _columnIndexOfGpuLayers =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gpuLayers")
					val _columnIndexOfUseMmap =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useMMAP")
					val _columnIndexOfUseMlock =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useMLOCK")
					val _columnIndexOfCtxSize =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ctxSize")
					val _columnIndexOfTemp =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "temp")
					val _columnIndexOfTopK =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "topK")
					val _columnIndexOfTopP =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "topP")
					val _columnIndexOfMinP =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minP")
					val _columnIndexOfMaxTokens =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxTokens")
					val _columnIndexOfMirostat =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mirostat")
					val _columnIndexOfMirostatTau =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mirostatTau")
					val _columnIndexOfMirostatEta =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mirostatEta")
					val _columnIndexOfSeed =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seed")
					val _columnIndexOfIsImported =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isImported")
					val _columnIndexOfModelUrl =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modelUrl")
					val _columnIndexOfIsToolCalling =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isToolCalling")
					val _columnIndexOfSystemPrompt =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "systemPrompt")
					val _columnIndexOfChatTemplate =
						SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chatTemplate")
					val _result: ModelData?
					if (statement.step()) {
						val _tmpId: String
						_tmpId = statement.getText(_columnIndexOfId)
						val _tmpModelName: String
						_tmpModelName = statement.getText(_columnIndexOfModelName)
						val _tmpProviderName: String
						_tmpProviderName = statement.getText(_columnIndexOfProviderName)
						val _tmpModelType: ModelType
						val _tmp: String
						_tmp = statement.getText(_columnIndexOfModelType)
						_tmpModelType = ModelDaoImpl.fromTypeName(_tmp)
						val _tmpModelPath: String
						_tmpModelPath = statement.getText(_columnIndexOfModelPath)
						val _tmpArchitecture: String
						_tmpArchitecture = statement.getText(_columnIndexOfArchitecture)
						val _tmpThreads: Int
						// Integer columns are read as Long and narrowed with toInt, so values
						// outside the Int range wrap.
						_tmpThreads = statement.getLong(_columnIndexOfThreads).toInt()
						val _tmpGpuLayers: Int
						_tmpGpuLayers = statement.getLong(_columnIndexOfGpuLayers).toInt()
						val _tmpUseMMAP: Boolean
						val _tmp_1: Int
						_tmp_1 = statement.getLong(_columnIndexOfUseMmap).toInt()
						// Flags are stored as integers, and any non-zero value reads as true.
						_tmpUseMMAP = _tmp_1 != 0
						val _tmpUseMLOCK: Boolean
						val _tmp_2: Int
						_tmp_2 = statement.getLong(_columnIndexOfUseMlock).toInt()
						_tmpUseMLOCK = _tmp_2 != 0
						val _tmpCtxSize: Int
						_tmpCtxSize = statement.getLong(_columnIndexOfCtxSize).toInt()
						val _tmpTemp: Float
						// Real columns are read as Double and narrowed to Float.
						_tmpTemp = statement.getDouble(_columnIndexOfTemp).toFloat()
						val _tmpTopK: Int
						_tmpTopK = statement.getLong(_columnIndexOfTopK).toInt()
						val _tmpTopP: Float
						_tmpTopP = statement.getDouble(_columnIndexOfTopP).toFloat()
						val _tmpMinP: Float
						_tmpMinP = statement.getDouble(_columnIndexOfMinP).toFloat()
						val _tmpMaxTokens: Int
						_tmpMaxTokens = statement.getLong(_columnIndexOfMaxTokens).toInt()
						val _tmpMirostat: Int
						_tmpMirostat = statement.getLong(_columnIndexOfMirostat).toInt()
						val _tmpMirostatTau: Float
						_tmpMirostatTau = statement.getDouble(_columnIndexOfMirostatTau).toFloat()
						val _tmpMirostatEta: Float
						_tmpMirostatEta = statement.getDouble(_columnIndexOfMirostatEta).toFloat()
						val _tmpSeed: Int
						_tmpSeed = statement.getLong(_columnIndexOfSeed).toInt()
						val _tmpIsImported: Boolean
						val _tmp_3: Int
						_tmp_3 = statement.getLong(_columnIndexOfIsImported).toInt()
						_tmpIsImported = _tmp_3 != 0
						val _tmpModelUrl: String?
						if (statement.isNull(_columnIndexOfModelUrl)) {
							_tmpModelUrl = null
						} else {
							_tmpModelUrl = statement.getText(_columnIndexOfModelUrl)
						}
						val _tmpIsToolCalling: Boolean
						val _tmp_4: Int
						_tmp_4 = statement.getLong(_columnIndexOfIsToolCalling).toInt()
						_tmpIsToolCalling = _tmp_4 != 0
						val _tmpSystemPrompt: String
						_tmpSystemPrompt = statement.getText(_columnIndexOfSystemPrompt)
						val _tmpChatTemplate: String?
						if (statement.isNull(_columnIndexOfChatTemplate)) {
							_tmpChatTemplate = null
						} else {
							_tmpChatTemplate = statement.getText(_columnIndexOfChatTemplate)
						}
						// The arguments are positional, so their order must match ModelData's
						// constructor parameters.
						_result = ModelData(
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
							_tmpChatTemplate
						)
					} else {
						_result = null
					}
					return _result
				} finally {
					statement.close()
				}
			}

			27 -> {
				val indicator = m as f1.p_2
				val animation = param1 as q.d_2
				// % 1.0f keeps only the fractional part, so 2.75 gives 0.75, while a negative
				// value keeps its sign (-0.25 stays -0.25).
				indicator.K.f((animation.d() as Number).toFloat() % (1.0f))

				return Unit
			}

			28 -> {
				val indicator = m as f1.r_2
				val animation = param1 as q.d_2
				indicator.I.f((animation.d() as Number).toFloat() % (1.0f))

				return Unit
			}

			else -> {
				// Any l outside 0..28 ends here and builds i0_2 with code 8 from ih.
				return androidx.compose.foundation.lazy.layout.i0_2(
					8,
					m as ih
				)
			}
		}
	}
}
