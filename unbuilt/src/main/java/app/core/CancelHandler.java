/*
 * Releases or resets a payload when a CancellationSignal is cancelled, with the action chosen by
 * the kind set at construction. Kind 0 notifies a callback holder's listener, kind 1 drops a field
 * state's pending composition and commits it, and any other kind cancels a task.
 */
package app.core;

import android.os.CancellationSignal;

import app.dispatch2.StateListener;

import buffer.EditBuffer;
import buffer.EditState;

import callbacks.CallbackHolder;

import tasks.Task;

import text.TextDefaults;

import undo.UndoBehavior;

/**
 * Cancellation listener; {@code kind} selects how {@code payload} is released.
 */
public final class CancelHandler implements CancellationSignal.OnCancelListener {
    public final Object payload;
    public final int kind;

    public CancelHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCancel() {
        // The payload must match the kind, CallbackHolder for 0, ComposerMutex for 1 and Task
        // otherwise, or the cast throws.
        switch (kind) {
            case 0:
                CallbackHolder callback = (CallbackHolder) payload;
                // A null holder makes cancellation do nothing, while a null listener only skips
                // its own call.
                if (callback == null) {
                    return;
                }

                StateListener exception1 = callback.listener;
                if (exception1 != null) {
                    exception1.begin(TextDefaults.empty);
                }

                // The listener is read again before end, so each call has its own null check; both
                // calls receive the empty text default.
                StateListener exception2 = callback.listener;
                if (exception2 != null) {
                    exception2.end(TextDefaults.empty);
                }

                return;

            case 1:
                ComposerMutex mutex = (ComposerMutex) payload;
                EditState mutatorTransaction = mutex.editState;
                UndoBehavior priority = UndoBehavior.MergeIfPossible;

                boolean overwrite = true;
                // This is the same reset as ActionHandler's false-state branch, but without
                // stopping input or finishing: history and composition are cleared and applied,
                // then committed with overwrite on and MergeIfPossible undo.
                mutatorTransaction.buffer.history().clear();
                EditBuffer op = mutatorTransaction.buffer;
                op.composition = null;
                mutex.apply(op);

                EditState.commit(mutatorTransaction, overwrite, priority);
                return;

            default:
                Task operation = (Task) payload;
                operation.cancel(null);
        }
    }
}
