package unnamed;

/**
 * The layer model a log entry refers to.
 */
public class LayerModel {
}
