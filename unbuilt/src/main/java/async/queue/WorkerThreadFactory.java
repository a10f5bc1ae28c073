/*
 * Acts as both the body of the single worker thread and the factory the pool asks for threads.
 * newThread stores the pool's runnable, opens the latch and returns the prebuilt thread, and run
 * waits on that latch before running the stored runnable.
 */
package async.queue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

import ie.Assert;

/** 内部线程工厂 */
public final class WorkerThreadFactory implements Runnable, ThreadFactory {
    public final CountDownLatch ready;
    public final AsyncWorker queue;
    public Runnable task;

    public WorkerThreadFactory(AsyncWorker queue) {
        this.queue = queue;
        this.ready = new CountDownLatch(1);
    }

    public Thread newThread(Runnable task) {
        // A second request fails here, so the pool gets no thread but this one.
        Assert.hardAssert(this.task == null, "Only one thread may be created in an AsyncQueue.");
        this.task = task;
        ready.countDown();
        return queue.thread;
    }

    public void run() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        task.run();
    }
}
