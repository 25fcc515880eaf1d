/*
 * Wraps a Resolver as a function that forwards each Element to Resolver.collect.
 */
package unnamed

class ArgumentMapper(@JvmField val owner: Resolver) : (Element) -> Iterable<*> {
    override operator fun invoke(node: Element): Iterable<*> = Resolver.collect(owner, node, false)
}
