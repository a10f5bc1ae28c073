/*
 * Resume point for RagManager.Companion.prepareModelVariant: it stores the resumed value, sets
 * label's sign bit and calls it again with null arguments and itself. COROUTINE_SUSPENDED is
 * returned as is and other outcomes are wrapped in a ResultValue.
 */
package app.chat.title;

import base.ResultValue;
import pa.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class ToolCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ToolCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = RagManager.Companion.prepareModelVariant(null, null, null, null, null, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultValue(outcome);
    }
}
