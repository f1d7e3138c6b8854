package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Charsets the code names: both are UTF-8 (Kotlin's default charset). */
public final class AppCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;

    private AppCharsets() {
    }
}
