package unnamed;

/**
 * How a copied descriptor differs from its original.
 */
public interface DescriptorOption {
}
