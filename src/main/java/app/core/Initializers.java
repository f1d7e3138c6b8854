package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Helpers some callers reach under this name. */
public final class Initializers {
    private Initializers() {
    }

    // ComposeBlock's create-chapter dialog (variants 3 and 4): the confirm label, the book form's "创建",
    // and the name field's label and placeholder (see BookScreenLabels).
    public static final i60 buttonLabel = pa4.k;
    public static final i60 fieldLabel = new i60(-1048411007, BookScreenLabels.chapterName, false);
    public static final i60 fieldPlaceholder = new i60(-1048411008, BookScreenLabels.chapterNamePlaceholder, false);

    /** Kotlin's listOf(vararg). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
