package app.core

/**
 * The shape of the Compose runtime change list that setObjectArgs writes into (the runtime keeps
 * its own, androidx.compose.runtime.changelist.Operations, internal): the pushed operations, and
 * one flat array holding the object arguments of all of them, those of the last operation at the
 * tail.
 */
class OperationStack(
    @JvmField var operations: Array<Operation>,
    @JvmField var operationsSize: Int,
    @JvmField var objectArgs: Array<Any?>,
    @JvmField var objectArgsSize: Int,
) {
    /** A pushed operation: how many object arguments it takes. */
    class Operation(@JvmField val objectArgCount: Int)
}
