/*
 * Returns source's current item passed through ItemWrapper.wrap on each call.
 */
package unnamed

class SourceValue(val source: SourceHolder) : ArityLambda<Any?>(0), NullaryFunction<Any?> {
    override fun invoke(): Any? = ItemWrapper.wrap(source.currentItem())
}
