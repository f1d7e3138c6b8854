package app.core;

import androidx.compose.runtime.Composer;

/**
 * The composable ChapterActionLambda2's default kind restarts with its int. No caller builds that
 * kind; GUESS: the knowledge-point label the other restart kinds call.
 */
public final class IndexedLabelKt {
    public static void IndexedLabel(int count, Composer composer, int changed) {
        KnowledgePointLabelKt.KnowledgePointLabel(count, composer, changed);
    }
}
