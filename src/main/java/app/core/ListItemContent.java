/*
 * Renders one row of a reorderable chapter list. For a given index, it reads the chapter id from
 * itemsState, finds the first Chapter in items with that id, and computes three flags: whether the
 * chapter has a source, whether it lies in the subtree of the selected id, and whether its id is
 * in keys. It wraps a ChapterItemContent with these values in reorderableItem keyed by the id. A
 * row whose id matches no chapter emits nothing.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListItemContent implements ListItemRenderer {
    public final CoroutineScope scope;
    public final MutableState selectedState;
    public final Set keys;
    public final boolean multiSelect;
    public final MutableState expandedState;
    public final boolean enabled;
    public final List items;
    public final Map map;
    public final Function1 onSelected;
    public final MutableState itemsState;
    public final Function1 onClick;
    public final sh.calvin.reorderable.ReorderableLazyListState lazyState;
    public final String title;
    public final Function2 callback;
    public final Function1 onLongClick;

    public ListItemContent(String str, List list, Map map, Set set, Function1 function1, Function1 function12, Function1 function13, Function2 suspendFunction2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, sh.calvin.reorderable.ReorderableLazyListState configHolder2, boolean z, boolean z2) {
        this.items = list;
        this.keys = set;
        this.lazyState = configHolder2;
        this.itemsState = mutableState;
        this.selectedState = mutableState2;
        this.map = map;
        this.enabled = z;
        this.callback = suspendFunction2;
        this.onClick = function1;
        this.onLongClick = function12;
        this.multiSelect = z2;
        this.scope = coroutineScope;
        this.onSelected = function13;
        this.title = str;
        this.expandedState = mutableState3;
    }

    @Override // app.core.ListItemRenderer
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope aVar = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int iIntValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Integer) obj4).intValue();
        Intrinsics.checkNotNullParameter(aVar, "$this$items");
        // When the caller has not supplied change bits, they are computed here: 4 or 2 for the
        // item scope and 32 or 16 for the index, marking changed or unchanged.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(aVar) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // The row is skipped only when the masked bits equal 146, meaning both the scope and the
        // index are reported unchanged and no forcing bit is set.
        if (composer.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
            // The index must be within the itemsState list, or get throws.
            String str = (String) ((List) this.itemsState.getValue()).get(iIntValue);
            List list = this.items;
            // Linear scan of items, where the first chapter whose id equals the row id wins. This
            // runs again on each recomposition of the row.
            Iterator it = list.iterator();
            Object next = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                if (Intrinsics.areEqual(((Chapter) next2).id, str)) {
                    next = next2;
                    break;
                }
            }
            Chapter chapter = (Chapter) next;
            if (chapter != null) {
                boolean z = chapter.source != null;
                MutableState mutableState = this.selectedState;
                boolean inSubtree = false;
                // A null selection means the row is never marked as in the subtree. Otherwise the
                // whole subtree id set is collected again for each row.
                if (((String) mutableState.getValue()) != null) {
                    String str2 = (String) mutableState.getValue();
                    Intrinsics.checkNotNull(str2);
                    if (ChapterComposablesKt.collectSubtreeIds(str2, list, this.map).contains(str)) {
                        inSubtree = true;
                    }
                }
                boolean zContains = this.keys.contains(str);
                ChapterItemContent chapterItemContent = new ChapterItemContent(aVar, inSubtree, z, zContains, this.enabled, this.callback, str, this.onClick, chapter, this.onLongClick, this.multiSelect, this.itemsState, this.scope, this.onSelected, this.title, mutableState, this.expandedState);
                // The lambda is remembered under a fixed key, so the same composable instance is
                // kept across recompositions of the row.
                ComposableLambda composableLambdaI0 = Intrinsics.rememberComposableLambda(269879365, chapterItemContent, composer);
                // The row id is the reorder key, so ids in itemsState must be unique. Only the
                // scope bits (mask 14) of the incoming flags are passed on, together with a
                // constant.
                Toaster2.reorderableItem(aVar, this.lazyState, str, null, false, null, composableLambdaI0, composer, (iIntValue2 & 14) | 1572864);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
