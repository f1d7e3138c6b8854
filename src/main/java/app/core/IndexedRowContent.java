package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GUESS (written from FullScreenListContent, the only caller: new IndexedRowContent(index, 1, text)
 * wrapped by sg1.Q): the content of one list row, see FullScreenListJoins.IndexedRow. kind 1 is the only kind.
 */
public final class IndexedRowContent implements Function2 {
    public final int index;
    public final int kind;
    public final AnnotatedString text;

    public IndexedRowContent(int index, int kind, AnnotatedString text) {
        this.index = index;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            FullScreenListJoins.IndexedRow(index, text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
