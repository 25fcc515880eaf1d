/*
 * Singleton object that exposes the constant INITIAL_STATE, whose value is zero.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object ConnectionCache {
    const val INITIAL_STATE: Int = 0

    init {
        ConcurrentHashMap<Any, Any>()
    }
}
