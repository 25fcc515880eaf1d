package unnamed;

/**
 * Wraps one item so a null item can be told apart from no item.
 */
public final class ItemWrapper {
    public final Object item;

    private ItemWrapper(Object item) {
        this.item = item;
    }

    public static ItemWrapper wrap(Object item) {
        return new ItemWrapper(item);
    }
}
