/*
 * Cancels one HTTP/2 stream by writing RST_STREAM with CANCEL, then dropping its id from the
 * connection's stream map.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

class StreamCancelTask(val connection: Http2Connection, val streamId: Int, val headers: List<Header>, finished: Boolean) : Factory(0), NoArgFunction<Unit> {
    override fun invoke() {
        val conn = connection
        val i = streamId
        try {
            conn.writer.rstStream(i, ErrorCode.CANCEL)
            // Removal holds the connection's monitor; an IOException from the write skips it and
            // is swallowed.
            synchronized(conn) {
                conn.streams.remove(i)
            }
        } catch (e: IOException) {
            // do nothing
        }
    }
}
