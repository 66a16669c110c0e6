package fragments

/** A batch of fragment operations, in the order they are run. */
class OperationBatch {
    @JvmField
    val operations: MutableList<Any> = ArrayList()
}
