package unnamed;

/**
 * A request a Transformer may replace.
 */
public class Request2 {
}
