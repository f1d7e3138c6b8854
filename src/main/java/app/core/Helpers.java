package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class Helpers {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyKeyHash(int group, Composer composer, int slot, Function2 block) {
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** Kotlin's Result throwOnFailure. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Kotlin's Result createFailure. */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** prefix + count + suffix. */
    public static String messageWithCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** The Boolean held by state (a busy/shown flag). */
    public static boolean isSet(androidx.compose.runtime.MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The Boolean held by state. */
    public static boolean flagOf(androidx.compose.runtime.MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement) { content } with the other
     * parameters at their defaults (item alignment Top, no item or line limit).
     */
    public static void flowRow(Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Vertical itemAlignment,
            int maxItemsInEachRow, int maxLines, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier == null ? Modifier.Companion : modifier, horizontalArrangement,
                verticalArrangement, itemAlignment == null ? androidx.compose.ui.Alignment.Companion.getTop() : itemAlignment,
                Integer.MAX_VALUE, Integer.MAX_VALUE, content, composer, 0, 0);
    }

    /** label + separator + text (ReaderTermsPanel's labelled term). */
    public static String joinLabel(String label, String separator, String text) {
        return label + separator + text;
    }

    /** The three strings joined (ReaderTermsPanel's "term_<bookId>_" prefix). */
    public static String join3(String first, String second, String third) {
        return first + second + third;
    }
}
