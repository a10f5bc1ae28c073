/*
 * Resume point for the static ModuleContext.loadDatasets: it stores the resumed value, sets
 * label's sign bit and calls loadDatasets again with itself as the only argument.
 */
package app.chat.title;

import pa.Continuation;
import suspending.ContinuationImpl;

public final class DataHubContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public DataHubContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ModuleContext moduleContext = ModuleContext.INSTANCE;
        return ModuleContext.loadDatasets(this);
    }
}
