package unnamed;

/**
 * Enums written in a proto message: each constant carries its wire number.
 */
public final class ProtoEnums {
    public interface NumberedValue {
        int getCode();
    }
}
