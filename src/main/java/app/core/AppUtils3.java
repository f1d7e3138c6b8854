package app.core;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

/** Library helpers under the app name AppUtils3, each delegating to the real API. */
public final class AppUtils3 {
    private AppUtils3() {
    }

    /** Kotlin's Collection.toArray() for Java (CollectionToArray.toArray). */
    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    /** Kotlin's Collection.toArray(array) for Java (CollectionToArray.toArray). */
    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /** GUESS composable (DualModeFunction mode 0), see ActionHandler2Joins.BulletText; the flags come first. */
    public static void BulletText(int changed, int index, String title, androidx.compose.runtime.Composer composer, boolean enabled) {
        ActionHandler2Joins.BulletText(title, enabled, index, composer, changed);
    }

    /** SpeechPlayerUiKt.indexLabel's call (DualModeFunction mode 1), see ActionHandler2Joins.IndexLabel. */
    public static void indexLabel(int index, int changed, String title, androidx.compose.runtime.Composer composer, boolean enabled) {
        ActionHandler2Joins.IndexLabel(index, title, enabled, composer, changed);
    }

    /** FullScreenListContent's / StudyCardContent's call, see FullScreenListJoins.highlightKeywords. */
    public static androidx.compose.ui.text.AnnotatedString highlightKeywords(String text, java.util.List keywords, androidx.compose.runtime.Composer composer, int changed) {
        return FullScreenListJoins.highlightKeywords(text, keywords, composer, changed);
    }

    /** StudyCardContent's call, see StudyCardJoins.AiGenerateLabel. */
    public static void AiGenerateLabel(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        StudyCardJoins.AiGenerateLabel(modifier, composer, changed);
    }

    /** StudyCardContent's call, see StudyCardJoins.EmptyStatePreview. */
    public static void EmptyStatePreview(int changed, androidx.compose.runtime.Composer composer) {
        StudyCardJoins.EmptyStatePreview(composer, changed);
    }

    /** FullScreenListContent's call, see FullScreenListJoins.listHeader. */
    public static void listHeader(String title, androidx.compose.runtime.Composer composer, int changed) {
        FullScreenListJoins.listHeader(title, composer, changed);
    }
}
