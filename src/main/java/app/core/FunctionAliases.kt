package app.core

// Function types with their type arguments fixed, so a Kotlin file can take one under the app name
// it uses by an alias import (e.g. `import app.core.AnyFunction2 as ActionHandler`).

/** A two-argument function; a compiled `suspend R.() -> T` block is one (receiver, continuation). */
typealias AnyFunction2 = Function2<Any?, Any?, Any?>

/** Any value, null included (element type of a set that may hold null). */
typealias NullableAny = Any?
