/*
 * Composable body of a full-screen list overlay. It draws a header and a 14-unit spacer, then one
 * row per string in items, with keywords from titles highlighted. With no onSelect and no
 * selectedKey a row is drawn plain. Otherwise the row sits inside a PopupSheet that is open when
 * selectedIndex points at it, with row actions built from the callbacks and the expanded and
 * visible states. Rows are separated by spacing, except after the last one.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import app.core.i60;
import androidx.compose.runtime.Composer;
import app.core.sg1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.text.AnnotatedString;

public final class FullScreenListContent implements Function3 {
    public final List items;
    public final List titles;
    public final Function1 onSelect;
    public final Function2 selectedKey;
    public final MutableState selectedIndex;
    public final MutableState expandedState;
    public final MutableState visibleState;

    public FullScreenListContent(final List items, final List titles, final Function1 onSelect, final Function2 selectedKey, final MutableState selectedIndex, final MutableState expandedState, final MutableState visibleState) {
        this.items = items;
        this.titles = titles;
        this.onSelect = onSelect;
        this.selectedKey = selectedKey;
        this.selectedIndex = selectedIndex;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ColumnScope overlayScope = (ColumnScope)o;
        final Composer composer = (Composer)o2;
        final int n = (int)o3;
        Intrinsics.checkNotNullParameter(overlayScope, "$this$FullScreenListOverlay");
        // Compose's skip check: when the flags show no change (bits 0x11 equal 0x10), the composer
        // may jump to the group end instead of redrawing.
        if (composer.shouldExecute((n & 0x11) != 0x10, n & 0x1)) {
            AppUtils3.listHeader(null, composer, 0);
            final EmptyModifier modifier = EmptyModifier.EMPTY;
            StudyScreenKt.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 14));
            final List list = this.items;
            // The movable group is keyed by the list itself, so a changed list gets its own
            // composition state.
            composer.startMovableGroup(1496531301, list);
            composer.startReplaceGroup(1496532872);
            final Iterator iterator = list.iterator();
            int n2 = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final int n3 = n2 + 1;
                // n2 counts up from 0. A negative value means the int index overflowed, which
                // throwIndexOverflow reports.
                if (n2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final AnnotatedString highlightKeywords = AppUtils3.highlightKeywords((String)next, this.titles, composer, 0);
                // q is the row content showing the highlighted text for index n2, and both
                // branches below draw it.
                final i60 q = sg1.Q(1884047742, new IndexedRowContent(n2, 1, highlightKeywords), composer);
                final Function1 onSelect = this.onSelect;
                final Function2 selectedKey = this.selectedKey;
                if (onSelect == null && selectedKey == null) {
                    composer.startReplaceGroup(671386905);
                    q.d(composer, 6);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(671468125);
                    // b is true only when both callbacks are present. It doubles the size passed
                    // to PopupSheet, e.g. a CoverSize of 40 would become 80.
                    final boolean b = onSelect != null && selectedKey != null;
                    final MutableState selectedIndex = this.selectedIndex;
                    final Integer n6 = (Integer)selectedIndex.getValue();
                    // Only the row whose index equals the current selectedIndex opens; a null
                    // selection keeps every row closed.
                    final boolean b2 = n6 != null && n6 == n2;
                    // The row's SelectIndexAction is remembered and rebuilt only when n2 changes
                    // or nothing is stored yet, so recomposition reuses one instance per row.
                    final boolean e = composer.changed(n2);
                    Object value = composer.rememberedValue();
                    if (e || value == Composer.Companion.getEmpty()) {
                        value = new SelectIndexAction(n2, 1, selectedIndex);
                        composer.updateRememberedValue(value);
                    }
                    final Function1 function1 = (Function1)value;
                    final float coverSize = BookScreensKt.CoverSize;
                    float n7 = coverSize;
                    if (b) {
                        n7 = coverSize * 2.0f;
                    }
                    final ListRowActions rowActions = new ListRowActions(selectedKey, n2, onSelect, this.expandedState, this.visibleState);
                    BookScreensKt.PopupSheet(b2, function1, n7, sg1.Q(-222231741, rowActions, composer), sg1.Q(1867093188, new SlotContent(q), composer), composer, 27648, 0);
                    composer.endReplaceGroup();
                }
                // Spacing follows every row but the last: for three items, rows 0 and 1 get it and
                // row 2 takes the empty group.
                if (n2 != CollectionsKt.getLastIndex(list)) {
                    composer.startReplaceGroup(672523861);
                    MiscUtils.applyBoolean(modifier, 10, composer, false);
                }
                else {
                    composer.startReplaceGroup(624795238);
                    composer.endReplaceGroup();
                }
                n2 = n3;
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
