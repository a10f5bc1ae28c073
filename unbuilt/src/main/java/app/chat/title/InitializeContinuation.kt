/*
 * Carries fields for RagGenerator.generate's state across suspension. On resumption it stores the
 * incoming result and sets the sign bit of label. It then calls generate again, passing this
 * object as the last argument and null or false for every other one.
 */
package app.chat.title

import android.content.Context
import com.mp.data_hub_lib.model.RagResult
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.v_2
import ra.c_2

class InitializeContinuation(
    val outer: RagGenerator,
    completion: c_2
) : c_2(completion) {
    var dataset: String? = null
    var context: Context? = null
    var query: String? = null
    var chunks: List<*>? = null
    var ragResult: RagResult? = null
    var callback: ((String) -> Unit)? = null

    var ref: v_2? = null
    var cancellation: CancellationException? = null
    var flagFirst: Boolean = false
    var flagSecond: Boolean = false
    var startTime: Long = 0

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.generate(null,
            null, false, null,
            false, null, null, null, this)

    }
}
