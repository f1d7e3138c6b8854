package app.core;

import kotlin.jvm.functions.Function4;

/**
 * A lazy list's item content, LazyListScope.items' itemContent: (LazyItemScope, index, composer,
 * changed), with the body under the name renderItem.
 */
public interface ListItemRenderer extends Function4<Object, Object, Object, Object, Object> {
    Object renderItem(Object scope, Object index, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object index, Object composer, Object changed) {
        return renderItem(scope, index, composer, changed);
    }
}
