package app.core;

/** The Android API level (Build.VERSION.SDK_INT) that kotlin's platform choice reads. */
public final class BuildInfo {
    public static final Integer apiLevel = Integer.valueOf(android.os.Build.VERSION.SDK_INT);

    private BuildInfo() {
    }
}
