package app.core;

import androidx.compose.runtime.Composer;

public abstract class DefaultSpecs {
    /** rememberLazyListState(i, 0): the list state ChapterComposablesKt scrolls. */
    public static final androidx.compose.foundation.lazy.LazyListState rememberSpec(int i, Composer composer, int i2) {
        return androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(i, 0, composer, 0, i2);
    }

    /** ButtonDefaults.ContentPadding, see ButtonStyles.contentPadding. */
    public static final androidx.compose.foundation.layout.PaddingValues PADDING = ButtonStyles.contentPadding;

    /** ButtonDefaults.buttonColors() of the scheme, see AppButtonColors. */
    public static AppButtonColors buttonColors(AppColorScheme scheme) {
        return AppButtonColors.of(scheme);
    }
}
