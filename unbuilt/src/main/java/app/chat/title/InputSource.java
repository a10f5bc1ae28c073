/*
 * Two callbacks chosen by kind and bound to target. Kind 0 resumes a CancellableContinuation with
 * the RagResult and text packed into a BundleEntry. Any other kind cancels a CompletableJob using
 * the Throwable in its second argument and ignores the first.
 */
package app.chat.title;

import com.mp.data_hub_lib.model.RagResult;

import java.util.concurrent.CancellationException;

import async.CancellableContinuation;
import async.CancellationExceptions;
import async.CompletableJob;
import async.Job;
import base.BundleEntry;
import base.UnitValue;
import functions.ComposableLambda2;

public final class InputSource implements ComposableLambda2 {
    public final int kind;
    public final Object target;

    public InputSource(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                RagResult result = (RagResult) obj;
                String text = (String) obj2;
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                // A continuation that is no longer active is left alone, so a callback arriving
                // after cancellation is dropped.
                if (continuation.isActive()) {
                    continuation.resumeWith(new BundleEntry(result, text));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj2;
                Job job = (CompletableJob) this.target;
                CancellationException cancellation = null;
                // A CancellationException is passed on as is; any other Throwable is wrapped in
                // one with a fixed message; a null Throwable leads to cancel(null).
                if (th != null) {
                    if (th instanceof CancellationException) {
                        cancellation = (CancellationException) th;
                    }
                    if (cancellation == null) {
                        cancellation = CancellationExceptions.create("CompletableFuture was completed exceptionally", th);
                    }
                }
                job.cancel(cancellation);
                return UnitValue.INSTANCE;
            }
        }
    }
}
