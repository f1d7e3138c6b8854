@file:JvmName("StudyScreenKt")
@file:JvmMultifileClass

package app.core

/** kotlin.lazy(initializer) under the name the copies call, as the app's SynchronizedLazy. */
fun lazyInitializer(initializer: Action): SynchronizedLazy = SynchronizedLazy(initializer)
