/*
 * Gives Gson an empty EnumSet for a declared EnumSet type, reading the element enum class from the
 * first generic argument.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetSupplier implements ObjectConstructor<Object> {
    public final Type type;

    public EnumSetSupplier(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object construct() {
        Type type = this.type;
        // A raw EnumSet has no element class, so it fails with JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid EnumSet type: ");
            sb.append(type.toString());
            throw new JsonIOException(sb.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        // Wildcard or type-variable arguments are rejected too, and the message names the full
        // outer type.
        if (!(type2 instanceof Class)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Invalid EnumSet type: ");
            sb2.append(type.toString());
            throw new JsonIOException(sb2.toString());
        }
        // noneOf expects an enum class.
        return EnumSet.noneOf((Class) type2);
    }
}
