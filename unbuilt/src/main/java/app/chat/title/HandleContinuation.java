/*
 * Resume point for RagManager.runIoTask: it stores the resumed value, sets label's sign bit and
 * calls runIoTask on the stored manager with itself as the only argument.
 */
package app.chat.title;

import suspending.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RagManager ragManager;

    public HandleContinuation(RagManager ragManager, ContinuationImpl continuation) {
        super(continuation);
        this.ragManager = ragManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return this.ragManager.runIoTask(this);
    }
}
