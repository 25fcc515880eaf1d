/*
 * Contract for adding listener entries, setting capacity, and reading node and size.
 */
package unnamed

interface Listener {
    fun addListener(listener: ListenerRegistry.ListenerEntry)
    fun setCapacity(capacity: Int)
    fun getNode(): NodeHolder<*>?
    fun getSize(): Int
}
