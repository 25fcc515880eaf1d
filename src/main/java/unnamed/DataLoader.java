package unnamed;

/**
 * Turns a model of type T into data of type Y (see ModelDataLoader).
 */
public interface DataLoader<T, Y> {
}
