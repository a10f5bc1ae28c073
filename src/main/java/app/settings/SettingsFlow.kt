/*
 * Wraps an upstream flow and chooses its transform when collected. Modes 0 through 3 hand each
 * value to SettingsFlowCollector for mapping. Every other mode, 4 included, runs the inline filter
 * instead.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(private val upstream: Flow<Any?>, private val mode: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            !in 0..3 -> {
                // Forwards non-null values that differ from the previously emitted one.
                var lastValue: Any? = SettingsFlow.Sentinel
                upstream.collect { it ->
                    if (it == null) return@collect
                    if (lastValue !== SettingsFlow.Sentinel && lastValue == it) return@collect
                    collector.emit(it)
                    lastValue = it
                }
            }
            else -> {
                upstream.collect(SettingsFlowCollector(collector, mode))
            }
        }
    }

    private object Sentinel
}
