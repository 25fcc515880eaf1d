package unnamed;

/**
 * The visibilities a descriptor may have.
 */
public final class DescriptorVisibilities {
    public static final Visibility PUBLIC = Visibility.PUBLIC;
    public static final Visibility PRIVATE = new Visibility() {
        @Override
        public String toString() {
            return "private";
        }
    };
}
