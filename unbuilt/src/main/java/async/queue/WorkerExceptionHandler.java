/*
 * Forwards any exception that escapes the worker thread to the owning AsyncQueue's panic, which
 * stops the pool.
 */
package async.queue;

public final class WorkerExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final AsyncWorker queue;

    public WorkerExceptionHandler(AsyncWorker queue) {
        this.queue = queue;
    }

    public void uncaughtException(Thread thread, Throwable error) {
        queue.owner.panic(error);
    }
}
