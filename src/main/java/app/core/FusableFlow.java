package app.core;

import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines StateFlow (what FusableFlowWrapper, a ReadonlyStateFlow copy, is). */
public interface FusableFlow extends StateFlow {
}
