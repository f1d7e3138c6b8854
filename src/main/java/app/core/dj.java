package app.core;

/** okio's Watchdog thread (named; SharedHelper.scheduleTimeout starts it as a daemon). */
public class dj extends Thread {
    public dj(final String name) {
        super(name);
    }
}
