package app.core;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The result of measuring a layout (MeasurePolicy.measure): Compose's MeasureResult. Copies name its members
 * either the real way (getAlignmentLines, placeChildren, getRulers) or getValues, notifyLayout, getCallback;
 * each pair forwards to the other, so an implementer overrides one name of each pair.
 */
public interface LayoutInfo extends MeasureResult {
    default Map getValues() {
        return getAlignmentLines();
    }

    @Override
    default Map getAlignmentLines() {
        return getValues();
    }

    default void notifyLayout() {
        placeChildren();
    }

    @Override
    default void placeChildren() {
        notifyLayout();
    }

    default Function1 getCallback() {
        return getRulers();
    }

    @Override
    default Function1 getRulers() {
        return getCallback();
    }
}
