/*
 * Applies settings received from the peer to a connection. Under the writer lock and then the
 * connection lock, it merges the new settings over the current peer settings, stores them,
 * schedules an onSettings task and writes the acknowledgement. After leaving both locks, it shifts
 * each open stream's write window by the change in the initial window size.
 */
package unnamed

import java.io.IOException

class ApplySettingsAction(
    @JvmField val holder: Http2Connection.SettingsReader,
    @JvmField val settings: Settings
) : () -> Unit {

    /**
     * This is fixed at false, so incoming settings are always merged over the previous ones rather
     * than replacing them.
     */
    @JvmField
    val clearPrevious: Boolean = false

    override operator fun invoke() {
        val connection = holder.connection
        // The holder passes the final settings both to the scheduled task and to the
        // acknowledgement written after the connection lock is released.
        val holderTemp = Holder<Settings>()
        val delta: Long
        val streams: Array<Stream>?
        synchronized(connection.writer) {
            synchronized(connection) {
                var newSettings = settings
                val previousSettings = connection.peerSettings
                if (!clearPrevious) {
                    newSettings = Settings()
                    newSettings.merge(previousSettings)
                    newSettings.merge(settings)
                }
                holderTemp.value = newSettings

                // For example, a previous size of 65535 and a new size of 131070 give a delta of
                // 65535, and a smaller new size gives a negative delta.
                delta = holderTemp.value.initialWindowSize - previousSettings.initialWindowSize.toLong()
                streams = when {
                    // The streams are copied while the connection lock is held, so the window
                    // update later can run outside that lock. No copy is made when the delta is
                    // zero.
                    delta != 0L && connection.streams.isNotEmpty() -> connection.streams.values.toTypedArray()
                    else -> null
                }

                connection.peerSettings = holderTemp.value
                TaskRunner.schedule(
                    connection.taskQueue,
                    connection.connectionName + " onSettings",
                    0L,
                    ApplySettingsTask(connection, holderTemp),
                    6
                )
            }
            try {
                // An IOException while acknowledging goes to handleFailure instead of escaping
                // invoke.
                connection.writer.applyAndAckSettings(holderTemp.value)
            } catch (e: IOException) {
                connection.handleFailure(e)
            }
        }

        // Shift every open stream's write window by the change in the initial window size.
        streams?.forEach { stream ->
            synchronized(stream) {
                stream.writeWindow += delta
                // Only a growing window lets blocked writers continue, so a shrink wakes nobody.
                if (delta > 0) {
                    (stream as Object).notifyAll()
                }
            }
        }
    }
}
