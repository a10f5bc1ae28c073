/*
 * A TaskGate whose semaphore starts with zero permits, so acquires block until a release, plus a
 * counter.
 */
package async.queue;

import java.util.concurrent.Semaphore;

public final class SemaphoreTaskGate implements TaskGate {
    public final Semaphore semaphore;
    public int count;

    public SemaphoreTaskGate() {
        this.semaphore = new Semaphore(0);
    }
}
