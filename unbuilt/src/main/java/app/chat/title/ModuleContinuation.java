/*
 * Resume point for the static ModuleContext.queryData, with an extra text field kept across
 * suspension. It stores the resumed value, sets label's sign bit and calls queryData with null and
 * itself. COROUTINE_SUSPENDED passes through; any other outcome is wrapped in a ResultValue.
 */
package app.chat.title;

import java.io.Serializable;

import base.ResultValue;
import pa.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class ModuleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String text;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ModuleContext moduleContext = ModuleContext.INSTANCE;
        Serializable outcome = ModuleContext.queryData(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultValue(outcome);
    }

    public ModuleContinuation(Continuation continuation) {
        super(continuation);
    }
}
