package unnamed;

/**
 * Visits descriptors with data D, answering R.
 */
public interface Visitor<R, D> {
    R visitCallableDescriptor(CallableDescriptor descriptor, D data);
}
