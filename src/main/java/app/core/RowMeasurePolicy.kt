package app.core

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Row's measure policy under the type name the lowered Java bodies declare; everything is the
 * wrapped policy's (equal when the wrapped policies are equal), as ColumnPolicy.
 */
class RowMeasurePolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy, RowPolicy, RowLayoutPolicy {
    override fun equals(other: Any?): Boolean = other is RowMeasurePolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
