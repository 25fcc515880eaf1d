/*
 * Turns each log call into a LogEvent and passes it to every receiver in LogRegistry.listeners,
 * then to those in LogRegistry.mapListeners. When both are empty, no event is built and the
 * message is never formatted. Each call gets its own event holding the time, level, kind, thread
 * name, throwable, tags and formatted message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A printer which dispatches log events to the registered {@link LogReceiver}s
 *
 */
public final class LogDispatcher extends AndroidLogPrinter {

    @Override
    public final void log(int level, int kind, List<String> tags, Throwable throwable, String message, Object... args) {
        CopyOnWriteArraySet<LogReceiver> listeners = LogRegistry.listeners;

        if (!listeners.isEmpty() || !LogRegistry.mapListeners.isEmpty()) {
            ThreadLocal<?> context = LogEvent.CONTEXT;
            // don't get pooled object, every dispatch gets its own event
            LogEvent event = new LogEvent();
            event.kind = 1;
            event.level = 0;

            event.timeMillis = System.currentTimeMillis();

            event.timeMillis = System.currentTimeMillis();
            event.level = level;
            event.kind = kind;
            event.threadName = Thread.currentThread().getName();
            event.throwable = throwable;

            // Without extra tags, the event reuses baseTags itself; otherwise a new list holds
            // baseTags followed by the call's tags, so base [app] plus [net] gives [app, net].
            ArrayList<String> eventTags = baseTags;
            if (tags != null && tags.size() > 0) {
                ArrayList<String> newTags = new ArrayList<>();
                newTags.addAll(baseTags);
                newTags.addAll(tags);

                eventTags = newTags;
            }
            event.tags = eventTags;

            message = Logger.format(message, args);
            event.message = message;

            // Iterating a CopyOnWriteArraySet walks a snapshot, so receivers added during dispatch
            // do not see this event.
            for (LogReceiver listener : listeners) {
                listener.execute(event);
            }

            for (LogReceiver value : (Collection<LogReceiver>) LogRegistry.mapListeners.values()) {
                value.execute(event);
            }
        }

    }


}
