/*
 * Resume point for RagResponder.respond. Besides result and label, it carries a RagResult,
 * context, prompt and model name across a suspension. On resume it calls respond with null
 * arguments and itself last.
 */
package app.chat.title;

import com.mp.data_hub_lib.model.RagResult;

import pa.Continuation;
import suspending.ContinuationImpl;

public final class RagResultContinuation extends ContinuationImpl {
    public RagResult ragResult;
    public String context;
    public String prompt;
    public String modelName;
    public Object result;
    public int label;

    public RagResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RagResponder.respond(null, null, null, null, this);
    }

}
