package unnamed

/**
 * A list node; self() answers the node itself in its own type.
 */
abstract class Node {
    abstract fun self(): Node
}
