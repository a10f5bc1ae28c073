/*
 * A one-thread scheduled executor that passes every task failure, including failures held inside
 * futures, to the owning queue's panic. close shuts the executor down and waits for it to finish.
 */
package async.queue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 内部线程池 */
public final class WorkerThreadPool extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public final AsyncWorker queue;

    public WorkerThreadPool(AsyncWorker queue, WorkerThreadFactory threadFactory) {
        super(1, threadFactory);
        this.queue = queue;
    }

    /**
     * The error argument only covers exceptions thrown straight out of run. Tasks given to
     * schedule or submit are wrapped in futures that keep their exception, so a finished future is
     * read with get to recover the cause.
     */
    public void afterExecute(Runnable runnable, Throwable error) {
        super.afterExecute(runnable, error);
        if (error == null && runnable instanceof Future future) {
            try {
                // The isDone check means get never blocks the worker on a task that is still
                // pending, and a cancelled task is not treated as a failure.
                if (future.isDone()) future.get();
            } catch (CancellationException exception) {
            } catch (ExecutionException executionException) {
                error = executionException.getCause();
            } catch (InterruptedException interruptedException) {
                // 重设中断标记
                Thread.currentThread().interrupt();
            }
        }
        if (error != null) {
            this.queue.owner.panic(error);
        }
    }

    public void close() {
        // 空指令，不关闭共享通用池
        if ((Object) this == ForkJoinPool.commonPool()) return;
        // 检查是否已关闭
        if (isTerminated()) return;
        // 关闭后等待完成
        shutdown();
        var interrupted = false;
        // Waits in day-long chunks until termination. The first interrupt triggers shutdownNow and
        // later interrupts are only absorbed, and the flag is set again after the loop so the
        // caller still sees it.
        while (true) {
            try {
                var terminated = awaitTermination(1L, TimeUnit.DAYS);
                if (terminated) break;
            } catch (InterruptedException ex) {
                // 强制中断
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        // 重新中断
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
