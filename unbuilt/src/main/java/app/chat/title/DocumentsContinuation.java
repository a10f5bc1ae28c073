/*
 * Resume point for the static RagManager.prepareModel: it stores the resumed value, sets label's
 * sign bit and calls prepareModel with itself last, passing COROUTINE_SUSPENDED through and
 * wrapping any other outcome in a ResultValue.
 */
package app.chat.title;

import base.ResultValue;
import pa.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class DocumentsContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public DocumentsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = RagManager.prepareModel(null, null, null, null, null, null, null, null, this);
        return ( outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
                ? outcome : new ResultValue(outcome);
    }
}
