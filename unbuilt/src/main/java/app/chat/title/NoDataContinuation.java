/*
 * A two-argument suspend block that reports a missing input to block. invoke copies this instance
 * through create and runs the copy at once with UnitValue. Its body checks that value with
 * Preconditions.throwOnFailure, then calls block with null and a message, "No dataset selected"
 * for kind 0 and "No documents found" otherwise, and returns UnitValue.
 */
package app.chat.title;

import async.CoroutineScope;
import base.UnitValue;
import pa.Continuation;
import functions.ComposableLambda2;
import intrinsics.CoroutineSingletons;
import results.Preconditions;
import suspending.SuspendLambda;

public final class NoDataContinuation extends SuspendLambda implements ComposableLambda2 {
    public final int kind;
    public final ComposableLambda2 block;

    public NoDataContinuation(ComposableLambda2 composableLambda2, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.block = composableLambda2;
    }

    /**
     * The copy keeps the same block; kind 0 stays 0 and every other kind becomes 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new NoDataContinuation(this.block, continuation, 0);
            default:
                return new NoDataContinuation(this.block, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((NoDataContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((NoDataContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                // The first argument is null, so a block such as InputSource kind 0 would resume
                // its continuation with a BundleEntry of null and this message.
                this.block.invoke(null, "No dataset selected");
                return UnitValue.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                this.block.invoke(null, "No documents found");
                return UnitValue.INSTANCE;
        }
    }
}
