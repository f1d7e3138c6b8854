package app.core;

import androidx.compose.runtime.Composer;

/** The knowledge-point chip under its Kotlin facade name; see QuizComposables.KnowledgePointLabel. */
public final class KnowledgePointLabelKt {
    public static void KnowledgePointLabel(int count, Composer composer, int changed) {
        QuizComposables.KnowledgePointLabel(count, composer, changed);
    }
}
