/*
 * A two-argument suspend block with four variants picked by kind. invoke makes a fresh instance
 * through create and runs its body at once with UnitValue as the resume value. The body first
 * passes that value to Preconditions.throwOnFailure. Then kind 0 calls DrawScope.run with a new
 * DispatchFunction(2), kind 1 yields the Choreographer of the calling thread, and kinds 2 and 3 do
 * nothing more.
 */
package app.chat.title;

import android.view.Choreographer;

import async.CoroutineScope;
import base.UnitValue;
import pa.Continuation;
import flow.FlowCollector;
import foundation.ReceiverScope;
import functions.ComposableLambda2;
import intrinsics.CoroutineSingletons;
import results.Preconditions;
import suspending.SuspendLambda;

public final class ChoreographerContinuation extends SuspendLambda implements ComposableLambda2 {
    public final int kind;

    /**
     * i is the arity handed to SuspendLambda; create passes 2 for every copy it makes.
     */
    public ChoreographerContinuation(int i, int kind, Continuation continuation) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0, 1 and 2 are copied as they are; any other kind, negative ones included, becomes
        // 3.
        switch (this.kind) {
            case 0:
                return new ChoreographerContinuation(2, 0, continuation);
            case 1:
                return new ChoreographerContinuation(2, 1, continuation);
            case 2:
                return new ChoreographerContinuation(2, 2, continuation);
            default:
                return new ChoreographerContinuation(2, 3, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast by kind (CoroutineScope for 0 and 1, FlowCollector for 2,
        // ReceiverScope otherwise), so a receiver of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((ChoreographerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                // Only kind 1 hands back the body's result, the Choreographer; the other kinds
                // discard it and return UnitValue.
                return ((ChoreographerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                ((ChoreographerContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((ChoreographerContinuation) create((ReceiverScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                DrawScope.run(DrawScope.INSTANCE, null, new DispatchFunction(2), 1);
                return UnitValue.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                // Choreographer.getInstance is per thread and throws if the calling thread has no
                // Looper, so this kind has to run on a Looper thread.
                return Choreographer.getInstance();
            case 2:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Preconditions.throwOnFailure(obj);
                return UnitValue.INSTANCE;
        }
    }
}
