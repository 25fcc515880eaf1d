package unnamed

class BlockIterable(
    val block: Block,
) : Sequence<Any> {
    /**
     * Iterating twice reruns the block from its start instead of resuming earlier progress.
     */
    override fun iterator(): Iterator<Any> {
        // Every call gets its own iterator, driven by a fresh coroutine running the block.
        val iterator = BuilderIterator<Any>()
        iterator.nextStep = CoroutineSupport.createUnintercepted(iterator, iterator, block)
        return iterator
    }
}
