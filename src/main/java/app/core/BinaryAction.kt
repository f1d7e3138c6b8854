package app.core

/** A two-argument callback (the minified Function2 app Java implements and calls as invoke(a, b)). */
interface BinaryAction : Function2<Any?, Any?, Any?>
