// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Reads a channel id written into the package file's zip comment (null when there is none).
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReader {
    public static String readChannelId(File apk) throws IOException {
        if (apk == null || !apk.isFile()) return null;
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? null : comment.trim();
        }
    }
}
