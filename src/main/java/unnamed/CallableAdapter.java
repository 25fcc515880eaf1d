/*
 * Exposes a LadiHolder as a Callable whose call() returns the result of the holder's load().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final LadiHolder delegate;

    public CallableAdapter(LadiHolder ladiHolder) {
        this.delegate = ladiHolder;
    }

    @Override
    public Object call() {
        return this.delegate.load();
    }
}
