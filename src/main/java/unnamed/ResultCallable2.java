/*
 * Adapts a ResultSources.Source to Callable, so each call returns whatever source.result() yields
 * at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable2 implements Callable {
    public final ResultSources.Source source;

    public ResultCallable2(ResultSources.Source source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.result();
    }
}
