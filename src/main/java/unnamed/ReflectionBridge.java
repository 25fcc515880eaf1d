package unnamed;

/**
 * Makes ClassDescriptors of Java classes.
 */
public final class ReflectionBridge {
    public static final ReflectionBridge FACTORY = new ReflectionBridge();

    public <T> ClassDescriptor<T> classFor(Class<T> cls) {
        return new ClassDescriptor<T>() {
            @Override
            public boolean isInstance(Object value) {
                return cls.isInstance(value);
            }

            @Override
            public String qualifiedName() {
                return cls.getCanonicalName();
            }
        };
    }
}
