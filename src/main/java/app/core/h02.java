package app.core;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;

/** MeasureResult under its minified member names: a = alignmentLines, b = placeChildren, d = width. */
public interface h02 extends MeasureResult {
    Map a();

    void b();

    int d();

    @Override
    default Map getAlignmentLines() {
        return a();
    }

    @Override
    default void placeChildren() {
        b();
    }

    @Override
    default int getWidth() {
        return d();
    }
}
