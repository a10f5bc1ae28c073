/*
 * Wraps an upstream flow and changes how it is collected according to caseId, with payload holding
 * that case's extra input. Case 0 maps values through a MappingCollector with a ComposerMutex.
 * Case 1 runs a start action before forwarding upstream. Case 2 feeds a SnapshotStateCollector
 * with a suspend function. Other ids wrap a nested TransformingFlow and absorb only their own
 * abort.
 */
package datapack

import androidx.compose.runtime.n2_2
import collectors.MappingCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import app.ui.SnapshotStateCollector

class TransformingFlow(
    val upstream: Flow<Any?>,
    val payload: Any?,
    val caseId: Int,
) : Flow<Any?> {

    /**
     * Builds case 2, storing the suspend function as payload.
     */
    constructor(upstream: Flow<Any?>, predicate: suspend (Any?) -> Any?) : this(upstream, predicate, 2)

    /**
     * Builds case 1; the action runs before any upstream value is collected.
     */
    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: rd.w0) : this(upstream, action, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseId) {
            0 -> upstream.collect(
                MappingCollector(
                    4,
                    collector,
                    payload as ComposerMutex
                )
            )
            1 -> {
                // The start action runs through its own collector; the upstream then goes straight to the caller
                val scope = sd.t_2(collector, currentCoroutineContext())
                // The scope is released even if the action throws, and that exception then skips
                // collecting upstream.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
                } finally {
                    scope.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            2 -> {
                val holder = kotlin.jvm.internal.v_2()
                upstream.collect(
                    SnapshotStateCollector(
                        holder,
                        collector,
                        payload as suspend (Any?) -> Any?
                    )
                )
            }
            else -> {
                val transformCollector = MappingCollector(
                    8,
                    payload as n2_2,
                    collector
                )
                // Any other caseId requires the upstream to be a TransformingFlow, or the cast
                // throws ClassCastException.
                try {
                    (upstream as TransformingFlow).collect(transformCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends the flow quietly
                    if (e.owner !== transformCollector) {
                        throw e
                    }
                }
            }
        }
    }
}
