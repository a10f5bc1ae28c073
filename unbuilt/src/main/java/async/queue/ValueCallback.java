/*
 * Callback that receives one value of any type and returns nothing.
 */
package async.queue;

/** 带值回调 */
public interface ValueCallback {

    void accept(Object value);
}
