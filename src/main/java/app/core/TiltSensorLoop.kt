/*
 * Holds the inputs for one of two modes chosen by the constructor, and the class declares no
 * method that reads them. Mode 0 keeps pointer and pass/fail callbacks, and mode 1 keeps the tilt
 * flag, the offset and the two float outputs.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * `_state` records which constructor was used. The fields belonging to the other mode stay null.
 */
class TiltSensorLoop private constructor(
    private val _state: Int,
    private var tiltXState: MutableState<Boolean>?,
    private var onTilt: MutableState<Offset>?,
    private var tiltXOutput: MutableFloatState?,
    private var tiltYOutput: MutableFloatState?,
    private var inputScope: ((PointerInputChange, Float) -> Unit)?,
    private var passFlow: (() -> Unit)?,
    private var failFlow: (() -> Unit)?,
) {

    /**
     * Mode 0 stores only the three callbacks.
     */
    constructor(
        inputScope: (PointerInputChange, Float) -> Unit,
        passFlow: () -> Unit,
        failFlow: () -> Unit,
    ) : this(0, null, null, null, null, inputScope, passFlow, failFlow)

    /**
     * Mode 1 stores only the four Compose states.
     */
    constructor(
        tiltXState: MutableState<Boolean>,
        onTilt: MutableState<Offset>,
        tiltXOutput: MutableFloatState,
        tiltYOutput: MutableFloatState,
    ) : this(1, tiltXState, onTilt, tiltXOutput, tiltYOutput, null, null, null)

}
