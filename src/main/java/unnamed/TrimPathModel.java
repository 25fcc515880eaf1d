package unnamed;

/**
 * The model of a trim path: start, end and offset animations and how they apply.
 */
public class TrimPathModel {
    public enum Type { SIMULTANEOUSLY, INDIVIDUALLY }

    public final TimeRemap start;
    public final TimeRemap end;
    public final TimeRemap offset;
    public final boolean hidden;
    private final Type type;

    public TrimPathModel(Type type, TimeRemap start, TimeRemap end, TimeRemap offset, boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public Type getType() {
        return type;
    }
}
