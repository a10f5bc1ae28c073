/*
 * Resume point for RagManager.setupModelFromSettings: it stores the resumed value, sets label's
 * sign bit and calls the method again on the stored manager with null arguments and itself last.
 * COROUTINE_SUSPENDED is returned as is; any other outcome is wrapped in a ResultValue.
 */
package app.chat.title;

import base.ResultValue;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RagManager ragManager;

    public SearchContinuation(RagManager ragManager, ContinuationImpl continuation) {
        super(continuation);
        this.ragManager = ragManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.ragManager.setupModelFromSettings(null, null, null, null, null, null, null, null, null, this);
        return ( outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : new ResultValue(outcome);
    }
}
