/*
 * Companion helpers that build FlatSequence and generated sequences.
 */
package unnamed

open class SequenceUtils : PermissionUtils3() {
    companion object {
        /**
         * A MappedSequence is unwrapped, so its source and transformer feed the FlatSequence
         * directly.
         */
        @JvmStatic
        fun asSequence(sequence: ItemSequence<*>): FlatSequence<Any?> = when (sequence) {
            is MappedSequence -> FlatSequence(sequence.source, sequence.transformer, IteratorSelector.INSTANCE)
            else              -> FlatSequence(sequence, IdentityMapper.INSTANCE, IteratorSelector.INSTANCE)
        }

        @JvmStatic
        fun <T : Any> generateSequence(seed: T?, nextFunction: UnaryFunction<in T, out T>): ItemSequence<T> =
            when (seed) {
                // A null seed gives NoItems.INSTANCE and no generator.
                null -> NoItems.INSTANCE
                else -> GeneratedSequence({
                    seed
                }, nextFunction)
            }
    }
}
