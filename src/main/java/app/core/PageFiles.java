package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * PageImageRenderer reads PageFiles.entries into a local it never uses (an R8 leftover of a static
 * read); what the set held is not in the first commit, so it stands here empty.
 */
public final class PageFiles {
    public static final Set entries = SetsKt.emptySet();

    private PageFiles() {
    }
}
