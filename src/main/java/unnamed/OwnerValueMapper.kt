/*
 * Ignores its argument and returns idMapper.value, or FallbackValue.INSTANCE when that is null.
 */
package unnamed

class OwnerValueMapper(val idMapper: ValueSlot) : ArityLambda<Any?>(1),
    UnaryFunction<Any?, Any?> {
    override fun invoke(node: Any?): Any? =
        idMapper.value ?: FallbackValue.INSTANCE
}
