package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The minified Compose snapshot state (SnapshotMutableStateImpl) under the name app Java declares it
 * by (ExpiringCache, PainterState, Points.counter): a MutableState backed by a real mutableStateOf,
 * so reads and writes go through the snapshot system.
 */
class el2<T>(value: T) : MutableState<T> by mutableStateOf(value)
