package app.core;

import java.io.File;
import kotlin.io.FilesKt;

/** File and number helpers of the app under this name. */
public class ErrorPanel {
    protected ErrorPanel() {
    }

    /** value.toString(radix) (radix first, as called). */
    public static String toRadixString(int radix, long value) {
        return Long.toString(value, CharUtils.checkRadix(radix));
    }

    /** Deletes the file or directory tree at path (File.deleteRecursively()). */
    public static boolean deleteRecursively(String path) {
        return FilesKt.deleteRecursively(new File(path));
    }

    /** The tinted card background, see StyleHelpers.tintedBackground. */
    public static androidx.compose.ui.Modifier tintedBackground(androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, long color, float alpha, float fade, float borderAlpha, int mask) {
        return StyleHelpers.tintedBackground(modifier, shape, color, alpha, fade, borderAlpha, mask);
    }

    /** FilePath.delete: deletes the tree at path (= deleteRecursively). */
    public static boolean deletePath(String path) {
        return deleteRecursively(path);
    }

    /**
     * Box(modifier, contentAlignment, content) (ChipStyles.StatusSwatch): propagateMinConstraints
     * is pruned by R8, the changed and default bits keep Box's four positions.
     */
    public static void render(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, contentAlignment, false, content, composer, changed, defaults);
    }

    /** The home-screen widget's views for widgetId (QuizWidgetViews.build, the one builder). */
    public static android.widget.RemoteViews createRemoteViews(android.content.Context context, Integer widgetId) {
        return QuizWidgetViews.build(context, widgetId);
    }

    /** createRemoteViews under the name QuizWidgetReceiver calls it by. */
    public static android.widget.RemoteViews widgetViews(android.content.Context context, Integer widgetId) {
        return createRemoteViews(context, widgetId);
    }

    /** createRemoteViews under the name SettingsUpdater calls it by. */
    public static android.widget.RemoteViews buildWidgetViews(android.content.Context context, Integer widgetId) {
        return createRemoteViews(context, widgetId);
    }

    /** createRemoteViews under the name QuizWidgetState calls it by. */
    public static android.widget.RemoteViews remoteViews(android.content.Context context, Integer widgetId) {
        return createRemoteViews(context, widgetId);
    }

    /** The quiz cards' glass background (QuizComposables): the same tinted card background, see tintedBackground. */
    public static androidx.compose.ui.Modifier glassBackground(androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, long color, float alpha, float fade, float borderAlpha, int mask) {
        return tintedBackground(modifier, shape, color, alpha, fade, borderAlpha, mask);
    }

    /** Box(modifier, contentAlignment, content) under the name QuizComposables calls it by, see render. */
    public static void show(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        render(modifier, contentAlignment, content, composer, changed, defaults);
    }

    /** A titled settings card (SpeechDialogContent's sections), see SpeechSectionsKt.SettingsSection. */
    public static void section(String title, androidx.compose.ui.Modifier modifier, String subtitle,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SpeechSectionsKt.SettingsSection(title, modifier, subtitle, content, composer, changed, defaults);
    }

    /** The search dialog's scope tabs (ScreenLambda case 2): the same option-card row, see optionCards. */
    public static void tabRow(java.util.List labels, java.util.List descriptions, java.util.List colors,
            java.util.List enabled, int selectedIndex, float minHeight, kotlin.jvm.functions.Function1 onSelect,
            androidx.compose.runtime.Composer composer, int changed) {
        optionCards(labels, descriptions, colors, enabled, selectedIndex, (int) minHeight, onSelect, composer, changed);
    }

    /** A row of option cards (SettingsCardContent), see SpeechSectionsKt.OptionCards. */
    public static void optionCards(java.util.List labels, java.util.List descriptions, java.util.List colors,
            java.util.List enabled, int selectedIndex, int minHeight, kotlin.jvm.functions.Function1 onSelect,
            androidx.compose.runtime.Composer composer, int changed) {
        SpeechSectionsKt.OptionCards(labels, descriptions, colors, enabled, selectedIndex, minHeight, onSelect,
                composer, changed);
    }

    /**
     * The chapter chip's backdrop (ChapterComposablesKt.ChipButton): background(color at alpha, shape).
     * The two zeros and the mask are Color.copy's unused red/green/blue defaults. GUESS: a tint, not a shadow.
     */
    public static androidx.compose.ui.Modifier withShadow(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            long color, float alpha, float unused1, float unused2, int mask) {
        return ChipBackground.tinted(modifier, shape, color, alpha);
    }
}
