package unnamed

/**
 * A state that tells whether it is active.
 */
interface Status {
    val isActive: Boolean
}
