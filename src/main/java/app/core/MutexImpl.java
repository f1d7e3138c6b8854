package app.core;

import android.app.Application;

/** The running Application under this name (AppHolder.getApplication()). */
public final class MutexImpl {
    private MutexImpl() {
    }

    public static Application getApplication() {
        return AppHolder.getApplication();
    }
}
