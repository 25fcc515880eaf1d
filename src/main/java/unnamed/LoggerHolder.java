package unnamed;

/**
 * Holds a lazily created logger (see AndroidLogPrinter.getInstance).
 */
public abstract class LoggerHolder {
    public final int kind;
    public volatile Object writer;

    public LoggerHolder(int kind) {
        this.kind = kind;
    }
}
