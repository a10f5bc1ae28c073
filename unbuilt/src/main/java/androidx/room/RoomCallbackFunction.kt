/*
 * e_2 is a one-argument function that adapts its argument according to a fixed kind and then hands
 * it to a nullable callback. It unpacks a drag state into a FloatRange, logs the stages of model
 * loading, forwards a Long, or merges a store result into shared state under a lock. The branches
 * that use callback!! throw a NullPointerException when the callback is null, while kind 3 returns
 * null instead.
 */
package androidx.room

import a7.SelectionMath
import android.util.Log
import androidx.compose.animation.a_2
import com.dordevex.ai_module.model.LoadState
import db.FloatRange
import app.ui.DragState
import app.ui.FlowCollector
import app.ui.FlowSource
import k5.j_2
import k5.v_2
import l5.ComposeDestination
import p.NavResult
import r1.StoreHolder
import r1.StoreRequest
import r1.StoreResult
import v5.c_2

/** Runs one of several small actions around a single-argument callback, selected by [kind]. */
public class e_2(public val callback: ((Any?) -> Any?)?, public val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when(kind) {
    0 -> RoomRawQuery.b(callback, p1 as c_2)
    1 -> FlowCollector(p1 as FlowSource, callback)
    2 -> run  {
      val dragState = p1 as DragState
      // Start and end both come from the single packed field and reach the callback as one
      // FloatRange.
      val start = DragState.startOf(dragState.packed)
      val end = DragState.endOf(dragState.packed)
      callback!!(FloatRange(start, end))
      Unit
    }
    3 -> run  {
      val scope = p1 as a_2
      val destination = (scope.c() as j_2).m as ComposeDestination
      v_2.p
      for (ancestor in SelectionMath.destinationsOf(destination)) {
      }
      // A null callback yields null here rather than throwing.
      if (callback != null) callback.invoke(scope) as NavResult? else null
    }
    4 -> run  {
      val state = p1 as LoadState
      // The callback runs before logging, so if it throws, nothing is logged for this state.
      callback!!(state)
      when (state) {
        is LoadState.OnLoaded -> Log.d("RAGManager", "Generation model loaded: ${state.model.modelName}")
        is LoadState.Error -> Log.e("RAGManager", "Generation model error: ${state.message}")
        else -> Log.d("RAGManager", "Generation model loading: $state")
      }
      Unit
    }
    5 -> callback!!((p1 as Long).toLong())
    else -> run  {
      val result = callback!!(p1 as StoreRequest) as StoreResult
      // The lock makes the read, combine and write of StoreHolder.current one step, so two
      // concurrent calls cannot overwrite each other's merge.
      synchronized(StoreHolder.lock) {
        StoreHolder.current = StoreHolder.current.combine(result.value())
      }
      // The callback's StoreResult is returned unchanged after it has been merged.
      result
    }
  }
}
