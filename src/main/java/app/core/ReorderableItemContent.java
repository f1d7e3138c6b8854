package app.core;

import kotlin.jvm.functions.Function4;

/**
 * A four-argument composable body (the minified Function4 lambda interface), e.g. the content of
 * Reorderable's ReorderableItem(state, key) { isDragging -> }: (item scope, isDragging, composer,
 * changed). Implementers name their body differently (invoke, renderItem, applyDrag); each
 * implementer overrides exactly one of the three, and the other two reach it through these defaults.
 */
public interface ReorderableItemContent extends Function4<Object, Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return renderItem(first, second, third, fourth);
    }

    default Object renderItem(Object first, Object second, Object third, Object fourth) {
        return applyDrag(first, second, third, fourth);
    }

    default Object applyDrag(Object first, Object second, Object third, Object fourth) {
        return invoke(first, second, third, fourth);
    }
}
