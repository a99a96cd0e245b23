/*
 * A Runnable whose run method does nothing, so running it has no effect.
 */
package app.core;

public class Worker implements Runnable {
    @Override
    public void run() {
    }
}
