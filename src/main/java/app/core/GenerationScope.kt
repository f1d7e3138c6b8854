package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope question generation runs in, so a round outlives the screen that started it. */
object GenerationScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
