/*
 * A TaskGate with no state, used through the shared NO_OP instance.
 */
package async.queue;

public final class NoOpTaskGate implements TaskGate {
    public static final NoOpTaskGate NO_OP = new NoOpTaskGate();
}
