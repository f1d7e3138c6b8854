package app.core

import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * Compose's ParentDataModifierNode under the name Java nodes implement (SemanticsModifierNode):
 * modifyLayout is modifyParentData over the app's DensityConverter.
 */
interface NodeDataModifier : ParentDataModifierNode {
    fun modifyLayout(density: DensityConverter, parentData: Any?): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? = modifyLayout(toDensityConverter(), parentData)
}
