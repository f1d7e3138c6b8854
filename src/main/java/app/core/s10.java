package app.core;

import java.util.LinkedHashMap;

/** okhttp's CipherSuite: a the Java name; d every suite made so far by name (SharedHelper.getOrCreateSuite). */
public class s10 {
    public static final LinkedHashMap d = new LinkedHashMap();

    public final String a;

    public s10(final String javaName) {
        this.a = javaName;
    }
}
