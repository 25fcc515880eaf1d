package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads data from a file through a DataOpener (FileStreamAdapter opens an InputStream).
 */
public final class FileDataLoader {
    public interface DataOpener {
        Class<?> getType();

        void close(Object data) throws IOException;

        Object open(File file) throws FileNotFoundException;
    }
}
