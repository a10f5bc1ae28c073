/*
 * Owns the one worker thread and the single-thread scheduled pool that runs on it. The thread is
 * built up front around a WorkerThreadFactory, that same factory then hands the pool this thread,
 * and uncaught errors go to the owner's panic.
 */
package async.queue;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** 内部 Firestore 线程 */
public final class AsyncWorker implements Executor {
    public final Thread thread;
    public final AsyncQueue owner;
    public final WorkerThreadPool executor;

    public AsyncWorker(AsyncQueue queue) {
        this.owner = queue;
        var factory = new WorkerThreadFactory(this);
        var fty = Executors.defaultThreadFactory();
        this.thread = fty.newThread(factory);
        this.thread.setName("FirestoreWorker");
        this.thread.setDaemon(true);
        this.thread.setUncaughtExceptionHandler(new WorkerExceptionHandler(this));
        this.executor = new WorkerThreadPool(this, factory);
        this.executor.setKeepAliveTime(3L, TimeUnit.SECONDS);
    }

    /**
     * synchronized shares the lock that AsyncQueue.schedule holds.
     */
    public synchronized void execute(Runnable command) {
        this.executor.execute(command);
    }
}
