/*
 * Passes each bindLayout draw scope straight to the handler function, so handler must be assigned
 * before the first call.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.functions.Function1;

public final class ActionListener extends BaseItem implements MeasureObserver {
    public Function1 handler;

    @Override
    public final void bindLayout(ContentDrawScope contentCanvas) {
        this.handler.invoke(contentCanvas);
    }
}
