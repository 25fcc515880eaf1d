/*
 * Builds, on each call, an error message listing the given input types, separated by commas.
 */
package unnamed

class EmptyInputTypesMessage(types: LinkedHashSet<InputType>) : () -> Any {

    @JvmField
    val types: Set<InputType> = types

    override fun invoke(): Any = "This collections cannot be empty! input types: ${types.joinToString()}"

}
