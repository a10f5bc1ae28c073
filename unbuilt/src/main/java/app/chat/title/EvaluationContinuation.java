/*
 * Resume point for ModuleContext.evaluate on the stored context: it stores the resumed value, sets
 * label's sign bit and calls evaluate again with itself. COROUTINE_SUSPENDED passes through
 * unchanged; any other outcome comes back inside a ResultValue.
 */
package app.chat.title;

import base.ResultValue;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class EvaluationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModuleContext moduleContext;

    public EvaluationContinuation(ModuleContext moduleContext, ContinuationImpl continuation) {
        super(continuation);
        this.moduleContext = moduleContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object evaluation = this.moduleContext.evaluate(this);
        return evaluation == CoroutineSingletons.COROUTINE_SUSPENDED ? evaluation : new ResultValue(evaluation);
    }
}
