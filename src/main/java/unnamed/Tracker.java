package unnamed;

/**
 * A named capability slot of type T, registered under its name.
 */
public final class Tracker<T> {
    public final String name;

    public Tracker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
