// Stand-in for azhon AppUpdate's download listener (the library is not served on Maven Central): the
// callbacks DownloadService gives each listener in the download config's pages, on the main thread.
package unnamed;

import java.io.File;

public interface DownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
