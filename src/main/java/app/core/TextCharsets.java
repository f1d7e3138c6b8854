package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** The stdlib's default charset (Charsets.UTF_8). */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;
}
