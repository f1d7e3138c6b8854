package app.core;

import java.util.LinkedHashMap;

/** The content cache DispatchAction case 9 stores loaded content in, by key. */
public final class ReadingSettings {
    public static final LinkedHashMap contentCache = new LinkedHashMap();
}
