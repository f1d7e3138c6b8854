package app.core

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Column's measure policy under the type name the lowered Java bodies declare; everything is
 * the wrapped policy's (equal when the wrapped policies are equal, so the node setter skips it).
 */
class ColumnPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy, ColumnMeasurePolicy {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}

/** A Box's measure policy under the type name the lowered Java bodies declare; as [ColumnPolicy]. */
class BoxPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is BoxPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
