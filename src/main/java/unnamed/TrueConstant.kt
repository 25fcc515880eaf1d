/*
 * Node whose status always reports active; self returns this instance.
 */
package unnamed

class TrueConstant : Node(), Status {
    override val isActive: Boolean
        get() = true

    override fun toString(): String = super.toString()
    override fun self(): TrueConstant = this
}
