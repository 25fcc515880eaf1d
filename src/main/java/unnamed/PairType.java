package unnamed;

/**
 * The primitive types, each with its own type name (first) and its array type name (second).
 */
public enum PairType {
    BOOLEAN("Boolean"), CHAR("Char"), BYTE("Byte"), SHORT("Short"), INT("Int"), FLOAT("Float"), LONG("Long"), DOUBLE("Double");

    public final Name first;
    public final Name second;

    PairType(String typeName) {
        this.first = Name.identifier(typeName);
        this.second = Name.identifier(typeName + "Array");
    }
}
