package app.core;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/**
 * Compose text's BoringLayoutFactory33.isBoring (private to Compose): the API 33 BoringLayout.isBoring
 * with the direction heuristic and fallback line spacing.
 */
public final class BoringMetrics {
    private BoringMetrics() {
    }

    public static BoringLayout.Metrics measure(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }
}
