package app.core;

import kotlinx.serialization.json.internal.StringOpsKt;

/** kotlinx.serialization.json's printQuoted: appends value as a quoted, escaped JSON string. */
public final class JsonQuoting {
    private JsonQuoting() {
    }

    public static void appendQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
