/*
 * Runs work on one background thread owned by AsyncWorker. enqueue submits a wrapped runnable for
 * immediate execution, and schedule puts a DelayedTask on the worker's scheduled pool and keeps it
 * in tasks. panic shuts that pool down and posts the reason to the main looper, and
 * verifyOnQueueThread checks that the caller is on the worker thread.
 */
package async.queue;

import app.task.DelayedTask;
import app.task.TaskRunnable;

import android.os.Handler;
import android.os.Looper;

import d9.PriorityRunnable;

import app.compat.AbstractDecoder;

import ie.Assert;

import j7.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** 异步队列 */
public final class AsyncQueue {
    public final AsyncWorker executor;
    public final ArrayList tasks;
    public final ArrayList timerIds = new ArrayList<>();

    public AsyncQueue() {
        this.tasks = new ArrayList<>();
        this.executor = new AsyncWorker(this);
    }

    public DelayedTask schedule(TimerId timer, long delay, Runnable action) {
        // A timer listed in timerIds runs at once, so a delay of 5000 for such a timer becomes 0.
        if (timerIds.contains(timer)) {
            delay = 0L;
        }
        System.currentTimeMillis();
        var delayed = new DelayedTask(6, this, action);
        var worker = executor;
        var runnable = new TaskRunnable(14, delayed);
        ScheduledFuture scheduledWorker;
        // This takes the same lock as AsyncWorker.execute, so scheduling and immediate submissions
        // reach the pool one at a time.
        synchronized (worker) {
            scheduledWorker = worker.executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
        delayed.future = scheduledWorker;
        tasks.add(delayed);
        return delayed;
    }

    public void enqueue(Runnable runnable) {
        var priorityRunnable = new PriorityRunnable(1, runnable);
        var queue = executor;
        queue.getClass();
        var taskCompletionSource = new TaskCompletionSource();
        try {
            queue.execute(new androidx.room.f_2(6, taskCompletionSource, priorityRunnable));
        } catch (RejectedExecutionException rejectedExecutionException) {
            var string = AsyncQueue.class.getSimpleName();
            AbstractDecoder.logFirestore(2, string, "Refused to enqueue task after panic");
        }
    }

    public void panic(Throwable reason) {
        // shutdownNow stops the worker and discards queued tasks before the reason goes to the
        // main thread.
        executor.executor.shutdownNow();
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(13, reason));
    }

    public void verifyOnQueueThread() {
        Thread currentThread = Thread.currentThread();
        // Identity check against the single worker thread; any other thread goes to hardFail with
        // both threads' names and ids.
        if (this.executor.thread == currentThread) {
            return;
        }
        Assert.hardFail(
                "We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d",
                new Object[] {
                        this.executor.thread.getName(),
                        this.executor.thread.getId(),
                        currentThread.getName(),
                        currentThread.getId(),
                });
        throw null;
    }
}
