package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives FileDataLoader an InputStream opener: open wraps the file in a FileInputStream, close
 * closes what open returned, and getType names InputStream.
 */
public final class FileStreamAdapter implements FileDataLoader.DataOpener {
    @Override
    public Class<InputStream> getType() {
        return InputStream.class;
    }

    @Override
    public void close(Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException if the file is missing, is a directory or cannot be read.
        return new FileInputStream(file);
    }
}
