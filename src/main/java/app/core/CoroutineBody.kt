package app.core

/** A coroutine body callable as a two-argument function (scope, continuation), like a compiled suspend lambda. */
interface CoroutineBody : Function2<Any?, Any?, Any?>
