/*
 * Supplies a node visitor whose behavior is chosen by switchId, with one ProgressFlag shared
 * across all calls.
 */
package app.core

class TraversalCallback(
    private val state: ProgressFlag,
    private val switchId: Int,
) : (Any?) -> Any? {

    /**
     * Selects branch 1; the event and node arguments are not stored.
     */
    constructor(event: DropEvent, node: DragAndDropNode, state: ProgressFlag) : this(state, 1)

    override fun invoke(p1: Any?): Any? = when (switchId) {
        // Case 0 returns true for as long as the shared flag is still false.
        0 -> {
            val node = p1 as FactoryProvider
            if (!state.value) {
                state.value = (node as ScrollableContainerNode).u
            }
            !state.value
        }

        1 -> {
            val node = p1 as DragAndDropNode
            if (!node.s) {
                TraversalResult.SkipSubtreeAndContinueTraversal
            } else {
                if (node.w != null) {
                    Preconditions.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                node.w = null
                state.value = state.value
                TraversalResult.ContinueTraversal
            }
        }

        else -> {
            // Any other switch value clears the flag and cancels the traversal at the first
            // blocking node.
            if ((p1 as TraversalNodeLike).blocking) {
                state.value = false
                TraversalResult.CancelTraversal
            } else {
                TraversalResult.ContinueTraversal
            }
        }
    }
}
