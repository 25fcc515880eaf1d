package unnamed

/** A sequence of items, iterated lazily. */
interface ItemSequence<out T> : Sequence<T>

/** The items of [source] passed through [transformer]. */
class MappedSequence<R>(
    @JvmField val source: ItemSequence<*>,
    @JvmField val transformer: Function1<*, R>,
) : ItemSequence<R> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val inner = source.iterator()
        override fun hasNext() = inner.hasNext()
        override fun next() = (transformer as (Any?) -> R).invoke(inner.next())
    }
}

/** The items of the iterators [iteratorSelector] makes of each transformed item of [source], one after another. */
class FlatSequence<E>(
    @JvmField val source: Sequence<*>,
    @JvmField val transformer: Function1<*, *>,
    @JvmField val iteratorSelector: IteratorSelector,
) : ItemSequence<E> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val outer = source.iterator()
        var inner: Iterator<*>? = null

        override fun hasNext(): Boolean {
            while (inner?.hasNext() != true) {
                if (!outer.hasNext()) return false
                inner = iteratorSelector.invoke((transformer as (Any?) -> Any?).invoke(outer.next()))
            }
            return true
        }

        override fun next(): E {
            if (!hasNext()) throw NoSuchElementException()
            return inner!!.next() as E
        }
    }
}

/** The seed, then each next value from the one before, until a null. */
class GeneratedSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : ItemSequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var state = -2 // -2 not started, -1 to compute, 0 done, 1 ready

        fun calcNext() {
            nextItem = if (state == -2) getInitialValue() else getNextValue(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) calcNext()
            if (state == 0) throw NoSuchElementException()
            state = -1
            return nextItem as T
        }
    }
}

/** The empty sequence. */
class NoItems private constructor() : ItemSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    companion object {
        @JvmField
        val INSTANCE = NoItems()
    }
}

/** Gives each item back unchanged. */
class IdentityMapper private constructor() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item

    companion object {
        @JvmField
        val INSTANCE = IdentityMapper()
    }
}

/** The iterator of an item that is a sequence, an iterable or an iterator. */
class IteratorSelector private constructor() : (Any?) -> Iterator<*> {
    override fun invoke(item: Any?): Iterator<*> = when (item) {
        is Sequence<*> -> item.iterator()
        is Iterable<*> -> item.iterator()
        is Iterator<*> -> item
        else -> throw IllegalArgumentException("Not iterable: $item")
    }

    companion object {
        @JvmField
        val INSTANCE = IteratorSelector()
    }
}
