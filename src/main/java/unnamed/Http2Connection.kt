package unnamed

import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import okhttp3.internal.http2.ErrorCode

/**
 * One HTTP/2 connection: its frame writer, open streams, the peer's settings and its task queue.
 */
open class Http2Connection(
    @JvmField val connectionName: String,
    @JvmField val writer: Writer,
    @JvmField val taskQueue: ScheduledExecutorService,
) {
    @JvmField
    var peerSettings = Settings()

    @JvmField
    val streams = HashMap<Int, Stream>()

    /** A write failed: the connection is closed and its streams dropped. */
    open fun handleFailure(e: IOException) {
        synchronized(this) { streams.clear() }
        taskQueue.shutdown()
    }

    /** Called on the task queue after the peer's settings are applied. */
    open fun onSettings(settings: Settings) {}

    /** Reads frames for a connection. */
    class SettingsReader(@JvmField val connection: Http2Connection)

    interface Writer {
        @Throws(IOException::class)
        fun applyAndAckSettings(settings: Settings)

        @Throws(IOException::class)
        fun rstStream(streamId: Int, errorCode: ErrorCode)
    }
}

/** HTTP/2 settings by id; unset ids fall back to the protocol defaults. */
class Settings {
    private val values = HashMap<Int, Int>()

    val initialWindowSize: Int
        get() = values[INITIAL_WINDOW_SIZE] ?: 65535

    /** Takes every value set in [other]. */
    fun merge(other: Settings) {
        values.putAll(other.values)
    }

    companion object {
        const val INITIAL_WINDOW_SIZE = 7
    }
}

/** One stream of a connection; writeWindow is how many bytes it may still send. */
open class Stream {
    @JvmField
    var writeWindow: Long = 0L
}

/** Tells the connection its new peer settings are in force. */
class ApplySettingsTask(@JvmField val connection: Http2Connection, @JvmField val holder: Holder<Settings>) : () -> Unit {
    override fun invoke() {
        connection.onSettings(holder.value)
    }
}
