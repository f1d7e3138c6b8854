package app.core

/** A mutable Int box shared with a lambda (Ref.IntRef under the name the code uses). */
class Counter2(@JvmField var value: Int)
