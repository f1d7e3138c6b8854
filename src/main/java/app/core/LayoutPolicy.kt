package app.core

import androidx.compose.ui.layout.MeasurePolicy

/**
 * A Box measure policy under the type name SpeechDialogContent declares (BoxLayout.rememberPolicy):
 * measures as [policy]; two wrappers of equal policies are equal, so the node keeps its policy.
 */
class LayoutPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is LayoutPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
