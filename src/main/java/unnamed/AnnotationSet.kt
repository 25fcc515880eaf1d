/*
 * Wraps an AnnotationList as an attribute value that merges by composing lists, intersects only
 * with an equal set, and compares and hashes by its list alone.
 */
package unnamed

class AnnotationSet(val annotations: AnnotationList) : AttributeBase<AnnotationSet>() {
    /**
     * A null other returns this unchanged, while a non-null other of another attribute type fails
     * the cast.
     */
    override fun merge(other: AttributeBase<*>?): AnnotationSet = (other as AnnotationSet?)?.let {
        AnnotationSet(AnnotationUtils.compose(annotations, it.annotations))
    } ?: this

    override fun intersect(other: AttributeBase<*>?): AnnotationSet? =
        if (other as AnnotationSet? == this) this else null

    override fun equals(other: Any?): Boolean {
        if (other !is AnnotationSet) return false
        return other.annotations == annotations
    }

    override fun hashCode(): Int = annotations.hashCode()

    override fun getTypeClass(): ClassDescriptor<out AnnotationSet> =
        ReflectionBridge.FACTORY.classFor(AnnotationSet::class.java)
}
