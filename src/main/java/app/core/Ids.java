package app.core;

import java.util.UUID;

/** New ids for chapters, books, jobs and requests. */
public final class Ids {
    private Ids() {
    }

    /** A random UUID string. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The ProduceID of AIGC metadata: a random UUID string. */
    public static String newProduceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The restart call of foundation's LazyList (TextFieldLayout), with the two arguments R8 dropped as
     * constants put back: reverseLayout false and beyondBoundsItemCount 0. The flag words keep the real
     * layout, so they pass straight through.
     */
    public static void renderTextField(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean isVertical,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Vertical verticalAlignment,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        androidx.compose.foundation.lazy.LazyListKt.LazyList(modifier, state, contentPadding, false, isVertical,
                flingBehavior, userScrollEnabled, overscrollEffect, 0, horizontalAlignment, verticalArrangement,
                verticalAlignment, horizontalArrangement, content, composer, changed, changed1, defaults);
    }
}
