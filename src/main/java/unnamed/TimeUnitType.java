package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A duration unit, backed by the matching TimeUnit.
 */
public enum TimeUnitType {
    NANOSECONDS(TimeUnit.NANOSECONDS), MICROSECONDS(TimeUnit.MICROSECONDS), MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS), MINUTES(TimeUnit.MINUTES), HOURS(TimeUnit.HOURS), DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnitType(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
