package app.core;

import java.nio.charset.Charset;

/** kotlin.text.Charsets.UTF_8 under DocumentExtractor's minified name. */
public final class a10 {
    public static final Charset a = TextCharsets.DEFAULT;
}
