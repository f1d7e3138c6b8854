package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a link (https:, mailto:) with the app that handles it: an ACTION_VIEW intent from the application context. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppHolder.getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles this link; nothing to open.
        }
    }
}
