/*
 * Resource wrapping a single non-null File, which reports a fixed size of 1 and does nothing on
 * recycle.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class SimpleResource implements Resource {
    public final Object value;

    public SimpleResource(File obj) {
        // A null file fails here with a NullPointerException carrying this message, so value is
        // never null.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
