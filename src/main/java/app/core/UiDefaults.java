package app.core;

import androidx.compose.ui.Alignment;
import org.json.JSONObject;

/** Defaults some callers read under this name. */
public final class UiDefaults {
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    private UiDefaults() {
    }

    /** The ai_meta of freshly written quiz content (SqlCacheManager.buildAigcMetadata). */
    public static JSONObject newMeta() {
        return SqlCacheManager.buildAigcMetadata();
    }
}
