package unnamed;

/**
 * Outcome of the ad SDK init.
 */
public interface InitCallback {
    void onSuccess(InitResult result);

    void onFailure(ErrorException e);
}
