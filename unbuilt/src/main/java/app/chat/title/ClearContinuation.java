/*
 * Resume point for RagManager.applyModelData: it stores the resumed value, sets label's sign bit
 * and calls applyModelData on the stored manager with null arguments and itself last.
 */
package app.chat.title;

import suspending.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RagManager ragManager;

    public ClearContinuation(RagManager ragManager, ContinuationImpl continuation) {
        super(continuation);
        this.ragManager = ragManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.ragManager.applyModelData(null, null, this);
    }
}
