/*
 * IDs for timers given to AsyncQueue.schedule; listing one in its timerIds makes that timer run
 * with no delay.
 */
package async.queue;

/**
 * 使用 {@link AsyncQueue} 调度的异步计划任务的唯一 ID。
 */
public enum TimerId {
    ALL,
    LISTEN_STREAM_IDLE,
    LISTEN_STREAM_CONNECTION_BACKOFF,
    WRITE_STREAM_IDLE,
    WRITE_STREAM_CONNECTION_BACKOFF,
    HEALTH_CHECK_TIMEOUT,
    ONLINE_STATE_TIMEOUT,
    GARBAGE_COLLECTION,
    RETRY_TRANSACTION,
    CONNECTIVITY_ATTEMPT_TIMER,
    INDEX_BACKFILL
}
