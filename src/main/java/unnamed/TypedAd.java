/*
 * An AdBase that also reports which RequestType it belongs to.
 */
package unnamed;

public interface TypedAd extends AdBase {

    /**
     * @return 请求类型
     */
    RequestType getType();
}
