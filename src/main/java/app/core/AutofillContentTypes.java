/*
 * Turns a Compose autofill ContentType into the Android hint strings it carries, kept in their
 * original order by a LinkedHashSet.
 */
package app.core;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.autofill.ContentType_androidKt;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Reads Compose's autofill hints of a ContentType (ContentType_androidKt.getContentHints). */
public final class AutofillContentTypes {
    private AutofillContentTypes() {
    }

    public static Set<String> hintsOf(ContentType contentType) {
        return new LinkedHashSet<>(Arrays.asList(ContentType_androidKt.getContentHints(contentType)));
    }
}
