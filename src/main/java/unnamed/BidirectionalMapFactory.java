/*
 * Builds three lookup maps from every PairType constant and returns them together as a
 * MapRegistry.MapTriple. Each pair's two names are resolved to InputType values through the
 * MapRegistry. They are then stored as pair-to-second, first-to-second and second-to-first. A null
 * name or an unresolved type aborts the whole build after reportNull.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

public final class BidirectionalMapFactory implements MapSupplier {

    public final MapRegistry mapSupplier;

    public BidirectionalMapFactory(MapRegistry mapSupplier) {
        this.mapSupplier = mapSupplier;
    }

    @Override
    public Object invoke() {
        EnumMap<PairType, InputType> first = new EnumMap<>(PairType.class);
        HashMap<InputType, InputType> middle = new HashMap<>();
        HashMap<InputType, InputType> last = new HashMap<>();
        for (PairType pairType : PairType.values()) {
            String firstName = pairType.first.asString();
            if (firstName == null) {
                MapRegistry.reportNull(47);
                // throw null raises a NullPointerException, so no partially filled triple is ever
                // returned.
                throw null;
            }
            InputType firstType = this.mapSupplier.lookup(firstName).resolve();
            if (firstType == null) {
                MapRegistry.reportNull(48);
                throw null;
            }
            String secondName = pairType.second.asString();
            if (secondName == null) {
                MapRegistry.reportNull(47);
                throw null;
            }
            InputType secondType = this.mapSupplier.lookup(secondName).resolve();
            if (secondType == null) {
                MapRegistry.reportNull(48);
                throw null;
            }
            first.put(pairType, secondType);
            middle.put(firstType, secondType);
            // Reverse map: if two pairs share a second type, the later pair's first type
            // overwrites the earlier one.
            last.put(secondType, firstType);
        }
        return new MapRegistry.MapTriple(first, middle, last);
    }
}
