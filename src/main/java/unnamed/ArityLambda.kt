package unnamed

/**
 * Base of the function objects that keep their arity (the number of arguments invoke takes).
 */
abstract class ArityLambda<out R>(@JvmField val arity: Int)
