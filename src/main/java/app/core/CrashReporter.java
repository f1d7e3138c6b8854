/*
 * Installs a process-wide uncaught-exception handler at most once and writes crash records as JSON
 * files in a "crash_reports" directory under the app base directory. installCrashHandler puts a
 * ChainedExceptionHandler in place that holds a SwitchLambda and whatever default handler was set
 * before. saveCrashReport builds a record of platform, version, device, OS, masked account,
 * thread, message and stack trace, writes it as <timestamp>.json, then prunes the directory down
 * to 20 reports. Anything thrown while saving is rethrown unchecked through sneakyThrow.
 */
package app.core;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public abstract class CrashReporter {
    /**
     * Set by the first install so later calls return early instead of chaining another handler on
     * top.
     */
    public static volatile boolean installed;
    public static final AppScope scope = StudyScreenKt.scopeOf(NoteUtils.plusContext(FileUtils.newJob(), AppDispatchers.background));

    public static void installCrashHandler() {
        AppContext context = AppContext.INSTANCE;
        if (installed) {
            return;
        } else {
            installed = true;
            SwitchLambda handler = new SwitchLambda(11);
            // The previous default handler is captured and passed into the chain rather than being
            // dropped.
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(handler, defaultHandler));
            return;
        }
    }

    public static void saveCrashReport(String thread, Throwable throwable) {
        try {
            AppContext context = AppContext.INSTANCE;
            FilePath directory = new FilePath(AppContext.baseDirectory(), "crash_reports");
            // If the directory is missing and cannot be created, the report is discarded without
            // any error.
            if (!directory.exists2() && !directory.ensureDirectory()) {
                return;
            } else {
                // The same millisecond value is stored as occurredAt and also becomes the file
                // name.
                long timestamp = System.currentTimeMillis();
                String stored = AppContext.store("server_store_enc").preferences.getString("username", "");
                // A null preference is treated as empty before trimming.
                String currentUser = StringUtils.trim(stored == null ? "" : stored).toString();
                // keep only a masked form of the account name
                if (currentUser.length() == 0) {
                    currentUser = "";
                } else if (currentUser.length() >= 7) {
                    // Names of seven or more characters keep their first three characters, "****"
                    // and StringUtils.lastPart of the name; names of one to six characters become
                    // "***", and an empty name stays empty.
                    currentUser = MiscUtils.concatThreeStrings(StringUtils.take(3, currentUser), "****", StringUtils.lastPart(currentUser));
                } else {
                    currentUser = "***";
                }
                JSONObject record = JsonBuilders.jsonOf("platform", "android")
                    .put("versionName", NoteUtils.getVersionName())
                    .put("versionCode", NoteUtils.getVersionCode())
                    .put("deviceModel", StringUtils.trim(Build.MANUFACTURER + " " + Build.MODEL).toString())
                    .put("osVersion", "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")")
                    .put("account", currentUser)
                    .put("occurredAt", timestamp)
                    .put("thread", StringUtils.take(64, thread));
                String message = throwable.getMessage();
                // getMessage can be null, so toString is used as the fallback text.
                if (message == null) {
                    message = throwable.toString();
                }
                // Thread, message and stack trace are cut to 64, 512 and 8000 characters, which
                // bounds the size of each file.
                record = record.put("message", StringUtils.take(512, message))
                    .put("stackTrace", StringUtils.take(8000, CoroutineUtils.stackTraceToString(throwable)));
                File destination = new File(FileUtils.joinPath(directory.path, timestamp + ".json"));
                byte[] bytes = ByteUtils.toBytes(record.toString());
                // The parent is the crash directory ensured above, so mkdirs here is only a second
                // guard.
                File parent = destination.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                AppUtils2.writeFileBytes(destination, bytes);
                ArrayList<FilePath> files = directory.listFiles();
                ArrayList<FilePath> reportFiles = new ArrayList<>();
                // Only non-directory entries ending in ".json" count toward the limit.
                for (FilePath file : files) {
                    if (!file.isDirectory2() && ByteUtils.endsWith(file.normalize(), ".json")) {
                        reportFiles.add(file);
                    }
                }
                // keep at most 20 reports
                if (reportFiles.size() > 20) {
                    // After sorting with SwitchComparator(8), the first size-20 entries are
                    // deleted; for example, 23 reports means 3 are deleted.
                    Iterator iterator = CollectionJoins.take(CollectionJoins.sortedWith(reportFiles, new SwitchComparator(8)), reportFiles.size() - 20).iterator();
                    while (iterator.hasNext()) {
                        ((FilePath) iterator.next()).delete();
                    }
                }
            }
        } catch (Throwable e) {
            // The generic cast lets a checked throwable escape without wrapping, and the
            // RuntimeException return type lets the call be written as a throw.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
