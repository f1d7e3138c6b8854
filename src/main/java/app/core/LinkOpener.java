package app.core;

import android.content.Intent;
import android.net.Uri;

/** Opens a link (https:, mailto:) with the app that handles it: an ACTION_VIEW intent from the application context. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.getApplication().startActivity(intent);
    }
}
