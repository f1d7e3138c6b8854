package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The stdlib's empty list (emptyList()). */
public final class ImmutableEmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
