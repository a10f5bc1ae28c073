/*
 * Resume point for ModuleContext.loadData: it stores the resumed value, sets label's sign bit and
 * calls loadData on the stored context again with itself as the only argument.
 */
package app.chat.title;

import suspending.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModuleContext moduleContext;

    public DataLoadContinuation(ModuleContext moduleContext, ContinuationImpl continuation) {
        super(continuation);
        this.moduleContext = moduleContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.moduleContext.loadData(this);
    }
}
