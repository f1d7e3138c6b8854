/*
 * Thin wrappers over Android calls that exist only from API 33 on: package info with empty flags,
 * a typed Bundle lookup for ActivityResult, an accessibility node's unique id and text
 * selectability, and back-callback registration on a view's dispatcher. Callers must guard them by
 * SDK level.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    public static PackageInfo getAppPackageInfo(PackageManager pm, Context ctx) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(ctx.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static Object getParcelableCompat(String key, Bundle param) {
        return param.getParcelable(key, androidx.activity.result.ActivityResult.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo ani) {
        return ani.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo ani) {
        return ani.isTextSelectable();
    }

    /**
     * A null callback or a view without a dispatcher makes this a no-op; PRIORITY_OVERLAY lets the
     * callback run ahead of default-priority ones.
     */
    public static final void registerBackCallback(android.view.View activity, android.window.OnBackInvokedCallback callback) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = activity.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
            }
        }
    }

    /**
     * Needs the same callback object that was registered; a null callback or a missing dispatcher
     * does nothing.
     */
    public static final void unregisterBackCallback(android.view.View layout2, android.window.OnBackInvokedCallback cb) {
        if (cb != null) {
            OnBackInvokedDispatcher dispatcher = layout2.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(cb);
            }
        }
    }
}
