/*
 * Event loop base that reports the thread fixed at construction as its thread.
 */
package app.core;

public final class ThreadHolder extends EventLoopBase {
    public final Thread thread;

    @Override
    public Thread getThread() {
        return this.thread;
    }

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }
}
