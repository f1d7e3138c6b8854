package app.core

/** start..end as a ClosedFloatingPointRange (a slider's value range), see Float.rangeTo. */
class FloatInterval(start: Float, end: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(end)
