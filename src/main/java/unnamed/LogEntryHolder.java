/*
 * Mutable holder with no behaviour; its five public fields start null or zero.
 */
package unnamed;

public final class LogEntryHolder {
    public CharSequence text;
    public ValueCallback2<?> callback;
    public ColorFilterModel colorFilter;
    public int level;
    public LayerModel layerModel;
}
