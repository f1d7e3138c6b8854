/*
 * Registers a lifecycle callback with one activity. Kotlin null checks come first and throw,
 * naming the parameter, if either argument is null.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityLifecycleUtil {
    /**
     * 为 activity 注册 ActivityLifecycleCallbacks
     */
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        activity.registerActivityLifecycleCallbacks(callback);
    }
}
